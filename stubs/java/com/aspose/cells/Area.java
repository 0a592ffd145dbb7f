/*
 * Stand-in for the spreadsheet library: the fill of a chart part or bar.
 */
package com.aspose.cells;

public class Area {

    private Color m_ForegroundColor;

    public void setForegroundColor(Color color) {
        m_ForegroundColor = color;
    }

    public Color getForegroundColor() {
        return m_ForegroundColor;
    }
}
