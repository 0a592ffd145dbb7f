/*
 * Writes one position's comparison block: a headline, a chart with two series, and a three-column
 * table of timerange names, current values and comparison values. setComparisonMode must run
 * before execute: it shifts the report range back, asks m_TimerangeHelper to build slots for the
 * comparison, relabels those slots for some report types and sets m_ComparisonName, all of which
 * execute then reads. execute writes the table from row m_RowId+16 on and binds both chart series
 * to its value columns, so the chart draws from the sheet cells.
 */
package de.com.lanmelor.core;

import com.aspose.cells.Chart;
import com.aspose.cells.Color;
import com.aspose.cells.SeriesCollection;
import com.aspose.cells.Style;
import com.aspose.cells.Worksheet;

import de.janitza.dataexport.common.core.AsposeCellsReport;
import de.janitza.dataexport.common.core.TimerangeHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EnreBarTimeChart extends AbstractEnreChart
{
	static final String HEADER_STYLE        = "HeaderStyle";
	static final String RIGHT_COL_STYLE     = "RightColStyle";	
	static final String LEFT_COL_STYLE      = "LeftColStyle";
	static final String CENTER_COL_STYLE   	= "CenterColStyle";
	static final String HEADLINE_STYLE      = "HeadlineStyle";
	
	/**
	 * Three adjacent column blocks: names in columns 6 to 11, current values in 12 to 19 and
	 * comparison values in 20 to 27.
	 */
	static final int    CELL1_POS_LEFT    = 6;
	static final int    CELL1_WIDTH       = 6;
	static final int    CELL2_POS_LEFT    = 12;
	static final int    CELL2_WIDTH       = 8;
	static final int    CELL3_POS_LEFT    = 20;
	static final int    CELL3_WIDTH       = 8;

	int m_ComparisonMode = 0;
	/**
	 * Heading of the comparison column; only setComparisonMode sets it, so it is still null if
	 * execute runs first.
	 */
	protected String  m_ComparisonName;
	
	public EnreBarTimeChart(EnreReport.PositionDataHolder position, Worksheet worksheet, int rowId, long start, long end, int reportType) throws Exception
	{
		super(position, worksheet, rowId, start, end, reportType);
	}

	public void execute() throws Exception
	{
		// Row m_RowId+16 holds the header row; data starts one row lower.
		int		rowId		= m_RowId + 17;
		int		rows 		= m_TimerangeHelper.m_Timeranges.size();
		
		Style   style = m_Worksheet.getWorkbook().createStyle();
    	style.getFont().setName("Arial");
		style.getFont().setSize(10);
    	style.getFont().setBold(true);
    	style.setName(HEADER_STYLE);

    	m_Cells.merge(m_RowId + 16, CELL1_POS_LEFT, 1, CELL1_WIDTH);   
    	m_Cells.get(m_RowId + 16, CELL1_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);    	
    	m_Cells.get(m_RowId + 16, CELL1_POS_LEFT).setValue("Timerange");

    	style.setHorizontalAlignment(8);
    	m_Cells.merge(m_RowId + 16, CELL2_POS_LEFT, 1, CELL2_WIDTH);
    	m_Cells.get(m_RowId + 16, CELL2_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);
    	m_Cells.get(m_RowId + 16, CELL2_POS_LEFT).setValue(m_TimerangeName);
    	
    	m_Cells.merge(m_RowId + 16, CELL3_POS_LEFT, 1, CELL3_WIDTH);
    	m_Cells.get(m_RowId + 16, CELL3_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);
    	m_Cells.get(m_RowId + 16, CELL3_POS_LEFT).setValue(m_ComparisonName);
    	    	
    	Style elemPStyle = m_Worksheet.getWorkbook().createStyle();
    	elemPStyle.getFont().setName("Arial");
    	elemPStyle.getFont().setSize(10);
    	elemPStyle.getFont().setBold(true);
    	elemPStyle.setHorizontalAlignment(1);
    	elemPStyle.setName(HEADLINE_STYLE);

    	String name ="";
		// Headline text by report type; any type other than 1 to 5 leaves it empty.
		if(m_ReportType == 3)
			name = Bundle.Enre_ComparisonMonth();
		else if(m_ReportType == 5)
			name = Bundle.Enre_ComparisonYear();
		else if(m_ReportType == 2)
			name = Bundle.Enre_ComparisonWeek();
		else if(m_ReportType == 4)
			name = Bundle.Enre_ComparisonQuarter();
		else if(m_ReportType == 1)
			name = Bundle.Enre_ComparisonDay();
		
    	m_Cells.merge(m_RowId, 0, 1, 33);
    	m_Cells.get(m_RowId, 0).setValue(name + ", " + m_Position.m_CostCentre + " (#" + m_Position.m_Pos+")");
    	m_Cells.get(m_RowId, 0).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADLINE_STYLE), true);
		
    	Style   leftColStyle = m_Worksheet.getWorkbook().createStyle();
		leftColStyle.getFont().setName("Arial");
		leftColStyle.getFont().setSize(10);
		leftColStyle.setName(LEFT_COL_STYLE);	    		

    	Style   centerColStyle = m_Worksheet.getWorkbook().createStyle();
    	centerColStyle.getFont().setName("Arial");
    	centerColStyle.getFont().setSize(10);
    	centerColStyle.getFont().setColor(Color.fromArgb(39,106,137));
    	centerColStyle.setShrinkToFit(true);
    	// Current and comparison values share this format of two decimals with the unit appended;
    	// the two styles differ only in font color.
    	centerColStyle.setCustom("#,##0.00 [$"+m_Position.m_Unit+"];-#,##0.00 [$"+m_Position.m_Unit+"]");
    	centerColStyle.setName(CENTER_COL_STYLE);
    	
    	Style   rightColStyle = m_Worksheet.getWorkbook().createStyle();
		rightColStyle.getFont().setName("Arial");
		rightColStyle.getFont().setSize(10);
		rightColStyle.getFont().setColor(Color.fromArgb(102,102,102));
		rightColStyle.setShrinkToFit(true);
		rightColStyle.setCustom("#,##0.00 [$"+m_Position.m_Unit+"];-#,##0.00 [$"+m_Position.m_Unit+"]");
		rightColStyle.setName(RIGHT_COL_STYLE);

		for(TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges)
		{
			m_Cells.merge(rowId, CELL1_POS_LEFT, 1, CELL1_WIDTH);  
			m_Cells.merge(rowId, CELL2_POS_LEFT, 1, CELL2_WIDTH);  
			m_Cells.merge(rowId, CELL3_POS_LEFT, 1, CELL3_WIDTH);
			
        	m_Cells.get(rowId, CELL1_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(LEFT_COL_STYLE), true);
        	m_Cells.get(rowId, CELL2_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(CENTER_COL_STYLE), true);
        	m_Cells.get(rowId, CELL3_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(RIGHT_COL_STYLE), true);
			
        	m_Cells.get(rowId, CELL1_POS_LEFT).setValue(tdh.m_Name);
        	// Each value is written only when its slot has both bounds set; otherwise the cell
        	// stays empty, e.g. a slot whose m_TrStart is 0 gets only a comparison value.
        	if(tdh.m_TrStart != 0 && tdh.m_TrEnd != 0)
        		m_Cells.get(rowId, CELL2_POS_LEFT).setValue(getValue(tdh));        	
        	if(tdh.m_TrCompStart != 0 && tdh.m_TrCompEnd != 0)
        		m_Cells.get(rowId, CELL3_POS_LEFT).setValue(getCompValue(tdh));
			
			rowId++;
		}
		
		// The width argument 6+8+8-1 = 21 is the offset from column 6 to column 27, the end of the
		// comparison block; the two horizontal calls start at the value and comparison columns.
		drawBorderRectangle(m_RowId+16, CELL1_POS_LEFT, m_TimerangeHelper.m_Timeranges.size(), CELL1_WIDTH+CELL2_WIDTH+CELL3_WIDTH-1);
		drawBorderVertical(m_RowId+16, CELL1_POS_LEFT, CELL1_WIDTH+CELL2_WIDTH+CELL3_WIDTH-1);
		drawBorderHorizontal(m_RowId+16, CELL2_POS_LEFT, m_TimerangeHelper.m_Timeranges.size()); 
		drawBorderHorizontal(m_RowId+16, CELL3_POS_LEFT, m_TimerangeHelper.m_Timeranges.size());
		
		
		int	chartIndex = m_Worksheet.getCharts().add(14, m_RowId+2, 2, m_RowId+15, 31);
		Chart chart = m_Worksheet.getCharts().get(chartIndex);
		chart.setShowLegend(false);
		chart.getChartArea().getArea().setForegroundColor(Color.getWhite());
		chart.getChartArea().getBorder().setColor(Color.getWhite());
		chart.getPlotArea().getArea().setForegroundColor(Color.getWhite());

		chart.getCategoryAxis().setCategoryType(1);
		chart.getChartArea().getFont().setName("Arial");
		chart.getChartArea().getFont().setSize(10);
		
		SeriesCollection series = chart.getNSeries();
		// Series 0 reads the current values and series 1 the comparison values, both over rows
		// m_RowId+17 to m_RowId+16+rows written above; the loops below color each series like its
		// table font.
		series.add(AsposeCellsReport.getAreaName(m_RowId+17, CELL2_POS_LEFT, m_RowId + 16 + rows, CELL2_POS_LEFT), true);
		series.add(AsposeCellsReport.getAreaName(m_RowId+17, CELL3_POS_LEFT, m_RowId + 16 + rows, CELL3_POS_LEFT), true);
		series.setCategoryData(AsposeCellsReport.getAreaName(m_RowId+17, CELL1_POS_LEFT, m_RowId + 16 + rows, CELL1_POS_LEFT));
		
		for(int i=0; i<series.get(0).getPoints().getCount(); i++)
			series.get(0).getPoints().get(i).getArea().setForegroundColor(Color.fromArgb(39,106,137));

		for(int i=0; i<series.get(1).getPoints().getCount(); i++)
			series.get(1).getPoints().get(i).getArea().setForegroundColor(Color.fromArgb(102,102,102));
		
		chart.calculate();
	}

	/**
	 * Shifts the report range back, builds the comparison slots through setSlotsForCompare with
	 * the shifted end, relabels slots for some report types and stores the column heading. Year
	 * reports go back one year whatever the mode, and report types outside 1 to 5 change nothing
	 * but m_ComparisonMode.
	 */
	public void setComparisonMode(int mode) throws Exception
	{
		//	ComparisonMode
		//	0         previous period
		//	otherwise last year
		m_ComparisonMode = mode;
		
		Calendar	calStart = Calendar.getInstance();
		calStart.setTimeInMillis(m_Start);
		
		Calendar	calEnd = Calendar.getInstance();
		// One millisecond before m_End, so an end exactly at midnight falls on the preceding day;
		// the month-end adjustments below depend on this.
		calEnd.setTimeInMillis(m_End - 1);
		
		boolean previousPeriode = (mode == 0);
		
		switch(m_ReportType)
		{
		case 1: // ReportType.DAY:
			{
				if(previousPeriode)
				{
					calStart.add(Calendar.DAY_OF_YEAR, -1);
					calEnd.add(Calendar.DAY_OF_YEAR, -1);
				} else
				{
					calStart.add(Calendar.YEAR, -1);					
					calEnd.add(Calendar.YEAR, -1);
				}
				
				// Passes a day time base when comparing with the previous period and a year time
				// base otherwise, together with the shifted end.
				m_TimerangeHelper.setSlotsForCompare(previousPeriode ? TimerangeHelper.TimeBase.TimeBase_Day : TimerangeHelper.TimeBase.TimeBase_Year, calEnd.getTimeInMillis());
				m_ComparisonName = getDayBez(calStart, calEnd);
				break;
			}				
		case 2: // ReportType.WEEK:
			{
				if(previousPeriode)
				{
					calStart.add(Calendar.WEEK_OF_YEAR, -1);
					calEnd.add(Calendar.WEEK_OF_YEAR, -1);
				} else
				{
					calStart.add(Calendar.YEAR, -1);
					calEnd.add(Calendar.YEAR, -1);

				}
				
				m_TimerangeHelper.setSlotsForCompare(previousPeriode ? TimerangeHelper.TimeBase.TimeBase_Week : TimerangeHelper.TimeBase.TimeBase_Year, calEnd.getTimeInMillis());
				m_ComparisonName = getWeekBez(calStart, calEnd);
				
				if(previousPeriode)
				{
					// we need to set own names for best fit days during comparison in same week
					SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
					for(TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges)					
						tdh.m_Name = sdf.format(tdh.m_TrStart != 0L ? tdh.m_TrStart : tdh.m_TrCompStart);
				}
				break;
			}
		case 3: // ReportType.MONTH:
			{
				if(previousPeriode)
				{
					calStart.add(Calendar.MONTH, -1);
					calEnd.add(Calendar.MONTH, -1);
				} else
				{
					calStart.add(Calendar.YEAR, -1);
					calEnd.add(Calendar.YEAR, -1);
				}
				
				// Moves the shifted end to the last day of its month while keeping the time of
				// day: an end of 30 April 23:59:59.999 shifted one month lands on 30 March and
				// becomes 31 March 23:59:59.999.
				calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
				
				m_TimerangeHelper.setSlotsForCompare(previousPeriode ? TimerangeHelper.TimeBase.TimeBase_Month : TimerangeHelper.TimeBase.TimeBase_Year, calEnd.getTimeInMillis());
				m_ComparisonName = getMonthBez(calStart, calEnd);
				
				// Relabels each slot by the day of month of its current start, or of its
				// comparison start when the current start is 0; a slot starting on the 5th gets
				// Enre_DayForMonth(5).
				for(TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges)
				{
					Calendar   slotStart = Calendar.getInstance();
					slotStart.setTimeInMillis(tdh.m_TrStart != 0L ? tdh.m_TrStart : tdh.m_TrCompStart);
					int dayOfMonth = slotStart.get(Calendar.DAY_OF_MONTH);
					tdh.m_Name = Bundle.Enre_DayForMonth(dayOfMonth);
				}
				break;
			}
	
		case 4: // ReportType.QUARTER:
			{
				if(previousPeriode)
				{
					calStart.add(Calendar.MONTH, -3);
					calEnd.add(Calendar.MONTH, -3);
				} else
				{
					calStart.add(Calendar.YEAR, -1);
					calEnd.add(Calendar.YEAR, -1);
				}
				
				// As for months, a 30 June end moved back three months lands on 30 March; this
				// moves it to the 31st.
				calEnd.set(Calendar.DAY_OF_MONTH, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
				
				m_TimerangeHelper.setSlotsForCompare(previousPeriode ? TimerangeHelper.TimeBase.TimeBase_Month : TimerangeHelper.TimeBase.TimeBase_Year, calEnd.getTimeInMillis(),3);
				m_ComparisonName = getQuarterBez(calStart, calEnd);
				
				if(previousPeriode)
				{
					// Only previous-period quarters are renamed, numbering the slots 1, 2, 3 and
					// onward in list order; year-ago quarters keep the names set by the helper.
					int iCount = 1;					
					for(TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges)
						tdh.m_Name = Bundle.Enre_WeekForQuarter(iCount++);				
				}
				break;
			}
		case 5: // ReportType.YEAR:
			// Year reports ignore mode and always compare with the previous year, with no move of
			// the end to the last day of the month as in the month and quarter cases.
			calStart.add(Calendar.YEAR, -1);
			calEnd.add(Calendar.YEAR, -1);
			calEnd.getActualMaximum(Calendar.DAY_OF_YEAR);
			m_TimerangeHelper.setSlotsForCompare(TimerangeHelper.TimeBase.TimeBase_Year, calEnd.getTimeInMillis());
			m_ComparisonName = getYearBez(calStart, calEnd);
			break;
		}
	}
	
}
