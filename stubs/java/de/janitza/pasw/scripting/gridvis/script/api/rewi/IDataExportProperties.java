/*
 * Stand-in for the host: what the host shows of a script in its data export list.
 */
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;

public interface IDataExportProperties {

    IGridVisScript getScript();

    String getHintText();
}
