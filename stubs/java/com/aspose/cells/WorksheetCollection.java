/*
 * Stand-in for the spreadsheet library: the worksheets of a workbook, in order.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends each added sheet; get reads them by 0-based position.
 */
public class WorksheetCollection {

    private final Workbook m_Workbook;
    private final List<Worksheet> m_Sheets = new ArrayList<>();

    WorksheetCollection(Workbook workbook) {
        m_Workbook = workbook;
    }

    public Worksheet get(int index) {
        return m_Sheets.get(index);
    }

    public Worksheet add(String name) {
        Worksheet sheet = new Worksheet(m_Workbook, name);
        m_Sheets.add(sheet);
        return sheet;
    }

    public int getCount() {
        return m_Sheets.size();
    }
}
