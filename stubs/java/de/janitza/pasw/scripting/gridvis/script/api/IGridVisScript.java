/*
 * Stand-in for the host: a report script that the host finds, configures and runs.
 */
package de.janitza.pasw.scripting.gridvis.script.api;

import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.util.List;

public interface IGridVisScript {

    String getDisplayName();

    String getDescription();

    String getUniqueName();

    List<IConfigurationItem> createConfigurationItems(IDataProvider provider);

    void execute(IGridVisScriptConfiguration conf) throws Exception;

    IDataExportProperties getReWiProperties();
}
