/*
 * Stand-in for the spreadsheet library: one data series of a chart, read from a cell range.
 */
package com.aspose.cells;

public class Series {

    private final CellArea m_Values;
    private final ChartPointCollection m_Points;

    Series(CellArea values) {
        m_Values = values;
        m_Points = new ChartPointCollection((values.EndRow - values.StartRow + 1) * (values.EndColumn - values.StartColumn + 1));
    }

    public CellArea getValuesArea() {
        return m_Values;
    }

    public ChartPointCollection getPoints() {
        return m_Points;
    }
}
