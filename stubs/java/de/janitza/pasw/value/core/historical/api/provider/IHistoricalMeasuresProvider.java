/*
 * Stand-in for the host: the readings of a value within a range (times in nanoseconds, both
 * ends inclusive).
 */
package de.janitza.pasw.value.core.historical.api.provider;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.measure.api.IMeasureList;

public interface IHistoricalMeasuresProvider {

    IMeasureList getValues(IValue value, long start, long end);
}
