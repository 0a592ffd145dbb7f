/*
 * Stand-in for the spreadsheet library: reads an .xlsx file into the workbook model through
 * Apache POI (values, the styles the model knows, merges, column widths, header and footer).
 */
package com.aspose.cells;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Copies each sheet of an .xlsx file into the model through Apache POI: string, number and boolean
 * values, font name, size and bold, wrapping, three alignments, number formats, merges, column
 * widths, and the three parts of header and footer. Unlike the library, which loads the whole
 * workbook, this drops everything else, such as borders, fills, charts and pictures.
 */
final class XlsxReader {

    private XlsxReader() {
    }

    static void read(InputStream in, Workbook workbook) throws IOException {
        try (XSSFWorkbook xssf = new XSSFWorkbook(in)) {
            for (int s = 0; s < xssf.getNumberOfSheets(); s++) {
                XSSFSheet sheet = xssf.getSheetAt(s);
                Worksheet worksheet = workbook.getWorksheets().add(sheet.getSheetName());
                Cells cells = worksheet.getCells();
                int maxColumn = 0;
                for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                    XSSFRow row = sheet.getRow(r);
                    if (row == null) {
                        continue;
                    }
                    for (int c = 0; c < row.getLastCellNum(); c++) {
                        XSSFCell xcell = row.getCell(c);
                        if (xcell != null) {
                            readCell(xcell, cells.get(r, c));
                            maxColumn = Math.max(maxColumn, c);
                        }
                    }
                }
                for (CellRangeAddress range : sheet.getMergedRegions()) {
                    cells.merge(range.getFirstRow(), range.getFirstColumn(), range.getLastRow() - range.getFirstRow() + 1,
                            range.getLastColumn() - range.getFirstColumn() + 1);
                }
                for (int c = 0; c <= maxColumn; c++) {
                    cells.getColumns().get(c).setWidth(sheet.getColumnWidth(c) / 256.0);
                }
                PageSetup pageSetup = worksheet.getPageSetup();
                pageSetup.setHeader(0, sheet.getHeader().getLeft());
                pageSetup.setHeader(1, sheet.getHeader().getCenter());
                pageSetup.setHeader(2, sheet.getHeader().getRight());
                pageSetup.setFooter(0, sheet.getFooter().getLeft());
                pageSetup.setFooter(1, sheet.getFooter().getCenter());
                pageSetup.setFooter(2, sheet.getFooter().getRight());
            }
        }
    }

    private static void readCell(XSSFCell xcell, Cell cell) {
        // A formula cell keeps only its cached result here, whereas the library also keeps the
        // formula itself.
        CellType type = xcell.getCellType() == CellType.FORMULA ? xcell.getCachedFormulaResultType() : xcell.getCellType();
        if (type == CellType.STRING) {
            cell.setValue(xcell.getStringCellValue());
        } else if (type == CellType.NUMERIC) {
            cell.setValue(xcell.getNumericCellValue());
        } else if (type == CellType.BOOLEAN) {
            cell.setValue(xcell.getBooleanCellValue());
        }
        XSSFCellStyle xstyle = xcell.getCellStyle();
        Style style = cell.getStyle();
        XSSFFont font = xstyle.getFont();
        style.getFont().setName(font.getFontName());
        style.getFont().setSize(font.getFontHeightInPoints());
        style.getFont().setBold(font.getBold());
        if (xstyle.getWrapText()) {
            style.setTextWrapped(true);
        }
        if (xstyle.getAlignment() == HorizontalAlignment.CENTER) {
            style.setHorizontalAlignment(Style.ALIGN_CENTER);
        } else if (xstyle.getAlignment() == HorizontalAlignment.LEFT) {
            style.setHorizontalAlignment(Style.ALIGN_LEFT);
        } else if (xstyle.getAlignment() == HorizontalAlignment.RIGHT) {
            style.setHorizontalAlignment(Style.ALIGN_RIGHT);
        }
        if (!"General".equals(xstyle.getDataFormatString())) {
            style.setCustom(xstyle.getDataFormatString());
        }
        cell.setStyle(style);
    }
}
