/*
 * Stand-in for the spreadsheet library (not served by any registry): an RGB colour.
 */
package com.aspose.cells;

public final class Color {

    private final int m_R;
    private final int m_G;
    private final int m_B;

    private Color(int r, int g, int b) {
        m_R = r;
        m_G = g;
        m_B = b;
    }

    /**
     * No alpha is kept here, while the library's Color also carries one, opaque for these
     * factories.
     */
    public static Color fromArgb(int r, int g, int b) {
        return new Color(r, g, b);
    }

    public static Color getBlack() {
        return new Color(0, 0, 0);
    }

    public static Color getWhite() {
        return new Color(255, 255, 255);
    }

    public int getR() {
        return m_R;
    }

    public int getG() {
        return m_G;
    }

    public int getB() {
        return m_B;
    }

    public byte[] toRgb() {
        return new byte[]{(byte) m_R, (byte) m_G, (byte) m_B};
    }
}
