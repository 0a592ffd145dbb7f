/*
 * Stand-in for the spreadsheet library: a data bar drawn in a cell, scaled against its maximum.
 */
package com.aspose.cells;

public class DataBar {

    private final ConditionValue m_MaxCfvo = new ConditionValue();
    private int m_MaxLength = 100;
    private Color m_Color = Color.fromArgb(99, 142, 198);

    public ConditionValue getMaxCfvo() {
        return m_MaxCfvo;
    }

    public void setMaxLength(int length) {
        m_MaxLength = length;
    }

    public int getMaxLength() {
        return m_MaxLength;
    }

    public void setColor(Color color) {
        m_Color = color;
    }

    public Color getColor() {
        return m_Color;
    }
}
