/*
 * Stand-in for the spreadsheet library: a rectangle of cells (0-based, ends inclusive).
 */
package com.aspose.cells;

public class CellArea {

    public int StartRow;
    public int EndRow;
    public int StartColumn;
    public int EndColumn;

    public static CellArea create(int startRow, int startColumn, int endRow, int endColumn) {
        CellArea area = new CellArea();
        area.StartRow = startRow;
        area.StartColumn = startColumn;
        area.EndRow = endRow;
        area.EndColumn = endColumn;
        return area;
    }
}
