/*
 * Stand-in for the host: which values a device has recorded.
 */
package de.janitza.pasw.db.core.measure.api;

import de.janitza.pasw.value.core.api.IValue;

import java.util.List;

public interface IHistoricalMeasuresAvailable {

    List<IValue> getAvailableValues(int deviceId);
}
