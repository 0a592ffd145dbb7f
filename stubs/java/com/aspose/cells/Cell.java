/*
 * Stand-in for the spreadsheet library: one cell, its value and its own style.
 */
package com.aspose.cells;

public class Cell {

    private Object m_Value;
    private Style m_Style;

    Cell(Workbook workbook) {
        m_Style = new Style(workbook);
    }

    public void setValue(Object value) {
        m_Value = value;
    }

    public Object getValue() {
        return m_Value;
    }

    /**
     * A copy of the cell's style.
     */
    public Style getStyle() {
        return m_Style.copy();
    }

    /**
     * Replaces the cell's style by a copy of the given one as it is now.
     */
    public void setStyle(Style style) {
        m_Style = style.copy();
    }

    /**
     * With explicitFlag, lays only the properties that the style sets over the cell's style.
     */
    public void setStyle(Style style, boolean explicitFlag) {
        if (explicitFlag) {
            m_Style.merge(style);
        } else {
            setStyle(style);
        }
    }

    Cell copy(Workbook workbook) {
        Cell copy = new Cell(workbook);
        copy.m_Value = m_Value;
        copy.m_Style.merge(m_Style);
        return copy;
    }
}
