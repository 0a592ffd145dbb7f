/*
 * Stand-in for the spreadsheet library: one column; its width in characters.
 */
package com.aspose.cells;

public class Column {

    private final ColumnCollection m_Columns;
    private final int m_Index;

    Column(ColumnCollection columns, int index) {
        m_Columns = columns;
        m_Index = index;
    }

    public void setWidth(double width) {
        m_Columns.m_Widths.put(m_Index, width);
    }
}
