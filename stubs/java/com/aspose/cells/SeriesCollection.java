/*
 * Stand-in for the spreadsheet library: the series of a chart and their shared category range.
 * Ranges are written like "R18:R30" (see AsposeCellsReport.getAreaName).
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.util.CellRangeAddress;

public class SeriesCollection {

    private final List<Series> m_Series = new ArrayList<>();
    private CellArea m_Categories;

    public int add(String area, boolean isVertical) {
        m_Series.add(new Series(parseArea(area)));
        return m_Series.size() - 1;
    }

    public Series get(int index) {
        return m_Series.get(index);
    }

    public int getCount() {
        return m_Series.size();
    }

    public void setCategoryData(String area) {
        m_Categories = parseArea(area);
    }

    public CellArea getCategoryArea() {
        return m_Categories;
    }

    /**
     * "R18:R30" to a 0-based area.
     */
    static CellArea parseArea(String area) {
        CellRangeAddress range = CellRangeAddress.valueOf(area);
        return CellArea.create(range.getFirstRow(), range.getFirstColumn(), range.getLastRow(), range.getLastColumn());
    }
}
