/*
 * Builds an energy billing worksheet from an Aspose Cells template. Each configured position is
 * measured over the chosen time range, priced and written as a table row, followed by fixed costs,
 * a grand total and optional graphics. execute runs a fixed sequence: the init methods compute the
 * column layout, the named styles and one PositionDataHolder per configured position. The write
 * methods then append blocks downward through the shared row cursor m_RowId. Sums gathered while
 * rows are written feed the relative fixed costs and the total, so the order of the write calls
 * matters. PositionDataHolder fetches its readings from the historical energy and measures
 * providers itself, scaling the report's millisecond range by 1_000_000 for every provider call.
 */
package de.com.lanmelor.core;

import com.aspose.cells.CellArea;
import com.aspose.cells.Cells;
import com.aspose.cells.Color;
import com.aspose.cells.DataBar;
import com.aspose.cells.FormatCondition;
import com.aspose.cells.FormatConditionCollection;
import com.aspose.cells.HyperlinkCollection;
import com.aspose.cells.PageSetup;
import com.aspose.cells.Style;
import com.aspose.cells.Worksheet;

import de.com.lanmelor.core.conf.CategoryType;
import de.com.lanmelor.core.conf.FixedCostsConfigurationItemImpl;
import de.com.lanmelor.core.conf.GraphicConfigurationItemImpl;
import de.com.lanmelor.core.conf.InformationConfigurationItemImpl;
import de.com.lanmelor.core.conf.OptionsOverviewConfigurationItemImpl;
import de.com.lanmelor.core.conf.PositionsConfigurationItemImpl;
import de.com.lanmelor.core.conf.PriceBracketsConfigurationItemImpl;
import de.janitza.dataexport.common.core.AsposeCellsReport;
import de.janitza.dataexport.common.core.TimerangeHelper;
import de.janitza.dataexport.common.core.ValueHelper;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalEnergyProvider;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import org.netbeans.api.project.Project;

public class EnreReport extends AsposeCellsReport
{

    /**
     * Names under which initStyles registers workbook styles. The writers fetch them with
     * getNamedStyle, so initStyles must run before any cell is styled.
     */
    static final String HEADER_STYLE_CENTER = "HeaderStyleCenter";
    static final String HEADER_STYLE_RIGHT = "HeaderStyleRight";
    static final String HEADER_STYLE_LEFT = "HeaderStyleLeft";
    static final String CELL_STYLE_RIGHT = "CellStyleRight";
    static final String CELL_STYLE_CENTER = "CellStyleCenter";
    static final String CELL_STYLE_AMOUNT_WITH_CUR =  "CellStyleAmountCur";
    static final String CELL_STYLE_AMOUNT =  "CellStyleAmount";
    static final String CELL_STYLE_LEFT = "CellStyleLeft";
    static final String CELL_STYLE_COUNT = "CellStyleCount";

    /**
     * Border-only named styles; the top one rules off the total row in writeTotal.
     */
    static final String BORDER_TOP_STYLE = "BorderTopStyle";
    static final String BORDER_LEFT_STYLE = "BorderLeftStyle";
    static final String BORDER_BOTTOM_STYLE = "BorderBottomStyle";
    static final String BORDER_RIGHT_STYLE = "BorderRightStyle";    

    /**
     * Used by PositionDataHolder for its readings and by initPositions for reference values, and
     * handed on to every chart.
     */
    final IHistoricalEnergyProvider m_HistoricalEnergyProv;
    final IHistoricalMeasuresProvider m_HistoricalMeasuresProv;
    /**
     * Report range in milliseconds, because the constructor divides the configured values by
     * 1_000_000. Provider calls multiply back by 1_000_000, and Date takes the millisecond value
     * directly.
     */
    long m_Start;
    long m_End;
    /**
     * One millisecond before m_End and used for the printed period, so an end falling exactly on
     * midnight prints the previous day as the last one.
     */
    long m_EndShow;
    /**
     * Picks how PositionDataHolder.getValue reads a position: an energy sum, a maximum or average
     * power, or the difference of two averaged readings.
     */
    enum UnitType
    {
        Unit_Energy,
        Unit_Power,
        Unit_Other
    }
    /**
     * Derived from the configured time range and passed to every chart.
     */
    int m_ReportType = 0;
    
    final ConfigurationItemDeviceList m_Devices;
    final InformationConfigurationItemImpl m_Information;
    final OptionsOverviewConfigurationItemImpl m_OptionsOverview;
    final FixedCostsConfigurationItemImpl m_FixedCosts;
    final PriceBracketsConfigurationItemImpl m_PriceBrackets;
    final GraphicConfigurationItemImpl m_Graphic;
    final PositionsConfigurationItemImpl m_Positions;
    final TimePeriodConfigItem m_Timerange;

    
    /**
     * Column bounds set by initConsts. Options fill rightward from m_PosLeft and leftward from
     * m_PosRight, which is exclusive. The other columns anchor the letterhead texts and the
     * fixed-cost label and amount spans.
     */
    private int m_PosLeft = 0;
    private int m_PosRight = 0;
    private int m_ColRecipient = 0;
    private int m_ColSender = 0;
    private int m_ColSenderPart2 = 0;
    private int m_ColFixedCosts = 0;
    private int m_ColFixedCostsPart2 = 0;
    /**
     * When false, the total option column, the fixed-cost block and the total row are all left
     * out.
     */
    boolean m_ShowTotal = true;
    
    /**
     * m_Worksheet is the sheet being written; m_TemplateWorksheet is only read, as the source of
     * rows copied in by writeInformation and writePositionHeader.
     */
    Worksheet m_Worksheet = null;
    Cells m_Cells = null;

    Worksheet m_TemplateWorksheet = null;
    
    /**
     * Next free row of the output sheet. Each write method starts here and moves it past what it
     * wrote, so the methods must run in execute's order.
     */
    int m_RowId = 0;
    /**
     * Running sums: the positions' sum feeds the relative fixed costs, and all three are added on
     * the total row.
     */
    double m_SumPositions = 0;
    double m_SumFixedCosts = 0;
    double m_SumRelativeCosts = 0;
    
    final String m_Currency;
    
    /**
     * Filled by initOptions and initPositions; both must be built before any write method iterates
     * them.
     */
    List<OptionDataHolder> listOptions;
    List<PositionDataHolder> listPositions;

    /**
     * Formats the start and end dates of the printed period line.
     */
    final SimpleDateFormat m_SDF = new SimpleDateFormat("dd.MM.yyyy");

    private ValueHelper m_ValueHelper;

    public EnreReport(IHistoricalEnergyProvider histEnergyProv,
                      IHistoricalMeasuresProvider histMeasuresProv,
                      Project project,
                      ConfigurationItemDeviceList cfgDevices,
                      PriceBracketsConfigurationItemImpl cfgPriceBrackets,
                      FixedCostsConfigurationItemImpl cfgFixedCosts,
                      PositionsConfigurationItemImpl cfgPositions,
                      InformationConfigurationItemImpl cfgInformation,
                      OptionsOverviewConfigurationItemImpl cfgOptionsOverview,
                      GraphicConfigurationItemImpl cfgGraphic,
                      TimePeriodConfigItem cfgTimerange,
                      String outputFilename,
                      FileAction fileAction)
    {
        super(project, outputFilename, fileAction);
        
        m_ValueHelper = new ValueHelper(project);

        m_HistoricalEnergyProv = histEnergyProv;
        m_HistoricalMeasuresProv = histMeasuresProv;
        
        m_Timerange = cfgTimerange;
        // Dividing by 1_000_000 turns the configured start and end into milliseconds for the rest
        // of the report.
        m_Start = cfgTimerange.calculateStartTime() / 1_000_000;
        m_End = cfgTimerange.calculateEndTime() / 1_000_000;
        m_EndShow = m_End - 1;    
        m_ReportType = TimerangeHelper.getReportTypeForTimeRange(cfgTimerange);

        m_Devices = cfgDevices;
        m_Information = cfgInformation;
        m_OptionsOverview = cfgOptionsOverview;
        m_FixedCosts = cfgFixedCosts;
        m_PriceBrackets = cfgPriceBrackets;
        m_Graphic = cfgGraphic;
        m_Positions = cfgPositions;

        // Currency text used in the amount format and in the per-unit price label, such as
        // EUR/kWh.
        m_Currency = cfgPriceBrackets.getCurrency().getValue();
        m_ShowTotal = m_OptionsOverview.getShowTotal().getValue();
    }

    @Override
    public void execute(List<IValue> values) throws Exception
    {
        // Each step relies on earlier ones. initConsts sets the bounds initOptions lays out from,
        // and the named styles exist before any writer asks for them. Positions are measured
        // before they are sorted, and writePositions fills m_SumPositions before writeFixedCosts
        // turns percentages into amounts.
        openWorkbook("/de/com/lanmelor-report/template.xlsx");

        initConsts();

        initWorkbook();
        initStyles();
        initOptions();
        initPositions();
        sortPositions();
        
        writeInformation();
        writePositionHeader();
        writePositions();
        writeFixedCosts();
        writeTotal();
        writeGraphics();
        
        // Every used column gets the same narrow width, so option spans, letterhead offsets and
        // fixed-cost spans, all counted in columns, form one regular grid.
        for(int i = 0 ; i <= m_Cells.getMaxColumn() ; i++){
            m_Cells.getColumns().get(i).setWidth(2.05);
        }

        closeWorkbook();
    }


    private void initConsts()
    {
        // m_RowsPerPage, read by getPositionRowsLeft, is set here. With m_PosRight at 33 the
        // option columns end at column 32, the same column where the fixed-cost amount span 26 to
        // 32 ends.
        setRowsPerPage(50);
        m_PosLeft = 0;
        m_PosRight = 33;
        m_ColRecipient = 3;
        m_ColSender = 23;
        m_ColSenderPart2 = 27;
        m_ColFixedCosts = 19;
        m_ColFixedCostsPart2 = 26;
    }
    
    private void initWorkbook() throws Exception
    {
        // The new sheet copies the template's first sheet and then loses its first 999 rows, so
        // its body starts empty. Each section later copies its own rows in from
        // m_TemplateWorksheet.
        m_TemplateWorksheet = m_Template.getWorksheets().get(0);
        m_Worksheet = m_Workbook.getWorksheets().add("EnRe");
        m_Worksheet.copy(m_TemplateWorksheet);
        m_Worksheet.getCells().deleteRows(0, 999); 
        m_Cells = m_Worksheet.getCells();

        // The page setup comes from the workbook's first sheet. A header item that is switched off
        // is removed by setting its section to null; enabled items keep whatever the copied setup
        // holds.
        PageSetup pageSetup = m_Workbook.getWorksheets().get(0).getPageSetup();

        // file in header
        if(!m_Information.getShowFileName().getValue())
        {
            pageSetup.setHeader(0, null);
        }
        // date in header
        if(!m_Information.getShowDate().getValue())
        {
            pageSetup.setHeader(1, null);
        }
        // page number in header
        if(!m_Information.getShowPageNumber().getValue())
        {
            pageSetup.setHeader(2, null);
        }
        // bank data in footer
        if(m_Information.getShowBank().getValue())
        {
            // The leading codes select Arial at 8 points, followed by the bank name and the
            // localized IBAN and BIC labels with their values.
            pageSetup.setFooter(1, "&\"Arial\"&8" 
                            + m_Information.getBank().getValue()
                            + " " + Bundle.Enre_Bank_IBAN() + ": " + m_Information.getIBAN().getValue()
                            + " " + Bundle.Enre_Bank_BIC() + ": " + m_Information.getBIC().getValue());
        }
    }

    private void initStyles()
    {
        // Each style is created unattached and registered under its name. Shrink-to-fit keeps long
        // values inside their merged spans instead of spilling over.
        Style headerStyle = m_Workbook.createStyle();
        headerStyle.getFont().setBold(true);
        headerStyle.setShrinkToFit(true);
        headerStyle.setHorizontalAlignment(1);
        headerStyle.setName(HEADER_STYLE_CENTER);

        Style headerStyleRight = m_Workbook.createStyle();
        headerStyleRight.getFont().setBold(true);
        headerStyleRight.setShrinkToFit(true);
        headerStyleRight.setHorizontalAlignment(8);
        headerStyleRight.setName(HEADER_STYLE_RIGHT);

        Style headerStyleLeft = m_Workbook.createStyle();
        headerStyleLeft.getFont().setBold(true);
        headerStyleLeft.setShrinkToFit(true);
        headerStyleLeft.setHorizontalAlignment(7);
        headerStyleLeft.setName(HEADER_STYLE_LEFT);

        Style cellStyleRight = m_Workbook.createStyle();
        cellStyleRight.setShrinkToFit(true);
        cellStyleRight.setHorizontalAlignment(8);
        cellStyleRight.setName(CELL_STYLE_RIGHT);

        Style cellStyleCenter = m_Workbook.createStyle();
        cellStyleCenter.setShrinkToFit(true);
        cellStyleCenter.setHorizontalAlignment(1);
        cellStyleCenter.setName(CELL_STYLE_CENTER);

        Style cellStyleLeft = m_Workbook.createStyle();
        cellStyleLeft.setShrinkToFit(true);
        cellStyleLeft.setHorizontalAlignment(7);
        cellStyleLeft.setName(CELL_STYLE_LEFT);

        Style cellStyleAmountCur = m_Workbook.createStyle();
        cellStyleAmountCur.setShrinkToFit(true);
        cellStyleAmountCur.setHorizontalAlignment(8);
        // With currency EUR the format reads #,##0.00 [$EUR], so 1234.5 shows as 1,234.50 EUR;
        // negatives take the second section with a leading minus.
        cellStyleAmountCur.setCustom("#,##0.00 [$" + m_Currency + "];-#,##0.00 [$" + m_Currency + "]");
        cellStyleAmountCur.setName(CELL_STYLE_AMOUNT_WITH_CUR);
        
        Style cellStyleAmount = m_Workbook.createStyle();
        cellStyleAmount.setHorizontalAlignment(1);
        cellStyleAmount.setShrinkToFit(true);
        // Unit prices show four decimals, so 0.2345 stays exact.
        cellStyleAmount.setCustom("#,##0.0000;-#,##0.0000");
        cellStyleAmount.setName(CELL_STYLE_AMOUNT);
        
        Style cellStyleCount = m_Workbook.createStyle();
        cellStyleCount.setHorizontalAlignment(1);
        cellStyleCount.setShrinkToFit(true);
        cellStyleCount.setCustom("#,##0.000;-#,##0.000");
        cellStyleCount.setName(CELL_STYLE_COUNT);

        Style borderTopStyle = m_Workbook.createStyle();
        borderTopStyle.setBorder(4, 1, Color.getBlack());
        borderTopStyle.setName(BORDER_TOP_STYLE);

        Style borderLeftStyle = m_Workbook.createStyle();
        borderLeftStyle.setBorder(1, 1, Color.getBlack());
        borderLeftStyle.setName(BORDER_LEFT_STYLE);

        Style borderBottomStyle = m_Workbook.createStyle();
        borderBottomStyle.setBorder(8, 1, Color.getBlack());
        borderBottomStyle.setName(BORDER_BOTTOM_STYLE);

        Style borderRightStyle = m_Workbook.createStyle();
        borderRightStyle.setBorder(2, 1, Color.getBlack());
        borderRightStyle.setName(BORDER_RIGHT_STYLE);
    }

    private void initOptions()
    {
        // Lays out the table columns. The position number takes the two leftmost columns, every
        // other enabled option is stacked leftward from m_PosRight, and the cost centre takes the
        // span left between. With every option on: total 28-32, unit 25-27, price 22-24, end value
        // 19-21, start value 16-18, measured value 11-15, cost centre 2-10.
        listOptions = new ArrayList<>();
        int posLeft = m_PosLeft;
        int posRight = m_PosRight;

        if(m_OptionsOverview.getShowPosition().getValue())
        {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = 2;
            odh.m_ColId = posLeft;
            odh.m_OptionId = 1;
            odh.m_Label = m_OptionsOverview.geDescPosition().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_CENTER;
            odh.m_CellStyleName = CELL_STYLE_CENTER;
            posLeft += odh.m_Size;
            listOptions.add(odh);
        }
        // Right-side options are placed in this sequence, so the first one added ends up
        // rightmost.
        if(m_ShowTotal)
        {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = 5;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = 8;
            odh.m_Label = m_OptionsOverview.getDescTotal().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_AMOUNT_WITH_CUR;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }
        if(m_OptionsOverview.getShowUnit().getValue())
        {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = 3;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = 7;
            odh.m_Label = m_OptionsOverview.getDescUnit().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_RIGHT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }
        if(m_OptionsOverview.getShowPrice().getValue())
        {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = 3;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = 6;
            odh.m_Label = m_OptionsOverview.getDescPrice().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_CENTER;
            odh.m_CellStyleName = CELL_STYLE_AMOUNT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }
        if(m_OptionsOverview.getShowEndValue().getValue())
        {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = 3;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = 5;
            odh.m_Label = m_OptionsOverview.getDescEndValue().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_RIGHT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }
        if(m_OptionsOverview.getShowStartValue().getValue())
        {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = 3;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = 4;
            odh.m_Label = m_OptionsOverview.getDescStartValue().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_RIGHT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }
        if(m_OptionsOverview.getShowPositionValue().getValue())      // measure value
        {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = 5;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = 3;
            odh.m_Label = m_OptionsOverview.getDescPositionValue().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_RIGHT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }
        {
            // Always added; its size absorbs every free column. With no other option enabled it
            // spans columns 0 to 32.
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = posRight - posLeft;
            odh.m_ColId = posLeft;
            odh.m_OptionId = 2;
            odh.m_Label = m_OptionsOverview.getDescCostCentre().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_LEFT;
            odh.m_CellStyleName = CELL_STYLE_LEFT;
            listOptions.add(odh);
        }

        // Cell placement comes from m_ColId alone, so this sort moves no column. It only sets the
        // order in which header and row cells are written.
        Comparator<OptionDataHolder> comp = (o1, o2) -> 
        {
            if (o1.m_ColId > o2.m_ColId)
            {
                return 1;
            }
            else if(o1.m_OptionId < o2.m_OptionId)
            {
                return -1;
            }
            return 0;
        };
        Collections.sort(listOptions, comp);
    }

    public void sortPositions()
    {
        // The configured index picks the order: 0 or any unknown value sorts by cost centre, 1 by
        // unconverted measured amount and 2 by total, both descending. It must run after
        // initPositions, which computes those figures.
        switch(m_OptionsOverview.getSorting().getValue())
        {
            case 0://cost centre
                Collections.sort(listPositions, new PositionComparatorByCostCentre());
                break;
            case 1://measured value
                Collections.sort(listPositions, new PositionComparatorByPositionValue());
                break;
            case 2://total costs
                Collections.sort(listPositions, new PositionComparatorByTotal());
                break;
            default:
                Collections.sort(listPositions, new PositionComparatorByCostCentre());
        }
    }

    private void initPositions()
    {
        // Builds one holder per configured position index, measuring its amount over the report
        // range and pricing it. A position with a reference value has a reactive share taken off
        // its amount.
        listPositions = new ArrayList<>();
        for(int i=0; i<m_Positions.getPositions().size(); i++)
        {
            PositionDataHolder pdh = new PositionDataHolder();
            // The price bracket index selects the unit, price, cos phi and max-or-average mode for
            // this position.
            int groupId = m_Positions.getPriceBracket(i).getValue();
            boolean energyMax = m_PriceBrackets.isEnergyMax(groupId);
            double pricePerUnit = m_PriceBrackets.getPrice(groupId).getValue();
            pdh.m_EnergyMax = energyMax;

            // Unit_Other is the fallback. If a bracket reports both energy and power, the power
            // check runs last and wins.
            pdh.m_UnitType = UnitType.Unit_Other;
            if(m_PriceBrackets.isUnitEnergy(groupId))
            {
                pdh.m_UnitType = UnitType.Unit_Energy;
            }
            if(m_PriceBrackets.isUnitPower(groupId))
            {
                pdh.m_UnitType = UnitType.Unit_Power;
            }

            pdh.m_CostCentre = m_Positions.getCostCentre(i).getValue();
            pdh.m_CosPhi = m_PriceBrackets.getCosPhi(groupId).getValue();

            pdh.m_MeasureIValue = m_Positions.getMeasuredValue(i).getValue();
            pdh.m_ReferenceIValue = m_Positions.getReferenceValue(i).getValue();
            // The bracket's unit selection indexes its own option list, and the chosen unit's
            // prefix sets the divisor; kWh gives 1000.
            pdh.m_Unit = m_PriceBrackets.getUnitOptions(groupId)[m_PriceBrackets.getUnit(groupId).getValue()];
            float conversionFactor = getConversionForUnit(pdh.m_Unit);
            //user defined unit?
            boolean unitUserDef = m_PriceBrackets.isUnitUserDefinded(groupId);
            if(unitUserDef)
            {
                // The device's own unit is read from the measured value, and a k, M or G prefix is
                // stripped, so kWh becomes Wh before the bracket's prefix is put back in front.
                String valueUnit = m_ValueHelper.getValueUnit(pdh.m_MeasureIValue);
                float conversionFactorForUserDev = getConversionForUnit(valueUnit);
                if(conversionFactorForUserDev > 1.0f)  //remove k/M/G/.... 
                {
                    valueUnit = valueUnit.substring(1);
                }
                // Converts from the device's own prefix to the bracket's prefix. A bracket unit
                // "MWh" on a device reporting "kWh" gives 1_000_000 / 1_000 = 1000, and the unit
                // becomes "M" plus "Wh"; an unprefixed bracket unit keeps "Wh".
                conversionFactor /= conversionFactorForUserDev;
                if(getConversionForUnit(pdh.m_Unit) == 1)
                {
                    pdh.m_Unit = valueUnit;
                }
                else
                {
                    pdh.m_Unit = pdh.m_Unit.charAt(0) + valueUnit;  // set conversion
                }
            }
            pdh.m_ThresholdActive = m_Positions.getThresholdValueActive(i).getValue();
            pdh.m_ThresholdValue = m_Positions.getThresholdValue(i).getValue();
            //init amount 
            double value = 0.0;
            IMeasureList ml = null;
            if(m_PriceBrackets.isUnitEnergy(groupId))
            {
                // Passing true also stores the start and end meter readings in the holder; they
                // are converted further down.
                value = pdh.getValue(m_Start, m_End, true);
                if(pdh.m_ReferenceIValue != null)
                {
                    double valueReactiveEnergy = m_HistoricalEnergyProv.getEnergyDouble(pdh.m_ReferenceIValue, m_Start * 1_000_000, m_End * 1_000_000);
                    if(Double.isNaN(valueReactiveEnergy))
                    {
                        valueReactiveEnergy = 0.0;
                    }
                    // Reactive factor tan(acos(cos phi)) rounded to two decimals. A cos phi of 0.9
                    // gives 0.4843, which rounds to 0.48, so 1000 active and 600 reactive give
                    // 1000 - 288 = 712.
                    double roundFactor = Math.round(Math.tan(Math.acos(pdh.m_CosPhi)) * Math.pow(10, 2)) / Math.pow(10, 2);
                    value -= (valueReactiveEnergy * roundFactor);
                }
            }
            else if(m_PriceBrackets.isUnitPower(groupId))
            {
                value = pdh.getValue(m_Start, m_End, true);
                if(pdh.m_ReferenceIValue != null)
                {
                    double valueReactivePower = 0.0;
                    // The reference is read as a maximum or an average to match the bracket's
                    // mode, and the same rounded cos phi factor scales it.
                    ml = m_HistoricalMeasuresProv.getValues(pdh.m_ReferenceIValue, m_Start * 1_000_000, m_End * 1_000_000);
                    if(energyMax)
                    {
                        valueReactivePower = ValueHelper.getValidMaxValue(ml, m_Start * 1_000_000, m_End * 1_000_000);
                    }
                    else
                    {
                        valueReactivePower = ValueHelper.getValidAvgValue(ml, m_Start * 1_000_000, m_End * 1_000_000);
                    }
                    if(Double.isNaN(valueReactivePower))
                    {
                        valueReactivePower = 0.0;
                    }
                    double roundFactor = Math.round(Math.tan(Math.acos(pdh.m_CosPhi)) * Math.pow(10, 2)) / Math.pow(10, 2);
                    value -= (valueReactivePower * roundFactor);
                }
            }
            else    //other unit
            {
                value = pdh.getValue(m_Start, m_End, true);
            }
            // The graphic and the measured-value sort use the absolute unconverted figure, while
            // m_Amount keeps the sign. For example, 712_000 Wh with unit kWh gives basis 712000
            // and amount 712.
            pdh.m_AmountBasis = Math.abs(value);    //amount basis (non converted) for graphic
            pdh.m_Amount = value / conversionFactor;
            pdh.m_ConversionFactor = conversionFactor;

            // Start and end readings are divided only for non-power brackets; for power brackets
            // getValueForPower has already set them to 0.
            if(!m_PriceBrackets.isUnitPower(groupId))   // power shouldn't be converted
            {
                if(conversionFactor != 1.0f)
                {
                  pdh.m_StartValue /= conversionFactor;
                  pdh.m_EndValue /= conversionFactor;
                }
            }

            // The price is per m_Unit, so the total follows from the converted amount: 712 kWh at
            // 0.25 gives 178.
            pdh.m_Price = (float)pricePerUnit;
            pdh.m_Total = pdh.m_Price * pdh.m_Amount;

            listPositions.add(pdh);
        }
    }

    /**
     * Returns the multiplier implied by the first character only: k gives 1000, M 1_000_000 and G
     * 1_000_000_000. An empty string or any other first character, such as W or m, gives 1.
     */
    public static int getConversionForUnit(String unit)
    {
        if(unit.isEmpty())
        {
            return 1;
        }
        char first = unit.charAt(0);
        switch(first)
        {
            case 'k':
                return 1_000;
            case 'M':
                return 1_000_000;
            case 'G':
                return 1_000_000_000;
            default:
                return 1;
        }
    }

    private void writeInformation() throws Exception
    {
        // Copies 23 template rows starting at template row 2 as the letterhead block. The writes
        // below fill cells at fixed offsets into it, and the cursor moves 21 rows on at the end.
        m_Cells.copyRows(m_TemplateWorksheet.getCells(), 2, m_RowId, m_ColSender);

        // write sender information
        if(m_Information.getShowSender().getValue())
        {
            // One line joining the four sender fields with spaces goes above the recipient block.
            // The same fields are also written one per row in the sender column.
            m_Cells.get(m_RowId + 6, m_ColRecipient).setValue(m_Information.getSender1().getValue()
                                                                + " " + m_Information.getSender2().getValue()
                                                                + " " + m_Information.getSender3().getValue()
                                                                + " " + m_Information.getSender4().getValue());
            m_Cells.get(m_RowId + 7, m_ColSender).setValue(m_Information.getSender1().getValue());
            m_Cells.get(m_RowId + 8, m_ColSender).setValue(m_Information.getSender2().getValue());
            m_Cells.get(m_RowId + 9, m_ColSender).setValue(m_Information.getSender3().getValue());
            m_Cells.get(m_RowId + 10, m_ColSender).setValue(m_Information.getSender4().getValue());
        }
        else
        {
            // Empty strings overwrite whatever the copied template rows held in these cells.
            m_Cells.get(m_RowId + 6, m_ColRecipient).setValue("");
            m_Cells.get(m_RowId + 7, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 8, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 9, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 10, m_ColSender).setValue("");
        }

        // write sender communication information
        if(m_Information.getShowPhone().getValue())
        {
            m_Cells.get(m_RowId + 11, m_ColSender).setValue(Bundle.Enre_Phone() + ":");
            m_Cells.get(m_RowId + 11, m_ColSenderPart2).setValue(m_Information.getPhone().getValue());
        }
        else
        {
            m_Cells.get(m_RowId + 11, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 11, m_ColSenderPart2).setValue("");
        }

        if(m_Information.getShowFax().getValue())
        {
            m_Cells.get(m_RowId + 12, m_ColSender).setValue(Bundle.Enre_Fax() + ":");
            m_Cells.get(m_RowId + 12, m_ColSenderPart2).setValue(m_Information.getFax().getValue());
        }
        else
        {
            m_Cells.get(m_RowId + 12, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 12, m_ColSenderPart2).setValue("");
        }
        if(m_Information.getShowEmail().getValue())
        {

            // Shrink-to-fit is added to the cell's copied style rather than replacing it, so the
            // rest of its template formatting stays.
            Style style =  m_Cells.get(m_RowId + 13, m_ColSenderPart2).getStyle();
            style.setShrinkToFit(true);
            m_Cells.get(m_RowId + 13, m_ColSenderPart2).setStyle(style, true);

            m_Cells.get(m_RowId + 13, m_ColSender).setValue(Bundle.Enre_Email() + ":");
            m_Cells.get(m_RowId + 13, m_ColSenderPart2).setValue(m_Information.getEmail().getValue());
        }
        else
        {
            m_Cells.get(m_RowId + 13, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 13, m_ColSenderPart2).setValue("");
        }

        HyperlinkCollection hyperlinks = m_Worksheet.getHyperlinks();
        if(m_Information.getShowWebsite().getValue())
        {
            Style style =  m_Cells.get(m_RowId + 14, m_ColSenderPart2).getStyle();
            style.setShrinkToFit(true);
            m_Cells.get(m_RowId + 14, m_ColSenderPart2).setStyle(style, true);

            m_Cells.get(m_RowId + 14, m_ColSender).setValue(Bundle.Enre_Website() + ":");
            m_Cells.get(m_RowId + 14, m_ColSenderPart2).setValue(m_Information.getWebsite().getValue());
            // The link covers one cell and uses the website text as its address.
            hyperlinks.add(m_RowId + 14, m_ColSenderPart2, 1, 1, m_Information.getWebsite().getValue());
        }
        else
        {
            m_Cells.get(m_RowId + 14, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 14, m_ColSenderPart2).setValue("");
            // clear removes every hyperlink on the worksheet, including any brought in with the
            // copied rows.
            hyperlinks.clear();
        }

        // write recipient information
        m_Cells.get(m_RowId + 7, m_ColRecipient).setValue(m_Information.getRecipient1().getValue() + "\n"
                                                                + m_Information.getRecipient2().getValue() + "\n"
                                                                + m_Information.getRecipient3().getValue() + "\n"
                                                                + m_Information.getRecipient4().getValue());
        // The recipient lines above share one cell, separated by newlines. The free text at offset
        // 16 gets wrapping added to its copied style so long text breaks across lines.
        Style style = m_Cells.get(m_RowId + 16, m_ColRecipient).getStyle();
        style.setTextWrapped(true);
        m_Cells.get(m_RowId + 16, m_ColRecipient).setStyle(style, true);
        m_Cells.get(m_RowId + 16, m_ColRecipient).setValue(m_Information.getTextfield().getValue());

        // write logo
        if(m_Information.getShowLogo().getValue() && m_Information.getLogo().getValue().length() != 0)
        {
            // The logo is drawn only when it is enabled and its data string is non-empty, anchored
            // at offset 3 in the sender column.
            addBase64DataImageToWorksheet(m_Worksheet, m_RowId + 3, m_ColSender,
                                          m_Information.getLogo().getValue(), 199, 62);
        }
        // The next section starts 21 rows below the block's first row.
        m_RowId += 21;
    }

    private void writePositionHeader() throws Exception
    {
        // insert header row
        m_Cells.copyRows(m_TemplateWorksheet.getCells(), 23, m_RowId, 2);

        // The header is two copied template rows: the period line from m_Start to m_EndShow in
        // dd.MM.yyyy, then the column labels.
        Date dateStart = new Date(m_Start);
        Date dateEnd = new Date(m_EndShow);

        m_Cells.get(m_RowId, 0).setStyle(m_Workbook.getNamedStyle(HEADER_STYLE_LEFT));
        m_Cells.get(m_RowId, 0).setValue(Bundle.Enre_EnreReport_Period() + ": " + m_SDF.format(dateStart) + " - " + m_SDF.format(dateEnd));

        for(OptionDataHolder odh : listOptions)
        {
            // Each label is merged across its option's span, so header and row cells line up
            // column for column.
            m_Cells.merge(m_RowId + 1, odh.m_ColId, 1, odh.m_Size);
            m_Cells.get(m_RowId + 1, odh.m_ColId).setValue(odh.m_Label);
            m_Cells.get(m_RowId + 1, odh.m_ColId).setStyle(m_Workbook.getNamedStyle(odh.m_HeaderStyleName), true);
        }
        // Moves past both header rows.
        m_RowId += 2;
    }

    private void writePositions() throws Exception
    {
        // Numbers rows from 1 in sorted order; the count carries on across pages.
        int pos = 1;
        for(PositionDataHolder position : listPositions)
        {
            // When the page is full, the cursor jumps to the next page and the column header is
            // repeated there before the row.
            if(getPositionRowsLeft(m_RowId) == 0)
            {
                m_RowId = getNextPageRowId(m_RowId);
                writePositionHeader();
            }
            //write position row
            position.m_RowId = m_RowId;
            // The row and number stored on the holder are read later by writeGraphicTableBars to
            // place each data bar.
            position.m_Pos = pos;
            writePositionRow(position);
            m_RowId++;
            pos++;
        }
    }

    private void writePositionRow(PositionDataHolder position)
    {
        // Every option cell is merged and styled first, then filled according to its option id.
        // m_SumPositions grows by the position's total even when the total column is hidden.
        for(OptionDataHolder option : listOptions)
        {
            m_Cells.merge(position.m_RowId, option.m_ColId, 1, option.m_Size);
            m_Cells.get(position.m_RowId, option.m_ColId).setStyle(m_Workbook.getNamedStyle(option.m_CellStyleName), true);
            
            if(option.m_OptionId == 1)  //write value according to option position id
            {
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_Pos);
            }
            else if(option.m_OptionId == 2)
            {
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_CostCentre);
            }
            else if(option.m_OptionId == 3)
            {
                // The unit-specific format makes an amount of 712 with unit kWh show as 712.00
                // kWh.
                Style style = m_Cells.get(position.m_RowId, option.m_ColId).getStyle();
                style.setCustom("#,##0.00 [$" + position.m_Unit + "];-#,##0.00 [$" + position.m_Unit + "]");
                m_Cells.get(position.m_RowId, option.m_ColId).setStyle(style, true);
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_Amount);
            }
            else if(option.m_OptionId == 4)
            {
                // Values tagged with a time period show a dash, while power values leave the cell
                // styled but empty.
                if(ValueHelper.containsTimePeriodTag(position.m_MeasureIValue))
                {
                    m_Cells.get(position.m_RowId, option.m_ColId).setValue("-");
                }
                // power values don't have start and end values
                else if(!isPowerValue(position.m_MeasureIValue))
                {
                    Style style = m_Cells.get(position.m_RowId, option.m_ColId).getStyle();
                    // Prefixed units such as kWh get one decimal, so 1234.5 shows as 1,234.5 kWh.
                    // Unprefixed units get none, so 1234 shows as 1,234 Wh.
                    if(getConversionForUnit(position.m_Unit) < 1000)
                    {
                        style.setCustom("#,##0 [$" + position.m_Unit + "];-#,##0 [$" + position.m_Unit + "]");
                    }
                    else
                    {
                        style.setCustom("#,##0.0 [$" + position.m_Unit + "];-#,##0.0 [$" + position.m_Unit + "]");
                    }
                    m_Cells.get(position.m_RowId, option.m_ColId).setStyle(style, true);
                    m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_StartValue);
                }
            }
            else if(option.m_OptionId == 5)
            {
                if(ValueHelper.containsTimePeriodTag(position.m_MeasureIValue))
                {
                    m_Cells.get(position.m_RowId, option.m_ColId).setValue("-");
                }
                // power values don't have start and end values
                else if(!isPowerValue(position.m_MeasureIValue))
                {
                    Style style = m_Cells.get(position.m_RowId, option.m_ColId).getStyle();
                    if(getConversionForUnit(position.m_Unit) < 1000)
                    {
                        style.setCustom("#,##0 [$" + position.m_Unit + "];-#,##0 [$" + position.m_Unit + "]");
                    }
                    else
                    {
                        style.setCustom("#,##0.0 [$" + position.m_Unit + "];-#,##0.0 [$" + position.m_Unit + "]");
                    }
                    m_Cells.get(position.m_RowId, option.m_ColId).setStyle(style, true);
                    m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_EndValue);
                }
            }
            else if(option.m_OptionId == 6)
            {
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_Price);
            }
            else if(option.m_OptionId == 7)
            {
                // Labels the price's unit, for example EUR/kWh.
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(m_Currency + "/" + position.m_Unit);
            }
            else if(option.m_OptionId == 8)
            {
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_Total);
            }
        }
        // This sum is what relative fixed costs and the total row build on.
        m_SumPositions += position.m_Total;
    }

    /**
     * check if IValue is an power value
     * 
     * @param value measure value
     * @return true is it is an power value
     */
    private boolean isPowerValue(IValue value)
    {
        // The three power category predicates are OR-combined, and the raw cast lets the ITag
        // predicate be applied to the IValue directly.
        Predicate<ITag> predicate = CategoryType.ACTIVE_POWER.getCategoryType()
                                    .or(CategoryType.APPARENT_POWER.getCategoryType())
                                    .or(CategoryType.REACTIVE_POWER.getCategoryType());
        return ((Predicate) predicate).test(value);
    }

    private void prepareFixedCostsRow(int rowId)
    {
        // The label spans columns 19-25 and the amount 26-32, so fixed-cost amounts end in the
        // same column as the total option column.
        m_Cells.merge(rowId, m_ColFixedCosts, 1, 7);
        m_Cells.get(rowId, m_ColFixedCosts).setStyle(m_Workbook.getNamedStyle(EnreReport.CELL_STYLE_LEFT), true);
        m_Cells.merge(rowId, m_ColFixedCostsPart2, 1, 7);
        m_Cells.get(rowId, m_ColFixedCostsPart2).setStyle(m_Workbook.getNamedStyle(EnreReport.CELL_STYLE_AMOUNT_WITH_CUR), true);
    }

    private int getActiveFixedCostsCount()
    {
        // Counts the rows the fixed-cost block writes, for the fit check only. It is 0 when totals
        // are hidden; otherwise it is the active slots among 1 to 6, plus one for the total row
        // when any slot is active, so 2 active slots give 3.
        int count = 0;

        if(m_ShowTotal)
        {
            for(int i=1; i<=6; i++)
            {
                if(m_FixedCosts.getFixedCostActive(i).getValue())
                {
                    count++;
                }
            }
            if(count > 0)
            {
                count++; //Total
            }
        }
        return count;
    }

    private void writeFixedCosts()
    {
        if(m_ShowTotal)
        {
            // does fixed cost fit next to the latest data
            if(getPositionRowsLeft(m_RowId) <= getActiveFixedCostsCount())
            {
                // The block needs the count plus one row for the blank row below. With 3 active
                // slots the count is 4, so at least 5 rows must be left or the block moves to the
                // next page.
                m_RowId = getNextPageRowId(m_RowId);
            }
            // Leaves one empty row between the last position and the fixed costs.
            m_RowId++;

            for(int i = 1 ; i <= 6 ; i++)
            {
                if(m_FixedCosts.getFixedCostActive(i).getValue())
                {
                    prepareFixedCostsRow(m_RowId);
                    int mode = m_FixedCosts.getReference(i).getValue();
                    String label = m_FixedCosts.getDescription(i).getValue();
                    
                    if(mode == 0)   //absolute sum for fixed costs
                    {
                        // An absolute cost enters m_SumFixedCosts, so later percentage slots
                        // include it.
                        double price = m_FixedCosts.getPrice(i).getValue();
                        m_SumFixedCosts += price;
                        m_Cells.get(m_RowId, m_ColFixedCosts).setValue(label + ":");
                        m_Cells.get(m_RowId, m_ColFixedCostsPart2).setValue(price);
                    }
                    else if (mode == 1)  //relative sum for fixed costs
                    {
                        String percentage = m_FixedCosts.getPercent(i).getValue().toString();
                        m_Cells.get(m_RowId, m_ColFixedCosts).setValue(label + " " + percentage + "%:");
                        // The percentage applies to the positions plus the absolute costs of
                        // earlier slots only. With positions at 1000, slot 1 at 50 absolute and
                        // slot 2 at 19%, slot 2 is 0.19 × 1050 = 199.5; in reverse slot order it
                        // would be 190. Relative costs never feed later percentages.
                        double price = m_FixedCosts.getPercent(i).getValue() * 0.01 * (m_SumPositions + m_SumFixedCosts);
                        m_SumRelativeCosts += price;
                        m_Cells.get(m_RowId, m_ColFixedCostsPart2).setValue(price);
                    }
                    // A mode other than 0 or 1 still takes a row, styled but empty.
                    m_RowId++;
                }
            }
        }
    }

    private void writeTotal()
    {
        if(m_ShowTotal)
        {
            // Written even when no fixed cost is active; the top border runs across the whole
            // fixed-cost area, columns 19 to 32.
            prepareFixedCostsRow(m_RowId);
            for(int i = m_ColFixedCosts ; i < m_PosRight; i++)
            {
                m_Cells.get(m_RowId, i).setStyle(m_Workbook.getNamedStyle(EnreReport.BORDER_TOP_STYLE), true);
            }
            m_Cells.get(m_RowId, m_ColFixedCosts).setValue(Bundle.Enre_Total());
            // With the figures above, the total is 1000 + 50 + 199.5 = 1249.5.
            m_Cells.get(m_RowId, m_ColFixedCostsPart2).setValue(m_SumPositions + m_SumFixedCosts + m_SumRelativeCosts);

            m_RowId++;
        }
    }

    private int getPositionRowsLeft(int rowId)
    {
        // Rows left on the current page for a 0-based row index, with any multiple of
        // m_RowsPerPage counted as the page's end. With 50 rows, row 48 leaves 2, row 49 leaves 1,
        // and rows 0, 50 and 100 leave 0.
        return m_RowsPerPage - (rowId % m_RowsPerPage == 0 ? m_RowsPerPage : (rowId % m_RowsPerPage));
    }


    // Graphic
    private void writeGraphics() throws Exception
    {
        // Three independent switches; each enabled graphic is added after the total, in this
        // order.
        if(m_Graphic.getBarInTableSel().getValue())
        {
            writeGraphicTableBars();
        }
        if(m_Graphic.getBarGraphSel().getValue())
        {
            writeGraphicBars();
        }
        if(m_Graphic.getBarGraphTimeSel().getValue())
        {
            writeGraphicBarsTime();
        }
    }

    private void writeGraphicTableBars()
    {
        // table chart bars xls
        int colId = -1;

        // Bars go only into the measured-value column, option id 3; without that column the method
        // draws nothing.
        for(OptionDataHolder option : listOptions)
        {
            if(option.m_OptionId == 3)
            {
                colId = option.m_ColId;
                break;
            }
        }

        // skip if measured value column does not exist
        if(colId == -1)
        {
            return;
        }

        // max is the largest unconverted absolute amount over all positions, reference ones
        // included, and stays 0 for an empty list.
        double max = 0;
        for(PositionDataHolder position : listPositions)
        {
            if(position.m_AmountBasis > max)
            {
                max = position.m_AmountBasis;
            }
        }
        // write in list
        for(PositionDataHolder position : listPositions)
        {
            // Zero amounts get no bar. Every other row gets its own one-cell conditional format,
            // so each bar carries its own maximum and colour.
            if(position.m_Amount != 0.0)
            {
                int index = m_Worksheet.getConditionalFormattings().add();
                FormatConditionCollection fcc = m_Worksheet.getConditionalFormattings().get(index);

                // conditional formatting range
                CellArea ca = new CellArea();
                ca.StartRow = position.m_RowId;
                ca.EndRow = position.m_RowId;
                ca.StartColumn = colId;
                ca.EndColumn = colId;
                fcc.addArea(ca);

                // data bar condition
                int idx = fcc.addCondition(3);
                FormatCondition cond = fcc.get(idx);
                DataBar dataBar = cond.getDataBar();
                dataBar.getMaxCfvo().setType(3);
                // The largest unconverted amount is brought into each position's unit, by the
                // factor its amount took, and rounded up. A largest basis of 12_500 with unit
                // "kWh" gives 13, so a 6.25 kWh row fills about half the bar.
                double fMaxValue = max / position.m_ConversionFactor;
                fMaxValue = Math.ceil(fMaxValue);
                dataBar.getMaxCfvo().setValue(fMaxValue);
                dataBar.setMaxLength(100);
                // The threshold is compared with the converted amount, so it is read in the
                // position's unit; with kWh and a threshold of 500, any amount of 500 or more
                // turns the bar red.
                if(position.m_ThresholdActive && position.m_Amount >= position.m_ThresholdValue)
                {
                    dataBar.setColor(Color.fromArgb(180, 0, 0)); //red
                }
                else
                {
                    dataBar.setColor(Color.fromArgb(39, 106, 137)); //blue
                }
            }
        }
    }

    private void writeGraphicBars() throws Exception
    {
        for(PositionDataHolder position : listPositions)
        {
            if(position.m_ReferenceIValue == null)  // skip reference devices in graphic section
            {
                // Each chart is anchored at the row getNextPageRowId returns, and the cursor then
                // moves one row past that anchor before the next chart asks for its page again.
                m_RowId = getNextPageRowId(m_RowId);
                EnreBarChart chart = new EnreBarChart(position, m_Worksheet, m_RowId, m_Start, m_End, m_ReportType);
                chart.setHighlight(m_Graphic.getHighestValue().getValue());
                chart.setHistoricalEnergyProvider(m_HistoricalEnergyProv);
                chart.setHistoricalMeasuresProvider(m_HistoricalMeasuresProv);
                chart.execute();
                m_RowId++;
            }
        }
    }

    private void writeGraphicBarsTime() throws Exception
    {
        // Moves to a page start once before the loop and again for every chart; these time charts
        // get the configured comparison mode rather than a highlight.
        m_RowId = getNextPageRowId(m_RowId);
        for(PositionDataHolder position : listPositions)
        {
            if(position.m_ReferenceIValue == null)  // skip reference devices in graphic section
            {
                m_RowId = getNextPageRowId(m_RowId);
                EnreBarTimeChart chart = new EnreBarTimeChart(position, m_Worksheet, m_RowId, m_Start, m_End, m_ReportType);
                chart.setComparisonMode(m_Graphic.getComparisonMode().getValue());
                chart.setHistoricalEnergyProvider(m_HistoricalEnergyProv);
                chart.setHistoricalMeasuresProvider(m_HistoricalMeasuresProv);
                chart.execute();
                m_RowId++;
            }
        }
    }
    
    /**
     * Ascending by cost centre using String.compareTo, so case and character codes decide the
     * order.
     */
    class PositionComparatorByCostCentre implements Comparator<PositionDataHolder>
    {
        @Override
        public int compare(PositionDataHolder a, PositionDataHolder b)
        {
            return a.m_CostCentre.compareTo(b.m_CostCentre);
        }
    }

    /**
     * Descending by unconverted absolute amount, with the cost centre breaking ties; amounts in
     * different units are compared on their raw scale.
     */
    class PositionComparatorByPositionValue implements Comparator<PositionDataHolder>
    {
        @Override
        public int compare(PositionDataHolder a, PositionDataHolder b)
        {
            // descending
            if (a.m_AmountBasis < b.m_AmountBasis)
            {
                return 1;
            }
            else if (a.m_AmountBasis > b.m_AmountBasis)
            {
                return -1;
            }
            return a.m_CostCentre.compareTo(b.m_CostCentre);
        }
    }

    /**
     * Descending by total, with equal totals falling back to cost centre ascending.
     */
    class PositionComparatorByTotal implements Comparator<PositionDataHolder>
    {
        @Override
        public int compare(PositionDataHolder a, PositionDataHolder b)
        {
            // descending
            if (a.m_Total < b.m_Total)
            {
                return 1;
            }
            else if (a.m_Total > b.m_Total)
            {
                return -1;
            }
            return a.m_CostCentre.compareTo(b.m_CostCentre);
        }
    }

    /**
     * One table column: its option id picks what writePositionRow writes, m_ColId and m_Size give
     * the merged span, and the style names are looked up in the workbook.
     */
    public class OptionDataHolder
    {
        public int m_OptionId;              //option Id --> number / position / measured value / ...
        public int m_ColId;                 //position
        public int m_Size;                  //width
        public String m_Label;              //label
        public String m_HeaderStyleName;    //header style
        public String m_CellStyleName;      //cell style
    }

    /**
     * Per-position state filled by initPositions and getValue, then read by the table writers, the
     * sorts and the graphics. m_RowId and m_Pos are set only when the row is written.
     */
    public class PositionDataHolder
    {
        public int m_RowId;
        public int m_Pos;
        public String m_CostCentre;
        public double m_AmountBasis;       //without conversion
        /**
         * Amount in m_Unit, already divided by m_ConversionFactor.
         */
        public double m_Amount;
        /**
         * Divisor that turned the unconverted amount into m_Amount.
         */
        public float m_ConversionFactor;
        public double m_CosPhi;
        /**
         * Meter readings for the start and end columns, divided by the conversion factor for
         * non-power brackets.
         */
        public double m_StartValue;
        public double m_EndValue;
        /**
         * Price per m_Unit, narrowed to float when it is copied from the bracket.
         */
        public float m_Price;
        public String m_Unit;
        public double m_Total;
        public IValue m_MeasureIValue;      //ivalue for dev /userdif
        public IValue m_ReferenceIValue;    //ivalue for dev / userdif
        /**
         * Selects the maximum rather than the average for power readings, including the reference
         * reading.
         */
        public boolean m_EnergyMax;
        public UnitType m_UnitType;
        /**
         * The threshold for the red data bar, compared with m_Amount in the position's unit.
         */
        public boolean m_ThresholdActive;
        public double m_ThresholdValue;
        public String m_ThresholdUnit;
        public IValue m_IValue;
        

        /**
         * Reads the amount without touching m_StartValue or m_EndValue.
         */
        public double getValue(long start, long end)
        {
            return getValue(start, end, false);
        }

        /**
         * Dispatches on m_UnitType, so m_UnitType must be set first; a switch on a null enum
         * throws NullPointerException.
         */
        public double getValue(long start, long end, boolean initStartEnd)
        {
            double result = 0.0;

            switch(m_UnitType)
            {
                case Unit_Energy:
                    result = getValueForEnergy(start, end, initStartEnd);
                    break;
                case Unit_Power:
                    result = getValueForPower(start, end, initStartEnd);
                    break;
                case Unit_Other:
                    result = getValueForOther(start, end, initStartEnd);
                    break;
                default:
                    break;
            }
            return result;
        }

        /**
         * get E-value
         * 
         * @param start start time stamp
         * @param end end time stamp
         * @param initStartEnd initialize start and end values
         * @return recorded E-value within the interval
         */
        private double getValueForEnergy(long start, long end, boolean initStartEnd)
        {
            // Energy over the range as the provider returns it; NaN means no data and counts as 0.
            double value = m_HistoricalEnergyProv.getEnergyDouble(m_MeasureIValue, start * 1_000_000, end * 1_000_000);
            if(Double.isNaN(value))
            {
                value = 0.0;
            }
            // Meter readings are taken only for values without a time-period tag. The start
            // reading is the last point in the hour before start, preferring its maximum, then its
            // average, else 0.
            if(initStartEnd && !ValueHelper.containsTimePeriodTag(m_MeasureIValue))
            {
                // The window ends one nanosecond before start, so a point stamped exactly at start
                // belongs to the period, not to the start reading.
                IMeasureList ml1 = m_HistoricalMeasuresProv.getValues(m_MeasureIValue, (start - 3_600_000) * 1_000_000, (start * 1_000_000) - 1);
                if(ml1.size() > 0)
                {
                    Optional<IMeasurePoint> mpStart = Optional.ofNullable(ml1.get(ml1.size() - 1));
                    if(mpStart.isPresent() && !Double.isNaN(mpStart.get().getMaximum()))
                    {
                        m_StartValue = mpStart.get().getMaximum();
                    }
                    else if(mpStart.isPresent() && !Double.isNaN(mpStart.get().getAverage()))
                    {
                        m_StartValue = mpStart.get().getAverage();
                    }
                    else
                    {
                        m_StartValue = 0;
                    }

                    // The end reading is the last point up to one nanosecond before end. Both
                    // readings sit inside the check on ml1, so with no data in the hour before
                    // start neither is updated and both keep their earlier values, 0 for a new
                    // holder.
                    IMeasureList ml = m_HistoricalMeasuresProv.getValues(m_MeasureIValue, start * 1_000_000, end * 1_000_000 - 1);
                    Optional<IMeasurePoint> mpEnd = ValueHelper.getLastMeasurePoint(ml, end * 1_000_000 - 1);
                    if(mpEnd.isPresent() && !Double.isNaN(mpEnd.get().getMaximum()))
                    {
                        m_EndValue = mpEnd.get().getMaximum();
                    }
                    else if(mpEnd.isPresent() && !Double.isNaN(mpEnd.get().getAverage()))
                    {
                        m_EndValue = mpEnd.get().getAverage();
                    }
                    else
                    {
                        m_EndValue = 0;
                    }
                }
            }
            return value;
        }
        /**
         * get P-value
         * 
         * @param start start time stamp
         * @param end end time stamp
         * @param initStartEnd initialize start and end value (set to 0)
         * @return max or avg value
         */
        private double getValueForPower(long start, long end, boolean initStartEnd)
        {
            // Maximum or average over the whole range depending on m_EnergyMax, with NaN turned
            // into 0.
            IMeasureList ml = m_HistoricalMeasuresProv.getValues(m_MeasureIValue, start * 1_000_000, end * 1_000_000);
            double value;
            if(m_EnergyMax)
            {
                value = ValueHelper.getValidMaxValue(ml, start * 1_000_000, end * 1_000_000);
            }
            else
            {
                value = ValueHelper.getValidAvgValue(ml, start * 1_000_000, end * 1_000_000);
            }
            if(Double.isNaN(value))
            {
                value = 0;
            }
            // Zeroed so power rows carry no meter readings.
            if(initStartEnd)
            {
                m_StartValue = 0;
                m_EndValue = 0;
            }
            return value;

        }

        /**
         * get other values as difference of the last average before start and before end
         * 
         * @param start start time stamp
         * @param end end time stamp
         * @param initStartEnd initialize start and end values
         * @return difference of end and start value
         */
        private double getValueForOther(long start, long end, boolean initStartEnd)
        {
            double startValue = 0.0;
            double endValue = 0.0;
            // The start reading is the last point within the second before start, and the end
            // reading is the last point up to end; each falls back to 0 when absent. A start of
            // 1520 and an end of 1745 give 225.
            IMeasureList ml = m_HistoricalMeasuresProv.getValues(m_MeasureIValue, (start - 1000) * 1_000_000, start * 1_000_000);
            if(ml.size() > 0)
            {
                Optional<IMeasurePoint> mpStart = ValueHelper.getLastMeasurePoint(ml, start * 1_000_000);
                if(mpStart.isPresent())
                {
                    startValue = mpStart.get().getAvg();
                }
            }

            ml = m_HistoricalMeasuresProv.getValues(m_MeasureIValue, start * 1_000_000, end * 1_000_000);
            if(ml.size() > 0)
            {
                Optional<IMeasurePoint> mpEnd = ValueHelper.getLastMeasurePoint(ml, end * 1_000_000);
                if(mpEnd.isPresent())
                {
                    endValue = mpEnd.get().getAvg();
                }
            }

            // A NaN from either reading makes the difference 0.
            double value = endValue - startValue;
            if(Double.isNaN(value))
            {
                value = 0;
            }
            // Readings are stored in raw units; initPositions divides them afterwards for
            // non-power brackets.
            if(initStartEnd)
            {
                m_StartValue = startValue;
                m_EndValue = endValue;
            }
            return value;
        }       
    }
}
