/*
 * Stand-in for the spreadsheet library: the line around a chart part.
 */
package com.aspose.cells;

public class Border {

    private Color m_Color;

    public void setColor(Color color) {
        m_Color = color;
    }

    public Color getColor() {
        return m_Color;
    }
}
