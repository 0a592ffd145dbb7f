/*
 * Stand-in for the spreadsheet library: one worksheet with its cells, page setup, links,
 * conditional formats, charts and pictures.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class Worksheet {

    /**
     * A picture placed with its upper left corner on a cell, size in pixels.
     */
    public static class Picture {
        public final int m_Row;
        public final int m_Column;
        public final byte[] m_Data;
        public final int m_Width;
        public final int m_Height;

        Picture(int row, int column, byte[] data, int width, int height) {
            m_Row = row;
            m_Column = column;
            m_Data = data;
            m_Width = width;
            m_Height = height;
        }
    }

    private final Workbook m_Workbook;
    private final String m_Name;
    private final Cells m_Cells;
    private final PageSetup m_PageSetup = new PageSetup();
    private final HyperlinkCollection m_Hyperlinks = new HyperlinkCollection();
    private final ConditionalFormattingCollection m_ConditionalFormattings = new ConditionalFormattingCollection();
    private final ChartCollection m_Charts = new ChartCollection();
    private final List<Picture> m_Pictures = new ArrayList<>();

    Worksheet(Workbook workbook, String name) {
        m_Workbook = workbook;
        m_Name = name;
        m_Cells = new Cells(workbook);
    }

    public Workbook getWorkbook() {
        return m_Workbook;
    }

    public String getName() {
        return m_Name;
    }

    public Cells getCells() {
        return m_Cells;
    }

    public PageSetup getPageSetup() {
        return m_PageSetup;
    }

    public HyperlinkCollection getHyperlinks() {
        return m_Hyperlinks;
    }

    public ConditionalFormattingCollection getConditionalFormattings() {
        return m_ConditionalFormattings;
    }

    public ChartCollection getCharts() {
        return m_Charts;
    }

    public List<Picture> getPictures() {
        return m_Pictures;
    }

    public void addPicture(int row, int column, byte[] data, int width, int height) {
        m_Pictures.add(new Picture(row, column, data, width, height));
    }

    /**
     * Takes over the cells, merges, column widths and page setup of source.
     */
    public void copy(Worksheet source) {
        m_Cells.copy(source.m_Cells);
        m_PageSetup.copy(source.m_PageSetup);
    }
}
