/*
 * Stand-in for the host: the readings of a value within a range, oldest first.
 */
package de.janitza.pasw.value.core.measure.api;

public interface IMeasureList {

    int size();

    IMeasurePoint get(int index);
}
