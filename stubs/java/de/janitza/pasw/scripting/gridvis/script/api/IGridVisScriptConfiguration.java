/*
 * Stand-in for the host: the configured items handed to a script's run.
 */
package de.janitza.pasw.scripting.gridvis.script.api;

import de.janitza.pasw.configuration.spi.IConfigurationItem;

public interface IGridVisScriptConfiguration {

    IConfigurationItem getConfigurationItem(Class<?> itemClass);
}
