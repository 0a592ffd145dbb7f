/*
 * Stand-in for the spreadsheet library: one bar of a series.
 */
package com.aspose.cells;

public class ChartPoint {

    private final Area m_Area = new Area();

    public Area getArea() {
        return m_Area;
    }
}
