/*
 * Stand-in for the host: a script implementing this is handed the matching host data.
 */
package de.janitza.pasw.scripting.gridvis.script.requestor;

public interface IHistoricalMeasuresRequestor {

    void setHistoricalMeasuresProvider(de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider provider);
}
