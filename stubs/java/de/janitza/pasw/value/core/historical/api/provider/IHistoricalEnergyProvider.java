/*
 * Stand-in for the host: the energy a value counted within a range (times in nanoseconds).
 */
package de.janitza.pasw.value.core.historical.api.provider;

import de.janitza.pasw.value.core.api.IValue;

public interface IHistoricalEnergyProvider {

    /**
     * NaN where the range holds no reading.
     */
    double getEnergyDouble(IValue value, long start, long end);
}
