/*
 * Stand-in for the spreadsheet library: the bound of a data bar (type 3 is a number).
 */
package com.aspose.cells;

public class ConditionValue {

    private int m_Type;
    private Object m_Value;

    public void setType(int type) {
        m_Type = type;
    }

    public void setValue(Object value) {
        m_Value = value;
    }

    public int getType() {
        return m_Type;
    }

    public Object getValue() {
        return m_Value;
    }
}
