/*
 * Stand-in for the spreadsheet library: a chart axis (category type 1 is text categories).
 */
package com.aspose.cells;

public class Axis {

    private int m_CategoryType;

    public void setCategoryType(int type) {
        m_CategoryType = type;
    }

    public int getCategoryType() {
        return m_CategoryType;
    }
}
