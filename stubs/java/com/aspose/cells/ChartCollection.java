/*
 * Stand-in for the spreadsheet library: the charts of a worksheet.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class ChartCollection {

    private final List<Chart> m_Charts = new ArrayList<>();

    public int add(int type, int upperLeftRow, int upperLeftColumn, int lowerRightRow, int lowerRightColumn) {
        // The type is stored, but saving draws every chart as clustered columns, whatever type the
        // library would draw.
        m_Charts.add(new Chart(type, CellArea.create(upperLeftRow, upperLeftColumn, lowerRightRow, lowerRightColumn)));
        return m_Charts.size() - 1;
    }

    public Chart get(int index) {
        return m_Charts.get(index);
    }

    public int getCount() {
        return m_Charts.size();
    }
}
