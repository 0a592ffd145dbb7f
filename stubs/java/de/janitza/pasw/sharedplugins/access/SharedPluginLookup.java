/*
 * Stand-in for the host: the lookup of the shared plug-in that a class belongs to.
 */
package de.janitza.pasw.sharedplugins.access;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public final class SharedPluginLookup {

    private SharedPluginLookup() {
    }

    /**
     * The services registered beside the class, in its class loader.
     */
    public static Lookup getContext(Class<?> cls) {
        return Lookups.metaInfServices(cls.getClassLoader());
    }
}
