/*
 * Stand-in for the host: an item whose dialog components the host finds in a lookup.
 */
package de.janitza.pasw.configuration.spi;

import org.openide.util.Lookup;

public interface IProvidesComponentFactory {

    Lookup getComponentFactoryLookup();
}
