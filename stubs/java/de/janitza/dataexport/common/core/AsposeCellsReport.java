/*
 * Stand-in for the host's data export library: base of a report written as a workbook. It opens
 * the template from the class path beside a new empty workbook, keeps the page length, places
 * pictures, names cell ranges and saves the workbook by the output file's extension.
 */
package de.janitza.dataexport.common.core;

import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;

import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.value.core.api.IValue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.List;

import org.apache.poi.ss.util.CellRangeAddress;
import org.netbeans.api.project.Project;

public abstract class AsposeCellsReport {

    protected final Project m_Project;
    protected final String m_OutputFilename;
    protected final FileAction m_FileAction;
    protected Workbook m_Template;
    protected Workbook m_Workbook;
    protected int m_RowsPerPage = 50;

    protected AsposeCellsReport(Project project, String outputFilename, FileAction fileAction) {
        m_Project = project;
        m_OutputFilename = outputFilename;
        m_FileAction = fileAction;
    }

    public abstract void execute(List<IValue> values) throws Exception;

    protected void openWorkbook(String templateResource) throws IOException {
        try (InputStream in = AsposeCellsReport.class.getResourceAsStream(templateResource)) {
            if (in == null) {
                throw new IOException("Template not found: " + templateResource);
            }
            m_Template = new Workbook(in);
        }
        m_Workbook = new Workbook();
    }

    protected void setRowsPerPage(int rows) {
        m_RowsPerPage = rows;
    }

    /**
     * rowId where it starts a page, else the first row of the next page.
     */
    protected int getNextPageRowId(int rowId) {
        return rowId % m_RowsPerPage == 0 ? rowId : (rowId / m_RowsPerPage + 1) * m_RowsPerPage;
    }

    /**
     * Places a base64 picture (optionally a "data:...;base64," address) at row and column,
     * width and height in pixels.
     */
    protected void addBase64DataImageToWorksheet(Worksheet worksheet, int row, int column, String data, int width, int height) {
        byte[] bytes = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
        worksheet.addPicture(row, column, bytes, width, height);
    }

    /**
     * A1 name of a cell range, for example "R18:R30" for rows 17 to 29 of column 17.
     */
    public static String getAreaName(int firstRow, int firstColumn, int lastRow, int lastColumn) {
        return new CellRangeAddress(firstRow, lastRow, firstColumn, lastColumn).formatAsString();
    }

    /**
     * Saves the workbook under the output file name (Override and AppendDate both write it, the
     * date already being in the name), in the format its extension names.
     */
    protected void closeWorkbook() throws IOException {
        File parent = new File(m_OutputFilename).getAbsoluteFile().getParentFile();
        parent.mkdirs();
        m_Workbook.save(m_OutputFilename, m_RowsPerPage);
    }
}
