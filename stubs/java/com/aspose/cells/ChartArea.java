/*
 * Stand-in for the spreadsheet library: a chart's area or plot area (fill, border, font).
 */
package com.aspose.cells;

public class ChartArea {

    private final Area m_Area = new Area();
    private final Border m_Border = new Border();
    private final Font m_Font = new Font();

    public Area getArea() {
        return m_Area;
    }

    public Border getBorder() {
        return m_Border;
    }

    public Font getFont() {
        return m_Font;
    }
}
