/*
 * Stand-in for the spreadsheet library: a cell style. Only the properties set on it count
 * (the others stay null), so a style can be laid over a cell's own style. A style given a name
 * is registered in its workbook as a live named style.
 */
package com.aspose.cells;

import java.util.HashMap;
import java.util.Map;

public class Style {

    /**
     * Alignment codes as the report uses them: 1 centre, 7 left, 8 right.
     */
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_LEFT = 7;
    public static final int ALIGN_RIGHT = 8;

    /**
     * Border codes: 1 left, 2 right, 4 top, 8 bottom.
     */
    public static final int BORDER_LEFT = 1;
    public static final int BORDER_RIGHT = 2;
    public static final int BORDER_TOP = 4;
    public static final int BORDER_BOTTOM = 8;

    private final Workbook m_Workbook;
    private String m_Name;
    Font m_Font = new Font();
    Boolean m_ShrinkToFit;
    Boolean m_TextWrapped;
    Integer m_HorizontalAlignment;
    String m_Custom;
    final Map<Integer, Color> m_Borders = new HashMap<>();

    Style(Workbook workbook) {
        m_Workbook = workbook;
    }

    public Font getFont() {
        return m_Font;
    }

    public void setShrinkToFit(boolean value) {
        m_ShrinkToFit = value;
    }

    public void setTextWrapped(boolean value) {
        m_TextWrapped = value;
    }

    public boolean isTextWrapped() {
        return Boolean.TRUE.equals(m_TextWrapped);
    }

    public void setHorizontalAlignment(int alignment) {
        m_HorizontalAlignment = alignment;
    }

    public Integer getHorizontalAlignment() {
        return m_HorizontalAlignment;
    }

    /**
     * Sets the number format.
     */
    public void setCustom(String format) {
        m_Custom = format;
    }

    public String getCustom() {
        return m_Custom;
    }

    /**
     * Sets one border; only thin lines (line style 1) are drawn.
     */
    public void setBorder(int borderType, int lineStyle, Color color) {
        m_Borders.put(borderType, color);
    }

    public Map<Integer, Color> getBorders() {
        return m_Borders;
    }

    public String getName() {
        return m_Name;
    }

    public void setName(String name) {
        m_Name = name;
        m_Workbook.m_NamedStyles.put(name, this);
    }

    /**
     * A copy of this style's state, without its name.
     */
    Style copy() {
        Style copy = new Style(m_Workbook);
        copy.merge(this);
        return copy;
    }

    /**
     * Takes over every property that other sets.
     */
    void merge(Style other) {
        m_Font.merge(other.m_Font);
        m_ShrinkToFit = other.m_ShrinkToFit != null ? other.m_ShrinkToFit : m_ShrinkToFit;
        m_TextWrapped = other.m_TextWrapped != null ? other.m_TextWrapped : m_TextWrapped;
        m_HorizontalAlignment = other.m_HorizontalAlignment != null ? other.m_HorizontalAlignment : m_HorizontalAlignment;
        m_Custom = other.m_Custom != null ? other.m_Custom : m_Custom;
        m_Borders.putAll(other.m_Borders);
    }
}
