/*
 * Stand-in for the spreadsheet library: the columns of a worksheet that have a width set.
 */
package com.aspose.cells;

import java.util.TreeMap;

public class ColumnCollection {

    final TreeMap<Integer, Double> m_Widths = new TreeMap<>();

    public Column get(int index) {
        return new Column(this, index);
    }

    public TreeMap<Integer, Double> getWidths() {
        return m_Widths;
    }
}
