/*
 * Stand-in for the spreadsheet library: the links of a worksheet, each on one cell.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class HyperlinkCollection {

    /**
     * A link's cell and address.
     */
    public static class Hyperlink {
        public final int m_Row;
        public final int m_Column;
        public final String m_Address;

        Hyperlink(int row, int column, String address) {
            m_Row = row;
            m_Column = column;
            m_Address = address;
        }
    }

    final List<Hyperlink> m_Links = new ArrayList<>();

    public int add(int firstRow, int firstColumn, int totalRows, int totalColumns, String address) {
        m_Links.add(new Hyperlink(firstRow, firstColumn, address));
        return m_Links.size() - 1;
    }

    public void clear() {
        m_Links.clear();
    }

    public List<Hyperlink> getLinks() {
        return m_Links;
    }
}
