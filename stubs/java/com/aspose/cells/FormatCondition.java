/*
 * Stand-in for the spreadsheet library: one conditional format (type 3 is a data bar).
 */
package com.aspose.cells;

public class FormatCondition {

    private final int m_Type;
    private final DataBar m_DataBar = new DataBar();

    FormatCondition(int type) {
        m_Type = type;
    }

    public int getType() {
        return m_Type;
    }

    public DataBar getDataBar() {
        return m_DataBar;
    }
}
