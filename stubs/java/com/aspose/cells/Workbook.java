/*
 * Stand-in for the spreadsheet library: a workbook model, read from an .xlsx file and saved
 * through Apache POI (.xlsx, .xls) or Apache PDFBox (.pdf).
 */
package com.aspose.cells;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Workbook {

    private final WorksheetCollection m_Worksheets = new WorksheetCollection(this);
    final Map<String, Style> m_NamedStyles = new HashMap<>();

    /**
     * A new workbook without worksheets.
     */
    public Workbook() {
    }

    /**
     * Reads an .xlsx workbook.
     */
    public Workbook(InputStream in) throws IOException {
        XlsxReader.read(in, this);
    }

    public WorksheetCollection getWorksheets() {
        return m_Worksheets;
    }

    public Style createStyle() {
        return new Style(this);
    }

    /**
     * The live style registered under name, null where there is none.
     */
    public Style getNamedStyle(String name) {
        return m_NamedStyles.get(name);
    }

    /**
     * Saves by the file's extension: .xls, .pdf, else .xlsx. Page breaks every rowsPerPage rows.
     */
    public void save(String fileName, int rowsPerPage) throws IOException {
        String lower = fileName.toLowerCase();
        if (lower.endsWith(".pdf")) {
            PdfWriter.write(this, fileName, rowsPerPage);
        } else {
            PoiWriter.write(this, fileName, rowsPerPage, lower.endsWith(".xls"));
        }
    }
}
