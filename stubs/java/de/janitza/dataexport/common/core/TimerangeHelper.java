/*
 * Stand-in for the host's data export library: splits a report period into slots (by month,
 * week, day or hour; slot ends inclusive, times in milliseconds) and pairs them with the slots of
 * a comparison period.
 */
package de.janitza.dataexport.common.core;

import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimerangeHelper {

    public enum TimeBase {
        TimeBase_Day,
        TimeBase_Week,
        TimeBase_Month,
        TimeBase_Year
    }

    /**
     * One slot; a side that does not exist has 0 as start and end.
     */
    public static class TimerangeDataHolder {
        public long m_TrStart;
        public long m_TrEnd;
        public long m_TrCompStart;
        public long m_TrCompEnd;
        public String m_Name;
    }

    public final List<TimerangeDataHolder> m_Timeranges = new ArrayList<>();

    private final long m_Start;
    private final long m_End;
    private int m_SlotField = Calendar.DAY_OF_MONTH;
    private String m_NamePattern = "dd.MM.";

    /**
     * @param start first millisecond of the period
     * @param end exclusive end of the period
     */
    public TimerangeHelper(long start, long end) {
        m_Start = start;
        m_End = end;
    }

    /**
     * Report type of the chosen period: 1 day, 2 week, 3 month, 4 quarter, 5 year.
     */
    public static int getReportTypeForTimeRange(TimePeriodConfigItem cfg) {
        return cfg.getTimeRange().getValue().ordinal() + 1;
    }

    public void createSlotsByMonth() {
        createSlots(Calendar.MONTH, "MMMM");
    }

    public void createSlotsByWeek() {
        createSlots(Calendar.WEEK_OF_YEAR, "'W'w");
    }

    public void createSlotsByDay() {
        createSlots(Calendar.DAY_OF_MONTH, "dd.MM.");
    }

    public void createSlotsByHour() {
        createSlots(Calendar.HOUR_OF_DAY, "HH");
    }

    private void createSlots(int field, String namePattern) {
        m_SlotField = field;
        m_NamePattern = namePattern;
        m_Timeranges.clear();
        for (long[] slot : slots(m_Start, m_End)) {
            TimerangeDataHolder tdh = new TimerangeDataHolder();
            tdh.m_TrStart = slot[0];
            tdh.m_TrEnd = slot[1];
            tdh.m_Name = new SimpleDateFormat(m_NamePattern).format(new Date(slot[0]));
            m_Timeranges.add(tdh);
        }
    }

    /**
     * Start and inclusive end of each slot from start up to the exclusive end.
     */
    private List<long[]> slots(long start, long end) {
        List<long[]> result = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        for (long t = start; t < end; ) {
            cal.setTimeInMillis(t);
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            if (m_SlotField != Calendar.HOUR_OF_DAY) {
                cal.set(Calendar.HOUR_OF_DAY, 0);
            }
            if (m_SlotField == Calendar.WEEK_OF_YEAR) {
                cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
            } else if (m_SlotField == Calendar.MONTH) {
                cal.set(Calendar.DAY_OF_MONTH, 1);
            }
            cal.add(m_SlotField, 1);
            long next = cal.getTimeInMillis();
            result.add(new long[]{t, Math.min(next, end) - 1});
            t = next;
        }
        return result;
    }

    public void setSlotsForCompare(TimeBase base, long compEnd) {
        setSlotsForCompare(base, compEnd, 1);
    }

    /**
     * Fills each slot's comparison bounds from the comparison period, ending at compEnd
     * (inclusive). The previous period starts count times base earlier, count being the length
     * of one period in base units (3 months for a quarter); TimeBase_Year compares with the same
     * period a year before, whatever its length, so count does not apply there. The i-th
     * comparison slot pairs with the i-th slot; comparison slots beyond the current ones are
     * added with 0 for the current side.
     */
    public void setSlotsForCompare(TimeBase base, long compEnd, int count) {
        int[] fields = {Calendar.DAY_OF_YEAR, Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.YEAR};
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(m_Start);
        cal.add(fields[base.ordinal()], base == TimeBase.TimeBase_Year ? -1 : -count);
        List<long[]> comp = slots(cal.getTimeInMillis(), compEnd + 1);
        for (int i = 0; i < comp.size() || i < m_Timeranges.size(); i++) {
            if (i == m_Timeranges.size()) {
                TimerangeDataHolder tdh = new TimerangeDataHolder();
                tdh.m_Name = new SimpleDateFormat(m_NamePattern).format(new Date(comp.get(i)[0]));
                m_Timeranges.add(tdh);
            }
            TimerangeDataHolder tdh = m_Timeranges.get(i);
            tdh.m_TrCompStart = i < comp.size() ? comp.get(i)[0] : 0;
            tdh.m_TrCompEnd = i < comp.size() ? comp.get(i)[1] : 0;
        }
    }
}
