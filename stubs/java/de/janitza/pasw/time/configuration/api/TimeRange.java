/*
 * Stand-in for the host: the report periods a user can choose, each the last whole one before
 * the reference day.
 */
package de.janitza.pasw.time.configuration.api;

public enum TimeRange {
    YESTERDAY,
    LAST_WEEK,
    LAST_MONTH,
    LAST_QUARTER,
    LAST_YEAR
}
