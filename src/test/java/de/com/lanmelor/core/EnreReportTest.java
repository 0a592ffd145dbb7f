/*
 * Runs Enre's execute as the host does, over an in-memory store, and reads the written invoice
 * back: xlsx and xls through Apache POI, pdf through PDFBox text extraction. settings builds a run
 * over the month before the reference date with all columns shown and seven configured price
 * brackets, and each test changes a few keys. run reads DATA, creates and loads the items,
 * executes with the same HostConfiguration and returns the file the output item computed. cell
 * returns numbers as Double and other cells as strings, so expected lists mix 1.0 with text.
 * Assertions address cells by fixed row and column, so any layout change moves every coordinate
 * used here.
 */
package de.com.lanmelor.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.host.HistoryStore;
import de.janitza.pasw.host.HostConfiguration;
import de.janitza.pasw.host.HostDataProvider;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enre writing the invoice as the host runs it, read back from the written file. With all
 * columns on, a position row holds the number in column 0, the cost centre in 2, the measured
 * value in 11, start and end value in 16 and 19, the price in 22 and the total in 28; the table
 * starts in row 23, and fixed costs and the total have their amount in column 26.
 */
class EnreReportTest {

    /**
     * October 2026: E counts 400 kWh (90 kWh an hour before the start, 480 kWh at the last
     * reading), Q 300 kvarh, P peaks at 30 kW with a 15 kW average, QP at 8 kvar with 4 kvar,
     * Gas grows by 120 m3 and Heat by 6000 kWh. D counts 1 kWh a day from 2025 to March 2026.
     */
    private static final String DATA = "device;1;Main\n"
            + "value;1;E;Wh;ACTIVE_ENERGY\nvalue;1;Q;varh;REACTIVE_ENERGY\nvalue;1;P;W;ACTIVE_POWER\nvalue;1;QP;var;REACTIVE_POWER\n"
            + "value;1;Gas;m3;CONSUMPTION\nvalue;1;Heat;kWh;CONSUMPTION\nvalue;1;D;Wh;ACTIVE_ENERGY\n"
            + "reading;1;E;2026-09-30T23:30;90000;90000\nreading;1;E;2026-10-01T00:00;100000;100000\n"
            + "reading;1;E;2026-10-31T23:00;480000;480000\nreading;1;E;2026-11-01T00:00;500000;500000\n"
            + "reading;1;Q;2026-10-01T00:00;0;0\nreading;1;Q;2026-11-01T00:00;300000;300000\n"
            + "reading;1;P;2026-10-05T12:00;10000;30000\nreading;1;P;2026-10-20T12:00;20000;25000\n"
            + "reading;1;QP;2026-10-05T12:00;4000;8000\n"
            + "reading;1;Gas;2026-10-01T00:00;1500;1500\nreading;1;Gas;2026-11-01T00:00;1620;1620\n"
            + "reading;1;Heat;2026-10-01T00:00;20000;20000\nreading;1;Heat;2026-11-01T00:00;26000;26000\n"
            + "series;1;D;2025-01-01T00:00;2026-04-02T00:00;1440;0;1000\n";

    /**
     * JUnit gives each test a fresh directory, so written files never outlive one test.
     */
    @TempDir
    Path m_Dir;

    /**
     * Settings of a run over October 2026 with every column shown, each position given as
     * "cost centre, bracket, measured value[, reference value]".
     */
    private Properties settings(String... positions) {
        // Brackets: 1 at 0.25 with default type; 2 active power at maximum for 10; 3 active power
        // on average for 4; 4 reactive energy with cos phi 0.9 for 0.5; 5 user defined in base
        // unit for 2; 6 user defined at the M prefix for 30; 7 power at maximum with cos phi 0.8
        // for 10. Fixed costs start off.
        Properties settings = new Properties();
        String[] pairs = {"TimePeriod.TimeRange", "LAST_MONTH", "TimePeriod.ReferenceDate", "2026-11-15",
            "OutputFile.Folder", m_Dir.toString(), "OutputFile.Name", "invoice",
            "Enre.OptionsOverview.StartValueActive", "true", "Enre.OptionsOverview.EndValueActive", "true",
            "Enre.FixedCosts.FixedCost1Active", "false", "Enre.FixedCosts.FixedCost2Active", "false",
            "Enre.PriceBrackets.Price1", "0.25",
            "Enre.PriceBrackets.Typ2", "3", "Enre.PriceBrackets.UnitEnergy2", "1", "Enre.PriceBrackets.Price2", "10",
            "Enre.PriceBrackets.Typ3", "3", "Enre.PriceBrackets.UnitEnergy3", "0", "Enre.PriceBrackets.Price3", "4",
            "Enre.PriceBrackets.Typ4", "1", "Enre.PriceBrackets.CosPhi4", "0.9", "Enre.PriceBrackets.Price4", "0.5",
            "Enre.PriceBrackets.Typ5", "6", "Enre.PriceBrackets.Unit5", "0", "Enre.PriceBrackets.Price5", "2",
            "Enre.PriceBrackets.Typ6", "6", "Enre.PriceBrackets.Unit6", "2", "Enre.PriceBrackets.Price6", "30",
            "Enre.PriceBrackets.Typ7", "3", "Enre.PriceBrackets.UnitEnergy7", "1", "Enre.PriceBrackets.CosPhi7", "0.8",
            "Enre.PriceBrackets.Price7", "10"};
        // Keys sit at even indices and their values right after them.
        for (int i = 0; i < pairs.length; i += 2) {
            settings.setProperty(pairs[i], pairs[i + 1]);
        }
        settings.setProperty("Enre.Positions.Count", String.valueOf(positions.length));
        for (int i = 0; i < positions.length; i++) {
            // Splitting on ", " means a description must not contain a comma and space; with only
            // three parts the reference value is set empty.
            String[] p = positions[i].split(", ");
            settings.setProperty("Enre.Positions.Description." + i, p[0]);
            settings.setProperty("Enre.Positions.PriceBracket." + i, p[1]);
            settings.setProperty("Enre.Positions.MeasuredValue." + i, p[2]);
            settings.setProperty("Enre.Positions.ReferenceValue." + i, p.length > 3 ? p[3] : "");
        }
        return settings;
    }

    /**
     * Runs Enre as the host does and returns the written file.
     */
    private File run(Properties settings) throws Exception {
        HistoryStore store = HistoryStore.read(new StringReader(DATA));
        Enre enre = new Enre();
        List<IConfigurationItem> items = enre.createConfigurationItems(new HostDataProvider(null, store));
        HostConfiguration conf = new HostConfiguration(items, settings);
        items.forEach(item -> item.load(conf));
        enre.execute(conf);
        // The name comes from the output file item after execute, so extension and file action are
        // already applied.
        return new File(((ConfigurationItemOutputFile) conf.getConfigurationItem(ConfigurationItemOutputFile.class)).getComputedFilename());
    }

    private Sheet sheet(Properties settings) throws Exception {
        // WorkbookFactory picks the format from the file's content, so xls and xlsx open alike.
        try (Workbook workbook = WorkbookFactory.create(run(settings))) {
            return workbook.getSheetAt(0);
        }
    }

    private static Object cell(Sheet sheet, int row, int column) {
        Cell cell = sheet.getRow(row).getCell(column);
        return cell.getCellType() == org.apache.poi.ss.usermodel.CellType.NUMERIC ? (Object) cell.getNumericCellValue() : cell.getStringCellValue();
    }

    private static List<Object> column(Sheet sheet, int column, int firstRow, int lastRow) {
        List<Object> values = new ArrayList<>();
        for (int r = firstRow; r <= lastRow; r++) {
            values.add(cell(sheet, r, column));
        }
        return values;
    }

    @Test
    void invoiceIsWrittenWithPositionsFixedCostsAndTotal() throws Exception {
        // Energy bills E on bracket 1 and Peak bills P on bracket 2; fixed cost 1 is absolute 50,
        // fixed cost 2 is 10 %.
        Properties settings = settings("Energy, 1, E", "Peak, 2, P");
        settings.setProperty("Enre.FixedCosts.FixedCost1Active", "true");
        settings.setProperty("Enre.FixedCosts.Price1", "50");
        settings.setProperty("Enre.FixedCosts.FixedCost2Active", "true");
        settings.setProperty("Enre.FixedCosts.Percent2", "10");
        Sheet sheet = sheet(settings);

        assertEquals("Period: 01.10.2026 - 31.10.2026", cell(sheet, 21, 0));
        // Energy: 500000 − 100000 Wh at the period's bounds is 400 kWh, times 0.25 gives 100;
        // start 90 and end 480 come from the readings the class data names.
        assertEquals(List.of(1.0, "Energy", 400.0, 90.0, 480.0, 0.25, "EUR/kWh", 100.0),
                List.of(cell(sheet, 23, 0), cell(sheet, 23, 2), cell(sheet, 23, 11), cell(sheet, 23, 16), cell(sheet, 23, 19),
                        cell(sheet, 23, 22), cell(sheet, 23, 25), cell(sheet, 23, 28)));
        // P peaks at 30000 W, shown as 30 kW; 30 × 10 gives 300.
        assertEquals(List.of(30.0, 10.0, "EUR/kW", 300.0), List.of(cell(sheet, 24, 11), cell(sheet, 24, 22), cell(sheet, 24, 25), cell(sheet, 24, 28)));
        assertEquals(List.of("Basic charge:", "Value added tax 10.0%:", "Total"), column(sheet, 19, 26, 28));
        // 10 % of positions 400 plus the basic charge 50 gives 45, and 100 + 300 + 50 + 45 gives
        // 495.
        assertEquals(List.of(50.0, 45.0, 495.0), column(sheet, 26, 26, 28));
    }

    @Test
    void xlsAndPdfAreWrittenToo() throws Exception {
        Properties settings = settings("Energy, 1, E");
        settings.setProperty("OutputFile.Extension", "xls");
        settings.setProperty("OutputFile.FileAction", "AppendDate");
        assertEquals(100.0, cell(sheet(settings), 23, 28));
        assertTrue(m_Dir.resolve("invoice_" + LocalDate.now() + ".xls").toFile().isFile());
        // Override returns to the plain name before the PDF run.
        settings.setProperty("OutputFile.FileAction", "Override");

        settings.setProperty("OutputFile.Extension", "pdf");
        try (PDDocument pdf = Loader.loadPDF(run(settings))) {
            String text = new PDFTextStripper().getText(pdf);
            // In the PDF text the columns are separated by three spaces, amounts have two decimals
            // and the price four.
            assertTrue(text.contains("1   Energy   400.00 kWh   90.0 kWh   480.0 kWh   0.2500   EUR/kWh   100.00 EUR"), text);
        }
    }

    @Test
    void reactiveValuesAreDeductedByCosPhi() throws Exception {
        // Energy: 300 kvarh less 400 kWh times 0.48 (cos phi 0.9). Power: a 30 kW peak less the
        // 8 kvar peak times 0.75 (cos phi 0.8).
        Sheet sheet = sheet(settings("A reactive, 4, Q, E", "B power, 7, P, QP"));
        // Energy: 300 − 400 × 0.48 = 108 kvarh, times 0.5 gives 54; power: 30 − 8 × 0.75 = 24,
        // times 10 gives 240. The fourth part of each position names the reference value.
        assertEquals(List.of(108.0, 24.0), column(sheet, 11, 23, 24));
        assertEquals(List.of(54.0, 240.0), column(sheet, 28, 23, 24));
    }

    @Test
    void powerIsBilledAtMaximumOrAverageWithoutStartAndEnd() throws Exception {
        Sheet sheet = sheet(settings("A max, 2, P", "B avg, 3, P"));
        // P's maxima 30000 and 25000 W give 30 kW; its averages 10000 and 20000 W give 15 kW; 30 ×
        // 10 = 300 and 15 × 4 = 60.
        assertEquals(List.of(30.0, 15.0), column(sheet, 11, 23, 24));
        assertEquals(List.of(300.0, 60.0), column(sheet, 28, 23, 24));
        // Power positions leave the start value column blank.
        assertEquals(org.apache.poi.ss.usermodel.CellType.BLANK, sheet.getRow(23).getCell(16).getCellType());
    }

    @Test
    void otherUnitsBillTheDifferenceAndUserUnitsConvert() throws Exception {
        // Gas in its own unit; Heat counted in kWh and billed in MWh.
        Sheet sheet = sheet(settings("A gas, 5, Gas", "B heat, 6, Heat"));
        // Gas: 1620 − 1500 = 120 m3 in the value's own unit, times 2 gives 240.
        assertEquals(List.of(120.0, 1500.0, 1620.0, "EUR/m3", 240.0),
                List.of(cell(sheet, 23, 11), cell(sheet, 23, 16), cell(sheet, 23, 19), cell(sheet, 23, 25), cell(sheet, 23, 28)));
        // Heat: 26000 − 20000 = 6000 kWh becomes 6 MWh at unit index 2, times 30 gives 180.
        assertEquals(List.of(6.0, "EUR/MWh", 180.0), List.of(cell(sheet, 24, 11), cell(sheet, 24, 25), cell(sheet, 24, 28)));
    }

    @Test
    void relativeFixedCostsTakeOnlyEarlierAbsoluteOnes() throws Exception {
        // Positions 100: slot 1 10 % before the absolute 50 of slot 2 gives 10, after it 15.
        Properties settings = settings("Energy, 1, E");
        // Pairs of reference per slot: slots 1 and 3 take reference 1 and bill 10 %, slot 2 takes
        // 0 and bills the absolute 50.
        String[] slots = {"1", "1", "2", "0", "3", "1"};
        for (int i = 0; i < slots.length; i += 2) {
            settings.setProperty("Enre.FixedCosts.FixedCost" + (i / 2 + 1) + "Active", "true");
            settings.setProperty("Enre.FixedCosts.Reference" + (i / 2 + 1), slots[i + 1]);
            settings.setProperty("Enre.FixedCosts.Percent" + (i / 2 + 1), "10");
            settings.setProperty("Enre.FixedCosts.Price" + (i / 2 + 1), "50");
        }
        // Slot 1 sees only the positions, 10 % of 100 = 10; slot 3 sees 100 + 50, giving 15, and
        // not slot 1's 10; total 100 + 10 + 50 + 15 = 175.
        assertEquals(List.of(10.0, 50.0, 15.0, 175.0), column(sheet(settings), 26, 25, 28));
    }

    @Test
    void positionsAreSortedByCostCentreMeasuredValueOrTotal() throws Exception {
        // Measured in base units: Energy 400000 Wh, Peak 30000 W, Gas 120 m3; totals 100, 300, 240.
        Properties settings = settings("Peak, 2, P", "Gas, 5, Gas", "Energy, 1, E");
        List<List<Object>> orders = new ArrayList<>();
        // Sorting 0 orders by cost centre name, 1 by measured value descending (400000, 30000,
        // 120), 2 by total descending (300, 240, 100).
        for (String sorting : new String[]{"0", "1", "2"}) {
            settings.setProperty("Enre.OptionsOverview.Sorting", sorting);
            orders.add(column(sheet(settings), 2, 23, 25));
        }
        assertEquals(List.of(List.of("Energy", "Gas", "Peak"), List.of("Energy", "Peak", "Gas"), List.of("Peak", "Gas", "Energy")), orders);
    }

    @Test
    void tableBreaksToTheNextPageAndRepeatsItsHeader() throws Exception {
        // Rows 23 to 49 take 27 positions; the 28th starts page two below a repeated header.
        String[] positions = new String[30];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = String.format("Position %02d, 1, E", i + 1);
        }
        Properties settings = settings(positions);
        settings.setProperty("Enre.FixedCosts.FixedCost1Active", "true");
        Sheet sheet = sheet(settings);
        // Row 50 repeats the period line and row 51 the column header, so position 28 lands in row
        // 52 and keeps its running number 28.
        assertEquals("Position 27", cell(sheet, 49, 2));
        assertEquals("Period: 01.10.2026 - 31.10.2026", cell(sheet, 50, 0));
        assertEquals("Cost centre", cell(sheet, 51, 2));
        assertEquals(List.of("Position 28", 28.0), List.of(cell(sheet, 52, 2), cell(sheet, 52, 0)));
        // Positions 28 to 30 fill rows 52 to 54; the fixed cost and total follow in rows 56 and
        // 57.
        assertEquals(List.of("Basic charge:", "Total"), column(sheet, 19, 56, 57));
    }

    @Test
    void comparisonChartPairsDaysOfUnequalMonthsAndWeeksOfAQuarterAYearBefore() throws Exception {
        // February against January: days 29 to 31 exist only in the comparison column.
        Properties settings = settings("Daily, 1, D");
        // A reference date in March makes the last month February, compared with January.
        settings.setProperty("TimePeriod.ReferenceDate", "2026-03-10");
        settings.setProperty("Enre.Graphic.BarGraphTimeSel", "true");
        Sheet sheet = sheet(settings);
        // The comparison table's header lies 16 rows below the chart title in row 50; day d then
        // sits in row head + d.
        int head = 50 + 16;
        assertEquals(List.of("Last month, Daily (#1)", "Feb 2026", "Jan 2026"),
                List.of(cell(sheet, 50, 0), cell(sheet, head, 12), cell(sheet, head, 20)));
        // D counts 1 kWh a day, so each present day shows 1.0.
        assertEquals(List.of("Day 1", 1.0, 1.0), List.of(cell(sheet, head + 1, 6), cell(sheet, head + 1, 12), cell(sheet, head + 1, 20)));
        assertEquals(List.of("Day 28", "Day 29", "Day 31"), List.of(cell(sheet, head + 28, 6), cell(sheet, head + 29, 6), cell(sheet, head + 31, 6)));
        // February has no day 29, so its cell is blank while January's day 31 holds 1.0.
        assertEquals(org.apache.poi.ss.usermodel.CellType.BLANK, sheet.getRow(head + 29).getCell(12).getCellType());
        assertEquals(1.0, cell(sheet, head + 31, 20));
        // The chart holds two series, one per compared period.
        assertEquals(2, ((org.apache.poi.xssf.usermodel.XSSFSheet) sheet).getDrawingPatriarch().getCharts().get(0).getChartSeries().get(0).getSeriesCount());

        // Q1 2026 against Q1 2025 week by week: weeks start on Sunday, so the first week holds
        // 1 to 3 January 2026 and 1 to 4 January 2025, and both quarters end after week 14.
        settings.setProperty("TimePeriod.ReferenceDate", "2026-04-10");
        // Comparison mode 1 compares the last quarter with the same quarter a year before.
        settings.setProperty("TimePeriod.TimeRange", "LAST_QUARTER");
        settings.setProperty("Enre.Graphic.ComparisonMode", "1");
        sheet = sheet(settings);
        assertEquals(List.of("Q1 2026", "Q1 2025"), List.of(cell(sheet, head, 12), cell(sheet, head, 20)));
        // Week 1 holds 3 days against 4, week 14 holds 3 days against 2, each at 1 kWh a day; both
        // quarters fill 90 days in 14 weeks, so no row follows.
        assertEquals(List.of("W1", 3.0, 4.0), List.of(cell(sheet, head + 1, 6), cell(sheet, head + 1, 12), cell(sheet, head + 1, 20)));
        assertEquals(List.of("W14", 3.0, 2.0), List.of(cell(sheet, head + 14, 6), cell(sheet, head + 14, 12), cell(sheet, head + 14, 20)));
        assertEquals(null, sheet.getRow(head + 15));
    }

    @Test
    void comparedWeeksNameTheirWeekYearAndQuartersKeepTheirLastDay() throws Exception {
        // 28 December 2025 to 3 January 2026 is week 1 of 2026; the week before is week 52.
        Properties settings = settings("Daily, 1, D");
        // In early January, the last week starts in December yet is named week 1 of the new year.
        settings.setProperty("TimePeriod.ReferenceDate", "2026-01-06");
        settings.setProperty("TimePeriod.TimeRange", "LAST_WEEK");
        settings.setProperty("Enre.Graphic.BarGraphTimeSel", "true");
        int head = 50 + 16;
        Sheet sheet = sheet(settings);
        assertEquals(List.of("W 1 2026", "W 52 2025"), List.of(cell(sheet, head, 12), cell(sheet, head, 20)));

        // Q2 against Q1 2026: the last week of Q1 holds 29 to 31 March.
        settings.setProperty("TimePeriod.ReferenceDate", "2026-08-10");
        settings.setProperty("TimePeriod.TimeRange", "LAST_QUARTER");
        sheet = sheet(settings);
        assertEquals(List.of("Q2 2026", "Q1 2026"), List.of(cell(sheet, head, 12), cell(sheet, head, 20)));
        // Row 14 is labelled "Week 14" here, not "W14", and the earlier quarter's last week holds
        // 3 days, so 3.0.
        assertEquals(List.of("Week 14", 3.0), List.of(cell(sheet, head + 14, 6), cell(sheet, head + 14, 20)));
    }
}
