/*
 * Stand-in for the host: an output format that the output-file item offers.
 */
package de.janitza.pasw.configurationitems.spi;

public final class FileExtensionDescription {

    private final String m_Extension;
    private final String m_Description;

    private FileExtensionDescription(String extension, String description) {
        m_Extension = extension;
        m_Description = description;
    }

    public static FileExtensionDescription createExcel2007() {
        return new FileExtensionDescription("xlsx", "Excel 2007");
    }

    public static FileExtensionDescription createExcel97_2003() {
        return new FileExtensionDescription("xls", "Excel 97-2003");
    }

    public static FileExtensionDescription createPDF() {
        return new FileExtensionDescription("pdf", "PDF");
    }

    public String getExtension() {
        return m_Extension;
    }

    public String getDescription() {
        return m_Description;
    }
}
