/*
 * Enre is a GridVis script that first builds the settings for an energy costs invoice report and
 * later produces that report from the saved choices. createConfigurationItems hands this object to
 * the data provider, then creates the settings items and wires several into each other. Price
 * brackets feed the fixed costs and positions items, and positions feed the options overview and
 * graphic items. execute fetches each item back from the configuration by its class and passes
 * them, together with the stored project and historical data providers, to a new EnreReport. The
 * fields both methods read are set only through the setter methods at the end of the class.
 */
package de.com.lanmelor.core;

import de.com.lanmelor.core.conf.FixedCostsConfigurationItemImpl;
import de.com.lanmelor.core.conf.GraphicConfigurationItemImpl;
import de.com.lanmelor.core.conf.InformationConfigurationItemImpl;
import de.com.lanmelor.core.conf.OptionsOverviewConfigurationItemImpl;
import de.com.lanmelor.core.conf.PositionsConfigurationItemImpl;
import de.com.lanmelor.core.conf.PriceBracketsConfigurationItemImpl;
import de.janitza.dataexport.common.core.ConfigurationItemDeviceListHelper;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.db.core.measure.api.IHistoricalMeasuresAvailable;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;
import de.janitza.pasw.scripting.gridvis.script.requestor.IDevicesRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalEnergyRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalMeasuresAvailableRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IHistoricalMeasuresRequestor;
import de.janitza.pasw.scripting.gridvis.script.requestor.IProjectRequestor;
import de.janitza.pasw.time.configuration.api.TimeRange;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalEnergyProvider;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.netbeans.api.project.Project;

public class Enre implements IGridVisScript, IProjectRequestor, IDevicesRequestor, IHistoricalEnergyRequestor, IHistoricalMeasuresRequestor, IHistoricalMeasuresAvailableRequestor {

    /**
     * Filled only by the setters below. They stay null until the matching setter has run, and both
     * createConfigurationItems and execute pass them on unchecked.
     */
    private Project m_Project;
    private IHistoricalEnergyProvider m_HistEnergyProv;
    private IHistoricalMeasuresProvider m_HistMeasuresProv;
    private IHistoricalMeasuresAvailable m_HistMeasuresAvail;
    private List<DeviceInformation> m_Devices;

    /**
     * Builds the settings offered before the report runs. Items are built after provider.provide,
     * so the device list, project and measures availability passed to the constructors come from
     * whatever was set by then.
     */
    public List<IConfigurationItem> createConfigurationItems(IDataProvider provider) {

        // This must come first: m_Devices, m_Project and m_HistMeasuresAvail are read right below.
        provider.provide(this);

        // Timerange
        Set<TimeRange> selectablePeriods = EnumSet.allOf(TimeRange.class);
        // Every TimeRange constant is offered, so any period the enum defines can be chosen for
        // the report.
        TimePeriodConfigItem cfgTimerange = new TimePeriodConfigItem(selectablePeriods);

        // Built from m_Devices, so the device choice is only as complete as the list set through
        // setDevices.
        ConfigurationItemDeviceList cfgDeviceList = ConfigurationItemDeviceListHelper.getConfigurationItemDeviceListForEnergy(m_Devices, Bundle.ConfigurationItemDeviceListEnre_Title());

        // Price brackets
        PriceBracketsConfigurationItemImpl cfgPriceBrackets = new PriceBracketsConfigurationItemImpl();
        // Fixed costs
        FixedCostsConfigurationItemImpl cfgFixedCosts = new FixedCostsConfigurationItemImpl(cfgPriceBrackets);
        // Positions
        PositionsConfigurationItemImpl cfgPositions = new PositionsConfigurationItemImpl(m_Project, cfgPriceBrackets, cfgDeviceList, cfgTimerange, provider, m_HistMeasuresAvail);

        // EMail, WWW address, Phone, ...
        InformationConfigurationItemImpl cfgInformation = new InformationConfigurationItemImpl();
        // Create options worksheet
        OptionsOverviewConfigurationItemImpl cfgOptionsOverview = new OptionsOverviewConfigurationItemImpl(cfgPositions);
        // Create graphic worksheet
        GraphicConfigurationItemImpl cfgGraphic = new GraphicConfigurationItemImpl(cfgPositions);

        // The report can be written as an Excel 2007 workbook, an Excel 97-2003 workbook or a PDF.
        FileExtensionDescription[] fileExtensions = {
            FileExtensionDescription.createExcel2007(),
            FileExtensionDescription.createExcel97_2003(),
            FileExtensionDescription.createPDF()
        };
        ConfigurationItemOutputFile cfgOutputFile = new ConfigurationItemOutputFile(Arrays.asList(fileExtensions), false, true);
        // Only appending the date and overriding are enabled as file actions.
        cfgOutputFile.setActionStates(EnumSet.of(FileAction.AppendDate, FileAction.Override));

        // Returns every item created above, including cfgOutputFile, so execute can find each of
        // them again by class.
        return Arrays.asList(
                cfgTimerange,
                cfgDeviceList,
                cfgPriceBrackets,
                cfgFixedCosts,
                cfgPositions,
                cfgInformation,
                cfgOptionsOverview,
                cfgGraphic,
                cfgOutputFile);
    }

    /**
     * Each lookup casts to the exact class created in createConfigurationItems, so swapping an
     * item's type there needs the same change here.
     */
    public void execute(IGridVisScriptConfiguration conf) throws Exception {
        // Reads all configuration elements.
        ConfigurationItemDeviceList cfgDevices = (ConfigurationItemDeviceList) conf.getConfigurationItem(ConfigurationItemDeviceList.class);

        // Price brackets
        PriceBracketsConfigurationItemImpl cfgPriceBrackets = (PriceBracketsConfigurationItemImpl) conf.getConfigurationItem(PriceBracketsConfigurationItemImpl.class);

        // Fixed costs
        FixedCostsConfigurationItemImpl cfgFixedCosts = (FixedCostsConfigurationItemImpl) conf.getConfigurationItem(FixedCostsConfigurationItemImpl.class);

        // Positions
        PositionsConfigurationItemImpl cfgPositions = (PositionsConfigurationItemImpl) conf.getConfigurationItem(PositionsConfigurationItemImpl.class);

        // EMail, WWW address, Phone, ...
        InformationConfigurationItemImpl cfgInformation = (InformationConfigurationItemImpl) conf.getConfigurationItem(InformationConfigurationItemImpl.class);

        // Create options worksheet
        OptionsOverviewConfigurationItemImpl cfgOptionsOverview = (OptionsOverviewConfigurationItemImpl) conf.getConfigurationItem(OptionsOverviewConfigurationItemImpl.class);

        // Create graphic worksheet
        GraphicConfigurationItemImpl cfgGraphic = (GraphicConfigurationItemImpl) conf.getConfigurationItem(GraphicConfigurationItemImpl.class);

        // Timerange
        TimePeriodConfigItem cfgTimerange = (TimePeriodConfigItem) conf.getConfigurationItem(TimePeriodConfigItem.class);

        // Create output file
        ConfigurationItemOutputFile cfgOutput = (ConfigurationItemOutputFile) conf.getConfigurationItem(ConfigurationItemOutputFile.class);

        // Create new ReportInstance.
        EnreReport report = new EnreReport(m_HistEnergyProv, m_HistMeasuresProv, m_Project, cfgDevices, cfgPriceBrackets, cfgFixedCosts, cfgPositions, cfgInformation, cfgOptionsOverview, cfgGraphic, cfgTimerange, cfgOutput.getComputedFilename(), cfgOutput.getFileAction().getValue());
        // The report is created and run in one step; exceptions from it reach the caller through
        // the throws clause.
        report.execute(null);
    }

    @Override
    public String getDisplayName() {
        // The title and description come from the localized resource bundle, so they follow the
        // active locale.
        return Bundle.Enre_Title();
    }

    public String getUniqueName() {
        // A fixed string, unlike the localized display name, so it stays the same across locales.
        return "enre-Enre";
    }

    @Override
    public String getDescription() {
        return Bundle.Enre_Desc();
    }

    public IDataExportProperties getReWiProperties() {
        // A new ReWiProperties wrapping this script is built on each call.
        return new ReWiProperties(this);
    }

    /**
     * Read by createConfigurationItems for the device list item.
     */
    public void setDevices(List<DeviceInformation> devices) {
        m_Devices = devices;
    }

    public void setProject(Project project) {
        this.m_Project = project;
    }

    /**
     * Both historical providers are only stored here and are passed on to EnreReport in execute.
     */
    public void setHistoricalEnergyProvider(IHistoricalEnergyProvider ihep) {
        m_HistEnergyProv = ihep;
    }

    public void setHistoricalMeasuresProvider(IHistoricalMeasuresProvider ihmp) {
        m_HistMeasuresProv = ihmp;
    }

    /**
     * Read by createConfigurationItems and given to the positions item.
     */
    public void setIHistoricalMeasuresAvailable(IHistoricalMeasuresAvailable ihma) {
        m_HistMeasuresAvail = ihma;
    }
}
