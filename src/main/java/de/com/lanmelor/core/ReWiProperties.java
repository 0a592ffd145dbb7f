package de.com.lanmelor.core;

import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

/**
 * What the host shows of the script in its data export list: the script and its hint text.
 */
public class ReWiProperties implements IDataExportProperties {

    private final Enre m_Script;

    public ReWiProperties(Enre script) {
        m_Script = script;
    }

    @Override
    public IGridVisScript getScript() {
        return m_Script;
    }

    @Override
    public String getHintText() {
        return Bundle.ReWi_EnergyInvoice_V2_Hint_text();
    }
}
