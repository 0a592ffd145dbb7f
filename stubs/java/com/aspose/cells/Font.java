/*
 * Stand-in for the spreadsheet library: a style's font. Unset properties stay null.
 */
package com.aspose.cells;

public class Font {

    String m_Name;
    Double m_Size;
    Boolean m_Bold;
    Color m_Color;

    public void setName(String name) {
        m_Name = name;
    }

    public void setSize(double size) {
        m_Size = size;
    }

    public void setBold(boolean bold) {
        m_Bold = bold;
    }

    public void setColor(Color color) {
        m_Color = color;
    }

    /**
     * Unset name and size give null here, unlike the library, where a fresh style's font reports
     * the workbook default.
     */
    public String getName() {
        return m_Name;
    }

    public Double getSize() {
        return m_Size;
    }

    public boolean isBold() {
        return Boolean.TRUE.equals(m_Bold);
    }

    public Color getColor() {
        return m_Color;
    }

    /**
     * Takes over the properties that other sets.
     */
    void merge(Font other) {
        m_Name = other.m_Name != null ? other.m_Name : m_Name;
        m_Size = other.m_Size != null ? other.m_Size : m_Size;
        m_Bold = other.m_Bold != null ? other.m_Bold : m_Bold;
        m_Color = other.m_Color != null ? other.m_Color : m_Color;
    }
}
