/*
 * Stand-in for the spreadsheet library: a chart placed over a cell rectangle (type 14 is a
 * clustered bar chart).
 */
package com.aspose.cells;

public class Chart {

    private final int m_Type;
    private final CellArea m_Placement;
    private boolean m_ShowLegend = true;
    private final ChartArea m_ChartArea = new ChartArea();
    private final ChartArea m_PlotArea = new ChartArea();
    private final Axis m_CategoryAxis = new Axis();
    private final SeriesCollection m_NSeries = new SeriesCollection();

    Chart(int type, CellArea placement) {
        m_Type = type;
        m_Placement = placement;
    }

    public int getType() {
        return m_Type;
    }

    public CellArea getPlacement() {
        return m_Placement;
    }

    public void setShowLegend(boolean show) {
        m_ShowLegend = show;
    }

    public boolean getShowLegend() {
        return m_ShowLegend;
    }

    public ChartArea getChartArea() {
        return m_ChartArea;
    }

    public ChartArea getPlotArea() {
        return m_PlotArea;
    }

    public Axis getCategoryAxis() {
        return m_CategoryAxis;
    }

    public SeriesCollection getNSeries() {
        return m_NSeries;
    }

    /**
     * The chart reads its cells when the workbook is saved, so nothing is left to compute here.
     */
    public void calculate() {
    }
}
