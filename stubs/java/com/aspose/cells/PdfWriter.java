/*
 * Stand-in for the spreadsheet library: saves the workbook model as a plain PDF through Apache
 * PDFBox: the header, each row's cell texts and the footer, page by page.
 */
package com.aspose.cells;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * Unlike the library's PDF output, each page holds a fixed number of rows printed as plain
 * Helvetica text, and styles, column widths, merges, pictures and charts are left out.
 */
final class PdfWriter {

    private static final float FONT_SIZE = 8;
    private static final float LINE_HEIGHT = 14;
    private static final float MARGIN = 40;

    private PdfWriter() {
    }

    static void write(Workbook workbook, String fileName, int rowsPerPage) throws IOException {
        DataFormatter formatter = new DataFormatter();
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try (PDDocument doc = new PDDocument()) {
            int pageNumber = 0;
            for (int s = 0; s < workbook.getWorksheets().getCount(); s++) {
                Worksheet worksheet = workbook.getWorksheets().get(s);
                TreeMap<Integer, TreeMap<Integer, Cell>> rows = worksheet.getCells().m_Rows;
                int maxRow = worksheet.getCells().getMaxRow();
                for (int first = 0; first <= maxRow; first += rowsPerPage) {
                    pageNumber++;
                    List<String> lines = new ArrayList<>();
                    for (int r = first; r < first + rowsPerPage && r <= maxRow; r++) {
                        StringBuilder line = new StringBuilder();
                        for (Map.Entry<Integer, Cell> entry : rows.getOrDefault(r, new TreeMap<>()).entrySet()) {
                            String text = cellText(entry.getValue(), formatter);
                            if (!text.isEmpty()) {
                                line.append(line.length() > 0 ? "   " : "").append(text);
                            }
                        }
                        lines.add(line.toString());
                    }
                    PageSetup pageSetup = worksheet.getPageSetup();
                    String header = sections(pageSetup.m_Headers, fileName, pageNumber);
                    String footer = sections(pageSetup.m_Footers, fileName, pageNumber);
                    writePage(doc, font, header, lines, footer);
                }
            }
            doc.save(fileName);
        }
    }

    private static String cellText(Cell cell, DataFormatter formatter) {
        Object value = cell.getValue();
        if (value instanceof Number) {
            String format = cell.getStyle().getCustom();
            double number = ((Number) value).doubleValue();
            // A "[$EUR]" currency or unit part is printed as its plain text.
            return format == null ? formatter.formatRawCellContents(number, 0, "General")
                    : formatter.formatRawCellContents(number, -1, format.replaceAll("\\[\\$([^\\]]*)\\]", "\"$1\""));
        }
        return value == null ? "" : value.toString().replace('\n', ' ').trim();
    }

    /**
     * The three sections joined, with the file, date and page codes filled in and font codes
     * dropped.
     */
    private static String sections(String[] sections, String fileName, int pageNumber) {
        StringBuilder text = new StringBuilder();
        for (String section : sections) {
            if (section != null && !section.isEmpty()) {
                // Only the &F, &D and &P codes are filled in and font codes dropped, and any other
                // code is printed as written, unlike the library.
                text.append(text.length() > 0 ? "   " : "").append(section
                        .replaceAll("&\"[^\"]*\"", "").replaceAll("&\\d+", "")
                        .replace("&F", new File(fileName).getName()).replace("&D", LocalDate.now().toString())
                        .replace("&P", String.valueOf(pageNumber)));
            }
        }
        return text.toString();
    }

    private static void writePage(PDDocument doc, PDType1Font font, String header, List<String> lines, String footer) throws IOException {
        PDPage page = new PDPage(PDRectangle.A4);
        doc.addPage(page);
        float top = page.getMediaBox().getHeight() - MARGIN;
        try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
            content.setFont(font, FONT_SIZE);
            writeLine(content, font, header, top);
            for (int i = 0; i < lines.size(); i++) {
                writeLine(content, font, lines.get(i), top - (i + 2) * LINE_HEIGHT);
            }
            writeLine(content, font, footer, MARGIN);
        }
    }

    private static void writeLine(PDPageContentStream content, PDType1Font font, String text, float y) throws IOException {
        StringBuilder printable = new StringBuilder();
        float width = 0;
        for (char ch : text.toCharArray()) {
            String s = String.valueOf(ch);
            try {
                float w = font.getStringWidth(s) / 1000 * FONT_SIZE;
                if (width + w > PDRectangle.A4.getWidth() - 2 * MARGIN) {
                    break;
                }
                width += w;
                printable.append(s);
            } catch (IllegalArgumentException e) {
                printable.append('?');
            }
        }
        content.beginText();
        content.newLineAtOffset(MARGIN, y);
        content.showText(printable.toString());
        content.endText();
    }
}
