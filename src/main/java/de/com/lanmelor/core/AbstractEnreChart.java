package de.com.lanmelor.core;

import com.aspose.cells.Cells;
import com.aspose.cells.Worksheet;

import de.janitza.dataexport.common.core.TimerangeHelper;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalEnergyProvider;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Base for report sections that write one position's values onto a worksheet. The constructor
 * fixes the period label and the slot list from start, end and report type, so both exist before
 * any subclass code runs.
 */
public abstract class AbstractEnreChart {

    /**
     * Both providers stay null until their setters are called.
     */
    IHistoricalEnergyProvider m_HistoricalEnergyProv;
    IHistoricalMeasuresProvider m_HistoricalMeasuresProv;
    // Memory variables
    protected EnreReport.PositionDataHolder m_Position;
    protected Worksheet m_Worksheet;
    protected Cells m_Cells;
    protected int m_RowId;
    protected long m_Start;
    protected long m_End;
    protected int m_ReportType;
    protected String m_TimerangeName;
    protected TimerangeHelper m_TimerangeHelper;

    /**
     * analyzeTimerange runs inside this constructor. Any subclass override of a get...Bez method
     * therefore executes before the subclass's own fields are initialized.
     */
    protected AbstractEnreChart(EnreReport.PositionDataHolder position, Worksheet worksheet, int rowId, long start, long end, int reportType) throws Exception {
        m_Position = position;
        m_Worksheet = worksheet;
        m_Cells = worksheet.getCells();
        m_RowId = rowId;
        m_Start = start;
        m_End = end;
        m_ReportType = reportType;

        analyzeTimerange();
    }

    protected final void analyzeTimerange() throws Exception {

        // Timerange name
        Calendar calStart = Calendar.getInstance();
        calStart.setTimeInMillis(m_Start);

        Calendar calEnd = Calendar.getInstance();
        // The end is treated as exclusive. Stepping back 1 ms keeps a range that ends exactly at
        // midnight from being labelled with the following day, month or year.
        calEnd.setTimeInMillis(m_End - 1);

        // Get the timerange name: 5 = year, 4 = quarter, 3 = month, 2 = week, 1 = day
        if (m_ReportType == 5) {
            m_TimerangeName = getYearBez(calStart, calEnd);

            m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
            m_TimerangeHelper.createSlotsByMonth();

            // Month slots are named with the full month name in the default locale.
            DateFormat sdf2 = new SimpleDateFormat("MMMM", Locale.getDefault());
            for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
                tdh.m_Name = sdf2.format(new Date(tdh.m_TrStart));
            }
        } else if (m_ReportType == 4) {
            m_TimerangeName = getQuarterBez(calStart, calEnd);

            m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
            // Week slots are not renamed here.
            m_TimerangeHelper.createSlotsByWeek();

        } else if (m_ReportType == 3) {
            m_TimerangeName = getMonthBez(calStart, calEnd);

            m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
            m_TimerangeHelper.createSlotsByDay();

            DateFormat sdf2 = new SimpleDateFormat("dd. MMMM", Locale.getDefault());
            for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
                tdh.m_Name = sdf2.format(new Date(tdh.m_TrStart));
            }
        } else if (m_ReportType == 2) {
            m_TimerangeName = getWeekBez(calStart, calEnd);

            m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
            m_TimerangeHelper.createSlotsByDay();

            DateFormat sdf2 = new SimpleDateFormat("dd. MMMM", Locale.getDefault());
            for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
                tdh.m_Name = sdf2.format(new Date(tdh.m_TrStart));
            }
        } else if (m_ReportType == 1) {
            m_TimerangeName = getDayBez(calStart, calEnd);

            m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
            m_TimerangeHelper.createSlotsByHour();

            // "HH" gives a two-digit 24-hour label, e.g. "07" for the slot starting at 7:00.
            DateFormat sdf2 = new SimpleDateFormat("HH", Locale.getDefault());
            for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
                tdh.m_Name = sdf2.format(new Date(tdh.m_TrStart));
            }
        }
    }

    protected String getQuarterBez(Calendar calStart, Calendar calEnd) {

        // Calendar.MONTH is zero-based, so August is 7, and 7 / 3 + 1 = 3 gives Q3.
        int quarterStart = (calStart.get(Calendar.MONTH) / 3) + 1;
        int quarterEnd = (calEnd.get(Calendar.MONTH) / 3) + 1;
        int year = calStart.get(Calendar.YEAR);

        if (quarterStart == quarterEnd) {
            return "Q" + quarterStart + " " + year;
        } else {
            // A range that crosses a quarter boundary yields two labels joined by "/", each with
            // its own year.
            return "Q" + quarterStart + " " + year + "/" + "Q" + quarterEnd + " " + calEnd.get(Calendar.YEAR);
        }
    }

    protected String getYearBez(Calendar calStart, Calendar calEnd) {

        int yyyyStart = calStart.get(Calendar.YEAR);
        int yyyyEnd = calEnd.get(Calendar.YEAR);

        if (yyyyStart == yyyyEnd) {
            return String.valueOf(yyyyStart);
        } else {
            return String.valueOf(yyyyStart) + "/" + String.valueOf(yyyyEnd);
        }
    }

    protected String getMonthBez(Calendar calStart, Calendar calEnd) {

        SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM yyyy", Locale.getDefault());

        if (calStart.get(Calendar.MONTH) == calEnd.get(Calendar.MONTH)) {
            return (sdfMonth.format(calStart.getTime()));
        } else {
            return (sdfMonth.format(calStart.getTime()) + "/" + sdfMonth.format(calEnd.getTime()));
        }
    }

    protected String getWeekBez(Calendar calStart, Calendar calEnd) {

        // The leading space separates the localized week prefix from the week number. Week
        // numbering follows the default locale's calendar rules, and "YYYY" is the year that
        // week belongs to, so a week 1 starting in late December names the next year.
        SimpleDateFormat sdfWeek = new SimpleDateFormat(" w YYYY", Locale.getDefault());

        if (calStart.get(Calendar.WEEK_OF_YEAR) == calEnd.get(Calendar.WEEK_OF_YEAR)) {
            return Bundle.Enre_Timerange_WeekOfYear() + sdfWeek.format(calStart.getTime());
        } else {
            return Bundle.Enre_Timerange_WeekOfYear() + sdfWeek.format(calStart.getTime()) + "/" + Bundle.Enre_Timerange_WeekOfYear() + sdfWeek.format(calEnd.getTime());
        }
    }

    protected String getDayBez(Calendar calStart, Calendar calEnd) {

        SimpleDateFormat sdfDay = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());

        if (calStart.get(Calendar.DAY_OF_YEAR) == calEnd.get(Calendar.DAY_OF_YEAR)) {
            return (sdfDay.format(calStart.getTime()));
        } else {
            return (sdfDay.format(calStart.getTime()) + "/" + sdfDay.format(calEnd.getTime()));
        }
    }

    /**
     * Draws a rectangle with left, top, right, bottom border.
     *
     * @param rowId Top row of the rectangle
     * @param colId Left column of the rectangle
     * @param height Rectangle height
     * @param width Rectangle width
     */
    protected void drawBorderRectangle(int rowId, int colId, int height, int width) {
        // Left and right border
        for (int i = rowId; i <= rowId + height; i++) {
            // Loop bounds are inclusive, so the frame spans height + 1 rows and width + 1 columns:
            // height 2 from row 5 styles rows 5 to 7. Corner cells are styled by both loops, and
            // the top/bottom loop runs last.
            m_Cells.get(i, colId).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_LEFT_STYLE), true);
            m_Cells.get(i, colId + width).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_RIGHT_STYLE), true);
        }
        // Top and bottom border
        for (int i = colId; i <= colId + width; i++) {
            m_Cells.get(rowId, i).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_TOP_STYLE), true);
            m_Cells.get(rowId + height, i).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_BOTTOM_STYLE), true);
        }
    }

    /**
     * Draws a border at the bottom of the horizontal range.
     *
     * @param rowId Row of the range
     * @param colId Start column of the range
     * @param width Cells width
     */
    protected void drawBorderVertical(int rowId, int colId, int width) {
        // The bound is inclusive, so width + 1 cells are styled.
        for (int i = colId; i <= colId + width; i++) {
            m_Cells.get(rowId, i).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_BOTTOM_STYLE), true);
        }
    }

    /**
     * Draws a left border on the vertical.
     *
     * @param rowId Start row ID
     * @param colId Column of the border
     * @param height Height of the vertical field
     */
    protected void drawBorderHorizontal(int rowId, int colId, int height) {
        // The bound is inclusive, so height + 1 cells are styled.
        for (int i = rowId; i <= rowId + height; i++) {
            m_Cells.get(i, colId).setStyle(m_Worksheet.getWorkbook().getNamedStyle(EnreReport.BORDER_LEFT_STYLE), true);
        }
    }

    /**
     * Sets the IHistoricalEnergyProvider to access historical energy data.
     */
    public void setHistoricalEnergyProvider(IHistoricalEnergyProvider prov) {
        m_HistoricalEnergyProv = prov;
    }

    /**
     * Sets the IHistoricalMeasuresProvider to access historical measures data.
     */
    public void setHistoricalMeasuresProvider(IHistoricalMeasuresProvider prov) {
        m_HistoricalMeasuresProv = prov;
    }

    /**
     * Gets a value for a position, 0 if the position references an iValue.
     */
    private double getValue(long start, long end) {
        double value = 0.0;
        // A position referencing an iValue always yields 0. Other values are divided by the
        // factor that brings the amount into the position's unit, and the sign is dropped, e.g.
        // -2500 with factor 1000 gives 2.5.
        if (m_Position.m_ReferenceIValue == null) {
            value = m_Position.getValue(start, end);
            value = Math.abs(value / m_Position.m_ConversionFactor);
        }

        return value;
    }

    /**
     * Gets a value for a position.
     */
    public double getValue(TimerangeHelper.TimerangeDataHolder tdh) {
        // The slot end is moved one millisecond later before the query, the same step
        // analyzeTimerange takes off m_End.
        return getValue(tdh.m_TrStart, tdh.m_TrEnd + 1);
    }

    /**
     * Gets a compare value for a position
     */
    protected double getCompValue(TimerangeHelper.TimerangeDataHolder tdh) {
        // The comparison period uses the same one-millisecond end offset as getValue.
        return getValue(tdh.m_TrCompStart, tdh.m_TrCompEnd + 1);
    }
}
