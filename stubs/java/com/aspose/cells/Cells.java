/*
 * Stand-in for the spreadsheet library: the cells of a worksheet by row and column, its merged
 * areas and its columns.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Cells {

    private final Workbook m_Workbook;
    final TreeMap<Integer, TreeMap<Integer, Cell>> m_Rows = new TreeMap<>();
    final List<CellArea> m_Merges = new ArrayList<>();
    private final ColumnCollection m_Columns = new ColumnCollection();

    Cells(Workbook workbook) {
        m_Workbook = workbook;
    }

    /**
     * The cell at row and column, created where it does not exist yet.
     */
    public Cell get(int row, int column) {
        return m_Rows.computeIfAbsent(row, r -> new TreeMap<>()).computeIfAbsent(column, c -> new Cell(m_Workbook));
    }

    public void merge(int firstRow, int firstColumn, int totalRows, int totalColumns) {
        m_Merges.add(CellArea.create(firstRow, firstColumn, firstRow + totalRows - 1, firstColumn + totalColumns - 1));
    }

    public List<CellArea> getMergedCells() {
        return m_Merges;
    }

    public ColumnCollection getColumns() {
        return m_Columns;
    }

    /**
     * Index of the last column holding a cell, -1 where there is none.
     */
    public int getMaxColumn() {
        return m_Rows.values().stream().filter(r -> !r.isEmpty()).mapToInt(TreeMap::lastKey).max().orElse(-1);
    }

    public int getMaxRow() {
        return m_Rows.isEmpty() ? -1 : m_Rows.lastKey();
    }

    /**
     * Removes totalRows rows from rowIndex on; the rows below move up.
     */
    public void deleteRows(int rowIndex, int totalRows) {
        TreeMap<Integer, TreeMap<Integer, Cell>> kept = new TreeMap<>();
        m_Rows.forEach((row, cells) -> {
            if (row < rowIndex) {
                kept.put(row, cells);
            } else if (row >= rowIndex + totalRows) {
                kept.put(row - totalRows, cells);
            }
        });
        m_Rows.clear();
        m_Rows.putAll(kept);
        m_Merges.removeIf(area -> area.EndRow >= rowIndex && area.StartRow < rowIndex + totalRows);
        for (CellArea area : m_Merges) {
            if (area.StartRow >= rowIndex + totalRows) {
                area.StartRow -= totalRows;
                area.EndRow -= totalRows;
            }
        }
    }

    /**
     * Copies rowNumber rows (values, styles and merges within them) of source from
     * sourceRowIndex to destinationRowIndex.
     */
    public void copyRows(Cells source, int sourceRowIndex, int destinationRowIndex, int rowNumber) {
        for (int i = 0; i < rowNumber; i++) {
            TreeMap<Integer, Cell> row = source.m_Rows.get(sourceRowIndex + i);
            m_Rows.remove(destinationRowIndex + i);
            if (row != null) {
                final int dest = destinationRowIndex + i;
                row.forEach((col, cell) -> m_Rows.computeIfAbsent(dest, r -> new TreeMap<>()).put(col, cell.copy(m_Workbook)));
            }
        }
        for (CellArea area : source.m_Merges) {
            if (area.StartRow >= sourceRowIndex && area.EndRow < sourceRowIndex + rowNumber) {
                int shift = destinationRowIndex - sourceRowIndex;
                m_Merges.add(CellArea.create(area.StartRow + shift, area.StartColumn, area.EndRow + shift, area.EndColumn));
            }
        }
    }

    void copy(Cells source) {
        m_Rows.clear();
        m_Merges.clear();
        copyRows(source, 0, 0, source.getMaxRow() + 1);
        m_Columns.m_Widths.putAll(source.m_Columns.m_Widths);
    }
}
