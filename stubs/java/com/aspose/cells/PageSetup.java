/*
 * Stand-in for the spreadsheet library: header and footer of a worksheet, each in three
 * sections (0 left, 1 centre, 2 right), as Excel header codes.
 */
package com.aspose.cells;

public class PageSetup {

    final String[] m_Headers = new String[3];
    final String[] m_Footers = new String[3];

    public void setHeader(int section, String text) {
        m_Headers[section] = text;
    }

    public void setFooter(int section, String text) {
        m_Footers[section] = text;
    }

    public String getHeader(int section) {
        return m_Headers[section];
    }

    public String getFooter(int section) {
        return m_Footers[section];
    }

    void copy(PageSetup source) {
        System.arraycopy(source.m_Headers, 0, m_Headers, 0, 3);
        System.arraycopy(source.m_Footers, 0, m_Footers, 0, 3);
    }
}
