/*
 * Stand-in for the host: a script implementing this is handed the matching host data.
 */
package de.janitza.pasw.scripting.gridvis.script.requestor;

public interface IHistoricalMeasuresAvailableRequestor {

    void setIHistoricalMeasuresAvailable(de.janitza.pasw.db.core.measure.api.IHistoricalMeasuresAvailable available);
}
