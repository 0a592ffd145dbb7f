/*
 * Stand-in for the spreadsheet library: saves the workbook model through Apache POI as .xlsx
 * (values, styles, merges, column widths, links, header and footer, page breaks, pictures, data
 * bars and bar charts) or as .xls (the same without data bars and charts).
 */
package com.aspose.cells;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.poi.common.usermodel.HyperlinkType;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.ConditionalFormattingThreshold.RangeType;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Hyperlink;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xddf.usermodel.XDDFColor;
import org.apache.poi.xddf.usermodel.XDDFSolidFillProperties;
import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.BarDirection;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.LegendPosition;
import org.apache.poi.xddf.usermodel.chart.XDDFBarChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSource;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFConditionalFormattingRule;
import org.apache.poi.xssf.usermodel.XSSFDataBarFormatting;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFSheetConditionalFormatting;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

final class PoiWriter {

    private PoiWriter() {
    }

    static void write(Workbook workbook, String fileName, int rowsPerPage, boolean xls) throws IOException {
        try (org.apache.poi.ss.usermodel.Workbook wb = xls ? new HSSFWorkbook() : new XSSFWorkbook()) {
            Map<String, CellStyle> styles = new HashMap<>();
            for (int s = 0; s < workbook.getWorksheets().getCount(); s++) {
                Worksheet worksheet = workbook.getWorksheets().get(s);
                Sheet sheet = wb.createSheet(worksheet.getName());
                writeCells(wb, sheet, worksheet.getCells(), styles);
                writeSheetSetup(wb, sheet, worksheet, rowsPerPage);
                Drawing<?> drawing = sheet.createDrawingPatriarch();
                for (Worksheet.Picture picture : worksheet.getPictures()) {
                    writePicture(wb, drawing, picture);
                }
                if (!xls) {
                    writeDataBars((XSSFSheet) sheet, worksheet.getConditionalFormattings());
                    for (int c = 0; c < worksheet.getCharts().getCount(); c++) {
                        writeChart((XSSFSheet) sheet, (XSSFDrawing) drawing, worksheet.getCharts().get(c));
                    }
                }
            }
            try (OutputStream out = new FileOutputStream(fileName)) {
                wb.write(out);
            }
        }
    }

    private static void writeCells(org.apache.poi.ss.usermodel.Workbook wb, Sheet sheet, Cells cells, Map<String, CellStyle> styles) {
        cells.m_Rows.forEach((r, rowCells) -> {
            Row row = sheet.createRow(r);
            rowCells.forEach((c, cell) -> {
                org.apache.poi.ss.usermodel.Cell xcell = row.createCell(c);
                Object value = cell.getValue();
                if (value instanceof Number) {
                    xcell.setCellValue(((Number) value).doubleValue());
                } else if (value instanceof Boolean) {
                    xcell.setCellValue((Boolean) value);
                } else if (value != null) {
                    xcell.setCellValue(value.toString());
                    // A wrapped text gets the height of its lines.
                    if (cell.getStyle().isTextWrapped()) {
                        row.setHeightInPoints(Math.max(row.getHeightInPoints(), value.toString().split("\n").length * 12f));
                    }
                }
                xcell.setCellStyle(toCellStyle(wb, cell.getStyle(), styles));
            });
        });
        List<CellRangeAddress> merged = new ArrayList<>();
        for (CellArea area : cells.getMergedCells()) {
            CellRangeAddress range = new CellRangeAddress(area.StartRow, area.EndRow, area.StartColumn, area.EndColumn);
            // A merge over a single cell or over cells already merged is left out.
            if (range.getNumberOfCells() > 1 && merged.stream().noneMatch(range::intersects)) {
                merged.add(range);
                sheet.addMergedRegion(range);
            }
        }
        cells.getColumns().getWidths().forEach((c, width) -> sheet.setColumnWidth(c, (int) Math.round(width * 256)));
    }

    private static CellStyle toCellStyle(org.apache.poi.ss.usermodel.Workbook wb, Style style, Map<String, CellStyle> styles) {
        Font font = style.getFont();
        String key = font.getName() + "|" + font.getSize() + "|" + font.isBold() + "|" + rgb(font.getColor()) + "|" + style.m_ShrinkToFit + "|"
                + style.m_TextWrapped + "|" + style.getHorizontalAlignment() + "|" + style.getCustom() + "|" + style.getBorders().keySet();
        return styles.computeIfAbsent(key, k -> {
            CellStyle cs = wb.createCellStyle();
            org.apache.poi.ss.usermodel.Font xfont = wb.createFont();
            if (font.getName() != null) {
                xfont.setFontName(font.getName());
            }
            if (font.getSize() != null) {
                // Fractional sizes are cut to whole points, e.g. 10.5 becomes 10, where the
                // library keeps the fraction.
                xfont.setFontHeightInPoints(font.getSize().shortValue());
            }
            xfont.setBold(font.isBold());
            if (font.getColor() != null) {
                Color color = font.getColor();
                if (xfont instanceof XSSFFont) {
                    ((XSSFFont) xfont).setColor(new XSSFColor(color.toRgb(), null));
                } else {
                    xfont.setColor(((HSSFWorkbook) wb).getCustomPalette().findSimilarColor(color.getR(), color.getG(), color.getB()).getIndex());
                }
            }
            cs.setFont(xfont);
            cs.setShrinkToFit(Boolean.TRUE.equals(style.m_ShrinkToFit));
            cs.setWrapText(style.isTextWrapped());
            Integer alignment = style.getHorizontalAlignment();
            if (alignment != null) {
                // Any alignment other than centre or right is saved as left.
                cs.setAlignment(alignment == Style.ALIGN_CENTER ? HorizontalAlignment.CENTER
                        : alignment == Style.ALIGN_RIGHT ? HorizontalAlignment.RIGHT : HorizontalAlignment.LEFT);
            }
            if (style.getCustom() != null) {
                cs.setDataFormat(wb.createDataFormat().getFormat(style.getCustom()));
            }
            // Only which sides have a border is kept: each is saved thin, dropping the line style
            // and colour the library would write.
            if (style.getBorders().containsKey(Style.BORDER_TOP)) {
                cs.setBorderTop(BorderStyle.THIN);
            }
            if (style.getBorders().containsKey(Style.BORDER_BOTTOM)) {
                cs.setBorderBottom(BorderStyle.THIN);
            }
            if (style.getBorders().containsKey(Style.BORDER_LEFT)) {
                cs.setBorderLeft(BorderStyle.THIN);
            }
            if (style.getBorders().containsKey(Style.BORDER_RIGHT)) {
                cs.setBorderRight(BorderStyle.THIN);
            }
            return cs;
        });
    }

    private static String rgb(Color color) {
        return color == null ? "" : color.getR() + "," + color.getG() + "," + color.getB();
    }

    private static void writeSheetSetup(org.apache.poi.ss.usermodel.Workbook wb, Sheet sheet, Worksheet worksheet, int rowsPerPage) {
        CreationHelper helper = wb.getCreationHelper();
        for (HyperlinkCollection.Hyperlink link : worksheet.getHyperlinks().getLinks()) {
            try {
                Hyperlink hyperlink = helper.createHyperlink(HyperlinkType.URL);
                hyperlink.setAddress(link.m_Address);
                sheet.getRow(link.m_Row).getCell(link.m_Column).setHyperlink(hyperlink);
            } catch (IllegalArgumentException e) {
                // An address that is no URL stays plain text.
            }
        }
        PageSetup pageSetup = worksheet.getPageSetup();
        sheet.getHeader().setLeft(text(pageSetup.getHeader(0)));
        sheet.getHeader().setCenter(text(pageSetup.getHeader(1)));
        sheet.getHeader().setRight(text(pageSetup.getHeader(2)));
        sheet.getFooter().setLeft(text(pageSetup.getFooter(0)));
        sheet.getFooter().setCenter(text(pageSetup.getFooter(1)));
        sheet.getFooter().setRight(text(pageSetup.getFooter(2)));
        // These are fixed manual breaks, one every rowsPerPage rows: with 50 and a last row index
        // of 120, r takes 50 and 100, so breaks go after rows 49 and 99.
        for (int r = rowsPerPage; r <= worksheet.getCells().getMaxRow(); r += rowsPerPage) {
            sheet.setRowBreak(r - 1);
        }
    }

    private static String text(String text) {
        return text == null ? "" : text;
    }

    private static void writePicture(org.apache.poi.ss.usermodel.Workbook wb, Drawing<?> drawing, Worksheet.Picture picture) throws IOException {
        boolean jpeg = picture.m_Data.length > 1 && (picture.m_Data[0] & 0xFF) == 0xFF && (picture.m_Data[1] & 0xFF) == 0xD8;
        int index = wb.addPicture(picture.m_Data, jpeg ? org.apache.poi.ss.usermodel.Workbook.PICTURE_TYPE_JPEG
                : org.apache.poi.ss.usermodel.Workbook.PICTURE_TYPE_PNG);
        ClientAnchor anchor = wb.getCreationHelper().createClientAnchor();
        anchor.setCol1(picture.m_Column);
        anchor.setRow1(picture.m_Row);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture.m_Data));
        org.apache.poi.ss.usermodel.Picture xpicture = drawing.createPicture(anchor, index);
        // An image that ImageIO cannot read keeps its natural size instead of the requested width
        // and height.
        if (image != null) {
            xpicture.resize((double) picture.m_Width / image.getWidth(), (double) picture.m_Height / image.getHeight());
        }
    }

    private static void writeDataBars(XSSFSheet sheet, ConditionalFormattingCollection formats) {
        XSSFSheetConditionalFormatting scf = sheet.getSheetConditionalFormatting();
        for (FormatConditionCollection fcc : formats.m_Items) {
            CellRangeAddress[] ranges = fcc.getAreas().stream()
                    .map(a -> new CellRangeAddress(a.StartRow, a.EndRow, a.StartColumn, a.EndColumn)).toArray(CellRangeAddress[]::new);
            for (FormatCondition condition : fcc.getConditions()) {
                DataBar bar = condition.getDataBar();
                XSSFConditionalFormattingRule rule = scf.createConditionalFormattingRule(new XSSFColor(bar.getColor().toRgb(), null));
                XSSFDataBarFormatting format = rule.getDataBarFormatting();
                // Only a numeric maximum is written, and a bound of any other kind keeps POI's
                // default threshold, where the library writes it as set.
                if (bar.getMaxCfvo().getValue() instanceof Number) {
                    format.getMaxThreshold().setRangeType(RangeType.NUMBER);
                    format.getMaxThreshold().setValue(((Number) bar.getMaxCfvo().getValue()).doubleValue());
                }
                format.setWidthMax(bar.getMaxLength());
                scf.addConditionalFormatting(ranges, rule);
            }
        }
    }

    /**
     * Chart and plot area fills, borders and fonts and the category axis type are not saved,
     * though the library writes them; only placement, legend, series ranges and bar colours reach
     * the file.
     */
    private static void writeChart(XSSFSheet sheet, XSSFDrawing drawing, Chart chart) {
        CellArea placement = chart.getPlacement();
        XSSFChart xchart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, placement.StartColumn, placement.StartRow,
                placement.EndColumn, placement.EndRow));
        if (chart.getShowLegend()) {
            xchart.getOrAddLegend().setPosition(LegendPosition.BOTTOM);
        }
        // Every chart is written as clustered columns whatever its stored type, where the library
        // draws the type it was created with.
        XDDFBarChartData data = (XDDFBarChartData) xchart.createData(ChartTypes.BAR,
                xchart.createCategoryAxis(AxisPosition.BOTTOM), xchart.createValueAxis(AxisPosition.LEFT));
        data.setBarDirection(BarDirection.COL);
        SeriesCollection series = chart.getNSeries();
        XDDFDataSource<String> categories = XDDFDataSourcesFactory.fromStringCellRange(sheet, range(series.getCategoryArea()));
        for (int s = 0; s < series.getCount(); s++) {
            XDDFChartData.Series xseries = data.addSeries(categories,
                    XDDFDataSourcesFactory.fromNumericCellRange(sheet, range(series.get(s).getValuesArea())));
            ChartPointCollection points = series.get(s).getPoints();
            for (int p = 0; p < points.getCount(); p++) {
                Color color = points.get(p).getArea().getForegroundColor();
                if (color != null) {
                    xseries.getDataPoint(p).setFillProperties(new XDDFSolidFillProperties(XDDFColor.from(color.toRgb())));
                }
            }
        }
        xchart.plot(data);
    }

    private static CellRangeAddress range(CellArea area) {
        return new CellRangeAddress(area.StartRow, area.EndRow, area.StartColumn, area.EndColumn);
    }
}
