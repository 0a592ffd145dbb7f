/*
 * Stand-in for the host: the report period item. It holds the selected TimeRange and a reference
 * day (empty for today) from which the period is computed, so runs on given data repeat.
 */
package de.janitza.pasw.configuration.impl;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Set;

public class TimePeriodConfigItem extends AbstractConfigurationItem {

    public static final String TIME_RANGE = "TimePeriod.TimeRange";
    public static final String REFERENCE_DATE = "TimePeriod.ReferenceDate";

    private final Set<TimeRange> m_Selectable;
    private final Element<TimeRange> m_TimeRange = new Element<>(TIME_RANGE);
    private final Element<String> m_ReferenceDate = new Element<>(REFERENCE_DATE);

    public TimePeriodConfigItem(Set<TimeRange> selectable) {
        m_Selectable = selectable;
        m_TimeRange.setDefaultValue(TimeRange.LAST_MONTH);
        m_ReferenceDate.setDefaultValue("");
        putElementAndAddPCListener(m_TimeRange);
        putElementAndAddPCListener(m_ReferenceDate);
        initWithDefaults();
    }

    public Set<TimeRange> getSelectableTimeRanges() {
        return m_Selectable;
    }

    public Element<TimeRange> getTimeRange() {
        return m_TimeRange;
    }

    public Element<String> getReferenceDate() {
        return m_ReferenceDate;
    }

    /**
     * First day of the period, at midnight in the default time zone.
     */
    private LocalDate startDay() {
        String ref = m_ReferenceDate.getValue();
        LocalDate day = ref.isEmpty() ? LocalDate.now() : LocalDate.parse(ref);
        switch (m_TimeRange.getValue()) {
            case YESTERDAY:
                return day.minusDays(1);
            case LAST_WEEK:
                // The week starts on the default locale's first day, as Calendar counts it
                // (1 is Sunday).
                DayOfWeek first = DayOfWeek.SUNDAY.plus(Calendar.getInstance().getFirstDayOfWeek() - 1);
                return day.with(TemporalAdjusters.previousOrSame(first)).minusWeeks(1);
            case LAST_MONTH:
                return day.withDayOfMonth(1).minusMonths(1);
            case LAST_QUARTER:
                return day.withDayOfMonth(1).withMonth((day.getMonthValue() - 1) / 3 * 3 + 1).minusMonths(3);
            default:
                return day.withDayOfYear(1).minusYears(1);
        }
    }

    private LocalDate endDay(LocalDate start) {
        switch (m_TimeRange.getValue()) {
            case YESTERDAY:
                return start.plusDays(1);
            case LAST_WEEK:
                return start.plusWeeks(1);
            case LAST_MONTH:
                return start.plusMonths(1);
            case LAST_QUARTER:
                return start.plusMonths(3);
            default:
                return start.plusYears(1);
        }
    }

    private static long toNanos(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() * 1_000_000;
    }

    /**
     * Start of the period in nanoseconds.
     */
    public long calculateStartTime() {
        return toNanos(startDay());
    }

    /**
     * Exclusive end of the period in nanoseconds.
     */
    public long calculateEndTime() {
        return toNanos(endDay(startDay()));
    }

    @Override
    public String getDisplayName() {
        return "Time period";
    }

    @Override
    public String getName() {
        return "timePeriodConfigItem";
    }

    @Override
    public void load(IConfigLoader loader) {
        m_TimeRange.setValue(TimeRange.valueOf(loader.getValue(TIME_RANGE, m_TimeRange.getDefaultValue().name())));
        m_ReferenceDate.setValue(loader.getValue(REFERENCE_DATE, m_ReferenceDate.getDefaultValue()));
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(TIME_RANGE, m_TimeRange.getValue().name());
        saver.putValue(REFERENCE_DATE, m_ReferenceDate.getValue());
    }

    @Override
    public void setElementFailureStatus() {
        m_TimeRange.setFailure(!m_Selectable.contains(m_TimeRange.getValue()), "");
    }

    @Override
    public boolean validate() {
        return !m_TimeRange.hasFailure();
    }

    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    protected void buildSummary() {
    }
}
