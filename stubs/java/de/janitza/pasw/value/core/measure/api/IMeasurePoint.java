/*
 * Stand-in for the host: one time-stamped reading of a value (time in nanoseconds).
 */
package de.janitza.pasw.value.core.measure.api;

public interface IMeasurePoint {

    long getTime();

    double getMaximum();

    double getAverage();

    default double getAvg() {
        return getAverage();
    }
}
