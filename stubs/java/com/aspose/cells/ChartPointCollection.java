/*
 * Stand-in for the spreadsheet library: the bars of a series, one per cell of its range.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class ChartPointCollection {

    private final List<ChartPoint> m_Points = new ArrayList<>();

    ChartPointCollection(int count) {
        for (int i = 0; i < count; i++) {
            m_Points.add(new ChartPoint());
        }
    }

    public int getCount() {
        return m_Points.size();
    }

    public ChartPoint get(int index) {
        return m_Points.get(index);
    }
}
