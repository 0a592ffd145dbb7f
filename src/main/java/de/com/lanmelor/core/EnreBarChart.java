/*
 * Writes one position's overview block onto a worksheet, starting at row m_RowId: a headline row,
 * a bar chart in rows m_RowId+2 to m_RowId+15, and below it a two-column table of timerange names
 * and values. execute names its styles and later looks them up by name, fills the table from
 * m_TimerangeHelper.m_Timeranges through getValue, then points the chart series at those same
 * table cells, so the chart draws its data from the sheet. setHighlight takes effect only if it is
 * called before execute.
 */
package de.com.lanmelor.core;

import com.aspose.cells.Chart;
import com.aspose.cells.Color;
import com.aspose.cells.SeriesCollection;
import com.aspose.cells.Style;
import com.aspose.cells.Worksheet;

import de.janitza.dataexport.common.core.AsposeCellsReport;
import de.janitza.dataexport.common.core.TimerangeHelper;

public class EnreBarChart extends AbstractEnreChart
{
	static final String HEADER_STYLE		= "HeaderStyle";
	static final String RIGHT_COL_STYLE		= "RightColStyle";	
	static final String LEFT_COL_STYLE		= "LeftColStyle";
	static final String HEADLINE_STYLE		= "HeadlineStyle";
	
	/**
	 * Table layout in sheet columns: names fill merged columns 10 to 16 and values columns 17 to
	 * 24, so the two blocks touch because CELL2_POS_LEFT equals CELL1_POS_LEFT + CELL1_WIDTH.
	 */
	static final int    CELL1_POS_LEFT     = 10;
	static final int    CELL1_WIDTH        = 7;
	static final int    CELL2_POS_LEFT     = 17;
	static final int    CELL2_WIDTH        = 8;
	
	/**
	 * When true, execute gives the row and bar of the largest value a different color; it is false
	 * by default.
	 */
	private boolean m_Highlight = false;
	
	public EnreBarChart(EnreReport.PositionDataHolder position, Worksheet worksheet, int rowId, long start, long end, int reportType) throws Exception
	{
		super(position, worksheet, rowId, start, end, reportType);
	}

	public void setHighlight(boolean value)
	{
		m_Highlight = value;
	}
	
	public void execute() throws Exception
	{
		// Row m_RowId+16 holds the table header, so data starts one row lower: with m_RowId = 0
		// and three timeranges, data goes to rows 17, 18 and 19.
		int		rowId		= m_RowId + 17;
		int		rows 		= m_TimerangeHelper.m_Timeranges.size();
		
		Style   style = m_Worksheet.getWorkbook().createStyle();
    	style.getFont().setName("Arial");
		style.getFont().setSize(10);
    	style.getFont().setBold(true);
    	style.setName(HEADER_STYLE);
    	m_Cells.merge(m_RowId + 16, CELL1_POS_LEFT, 1, CELL1_WIDTH);   
    	m_Cells.merge(m_RowId + 16, CELL2_POS_LEFT, 1, CELL2_WIDTH);
    	// The header cells pick up the style by the name set above, so setName must run before
    	// this lookup.
    	m_Cells.get(m_RowId + 16, CELL1_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);
    	m_Cells.get(m_RowId + 16, CELL1_POS_LEFT).setValue("Timerange");
    	style.setHorizontalAlignment(8);
    	m_Cells.get(m_RowId + 16, CELL2_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADER_STYLE), true);
    	m_Cells.get(m_RowId + 16, CELL2_POS_LEFT).setValue(m_TimerangeName);
    	
    	Style   leftColStyle = m_Worksheet.getWorkbook().createStyle();
		leftColStyle.getFont().setName("Arial");
		leftColStyle.getFont().setSize(10);
		leftColStyle.setName(LEFT_COL_STYLE);	    		
    	
    	Style   rightColStyle = m_Worksheet.getWorkbook().createStyle();
		rightColStyle.getFont().setName("Arial");
		rightColStyle.getFont().setSize(10);
		rightColStyle.setShrinkToFit(true);
		// Number format with thousands grouping and two decimals that appends the position's unit
		// to both positive and negative values.
		rightColStyle.setCustom("#,##0.00 [$"+m_Position.m_Unit+"];-#,##0.00 [$"+m_Position.m_Unit+"]");
		rightColStyle.setName(RIGHT_COL_STYLE);

		double highest = 0;
		int    highestId = 0;
		int    counter   = 0;		
		
    	Style elemPStyle = m_Worksheet.getWorkbook().createStyle();
    	elemPStyle.getFont().setName("Arial");
    	elemPStyle.getFont().setSize(10);
    	elemPStyle.getFont().setBold(true);
    	elemPStyle.setHorizontalAlignment(1);
    	elemPStyle.setName(HEADLINE_STYLE);

    	String name = "";
		// Headline text by report type; any type other than 1 to 5 leaves name empty, so the
		// headline then begins with a comma.
		if(m_ReportType == 3)
			name = Bundle.Enre_OverviewMonth();
		else if(m_ReportType == 5)
			name = Bundle.Enre_OverviewYear();
		else if(m_ReportType == 2)
			name = Bundle.Enre_OverviewWeek();
		else if(m_ReportType == 4)
			name = Bundle.Enre_OverviewQuarter();
		else if(m_ReportType == 1)
			name = Bundle.Enre_OverviewDay();
		
    	// The headline spans columns 0 to 32 in the first row of the block.
    	m_Cells.merge(m_RowId, 0, 1, 33);
    	m_Cells.get(m_RowId, 0).setValue(name + ", " + m_Position.m_CostCentre + " (#" + m_Position.m_Pos+")");
    	m_Cells.get(m_RowId, 0).setStyle(m_Worksheet.getWorkbook().getNamedStyle(HEADLINE_STYLE), true);
		

		// Finds the index of the largest value. The strict comparison keeps the first of equal
		// maxima, and because highest starts at 0, index 0 is chosen when no value is above zero,
		// e.g. values -2 and -5 give highestId 0.
		for(TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges)
		{
			if(getValue(tdh) > highest)
			{
				highest = getValue(tdh);
				highestId = counter;
			}
			counter++;
		}

		counter = 0;
		for(TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges)
		{
			double  value = getValue(tdh);
			
			// Sets the font color on the right-column style just before this row applies it by
			// name, picking the highlight color only for the row at highestId.
			if(m_Highlight && counter == highestId)
				rightColStyle.getFont().setColor(Color.fromArgb(180,0,0));
			else
				rightColStyle.getFont().setColor(Color.fromArgb(39,106,137));

			m_Cells.merge(rowId, CELL1_POS_LEFT, 1, CELL1_WIDTH);  
			m_Cells.merge(rowId, CELL2_POS_LEFT, 1, CELL2_WIDTH);
			
        	m_Cells.get(rowId, CELL1_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(LEFT_COL_STYLE), true);
        	m_Cells.get(rowId, CELL2_POS_LEFT).setStyle(m_Worksheet.getWorkbook().getNamedStyle(RIGHT_COL_STYLE), true);
			
			m_Cells.get(rowId, CELL1_POS_LEFT).setValue(tdh.m_Name);
			m_Cells.get(rowId, CELL2_POS_LEFT).setValue(value);
			
			counter++;
			rowId++;
		}
		
		// The width argument 7+8-1 = 14 is the offset from column 10 to column 24, the last column
		// of the merged value cells.
		drawBorderRectangle(m_RowId+16, CELL1_POS_LEFT, m_TimerangeHelper.m_Timeranges.size(), CELL1_WIDTH+CELL2_WIDTH-1);
		drawBorderVertical(m_RowId+16, CELL1_POS_LEFT, CELL1_WIDTH+CELL2_WIDTH-1);
		drawBorderHorizontal(m_RowId+16, CELL2_POS_LEFT, m_TimerangeHelper.m_Timeranges.size());
		
		
		// Places the chart over rows m_RowId+2 to m_RowId+15 and columns 2 to 31, ending just
		// above the table header row.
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
		// Value and category ranges cover exactly the data rows written above, m_RowId+17 to
		// m_RowId+16+rows, so the chart follows the table cells.
		series.add(AsposeCellsReport.getAreaName(m_RowId+17, CELL2_POS_LEFT, m_RowId + 16 + rows, CELL2_POS_LEFT), true);
		series.setCategoryData(AsposeCellsReport.getAreaName(m_RowId+17, CELL1_POS_LEFT, m_RowId + 16 + rows, CELL1_POS_LEFT));
		
		// Bars use the same highestId and the same two colors as the table values, so the
		// highlighted bar matches the highlighted row.
		for(int i=0; i<series.get(0).getPoints().getCount(); i++)
		{
			if(m_Highlight && i == highestId)					
				series.get(0).getPoints().get(i).getArea().setForegroundColor(Color.fromArgb(180,0,0));
			else 					
				series.get(0).getPoints().get(i).getArea().setForegroundColor(Color.fromArgb(39,106,137));
		}
		
		chart.calculate();
	}
}
