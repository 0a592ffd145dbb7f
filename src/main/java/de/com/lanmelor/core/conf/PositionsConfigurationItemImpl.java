/*
 * Keeps the invoice positions in memory as PositionValueHolder entries and moves them to and from
 * the host's settings. load clears the list, reads the count and rebuilds each position, looking
 * up its measured and reference values by name among the host's available values, then fires a
 * Positions change. save writes the count and each position's keys back from the current list.
 * getPositions and the indexed getters hand out that same list and its elements, so edits made
 * through them are what the next save stores. useOnlyOneUnit reads unit labels from the price
 * brackets item, whose changes are forwarded to this item's listeners.
 */
package de.com.lanmelor.core.conf;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.db.core.measure.api.IHistoricalMeasuresAvailable;
import de.janitza.pasw.scripting.gridvis.script.api.IDataProvider;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;
import de.janitza.pasw.value.core.api.IValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.project.Project;
import org.openide.util.Lookup;

/**
 * ConfigurationItem holding the positions of the invoice: each a device's measured value, an
 * optional reference value, the price bracket it is billed at, a cost centre and a threshold.
 * Positions are stored as a count under POSITION_COUNT and one set of the PositionValueHolder
 * keys per index, for example "Enre.Positions.Device.0".
 */
public class PositionsConfigurationItemImpl extends AbstractConfigurationItem implements IProvidesComponentFactory
{
    /**
     * When missing, load reads it as "0", giving no positions. A value that is not a number throws
     * out of load, because that parse sits outside the per-position try.
     */
    public static final String POSITION_COUNT = "Enre.Positions.Count";

    private final Project m_Project;
    /**
     * Used for the listener forwarding and the unit labels in useOnlyOneUnit.
     */
    private final PriceBracketsConfigurationItemImpl m_PriceBrackets;
    private final ConfigurationItemDeviceList m_Devices;
    private final TimePeriodConfigItem m_Timerange;
    private final IDataProvider m_DataProvider;
    /**
     * The source load searches to turn stored value names back into IValue objects.
     */
    private final IHistoricalMeasuresAvailable m_HistMeasuresAvail;

    /**
     * Index i here becomes key suffix i on save. Callers get this list itself, not a copy.
     */
    private final List<PositionValueHolder> m_Positions = new ArrayList<>();

    /**
     * Changes of the price brackets are passed on to this item's listeners, because the units
     * the positions show depend on them.
     */
    public PositionsConfigurationItemImpl(Project project, PriceBracketsConfigurationItemImpl cfgPriceBrackets, ConfigurationItemDeviceList cfgDeviceList,
            TimePeriodConfigItem cfgTimerange, IDataProvider provider, IHistoricalMeasuresAvailable histMeasuresAvail)
    {
        m_Project = project;
        m_PriceBrackets = cfgPriceBrackets;
        m_Devices = cfgDeviceList;
        m_Timerange = cfgTimerange;
        m_DataProvider = provider;
        m_HistMeasuresAvail = histMeasuresAvail;
        // PropertyChangeSupport.firePropertyChange(PropertyChangeEvent) passes the event on
        // unchanged, so listeners see the price brackets item's property name and values.
        m_PriceBrackets.addPropertyChangeListener(evt -> getPropertyChangeSupport().firePropertyChange(evt));
    }

    @Override
    public String getDisplayName()
    {
        return Bundle.Enre_Positions_DisplayName();
    }

    @Override
    public String getName()
    {
        // A fixed, unlocalized identifier, unlike the display name.
        return "enrePositionsConfigurationItem";
    }

    @Override
    public Lookup getComponentFactoryLookup()
    {
        return SharedPluginLookup.getContext(getClass());
    }

    /**
     * Reads the positions. A measured or reference value is found again by its name among the
     * values the host has available for the position's device; one no longer available stays
     * null. A position whose numbers cannot be parsed is logged and left out.
     */
    @Override
    public void load(IConfigLoader icl)
    {
        // Clearing first keeps a second load from appending to the positions of an earlier one.
        m_Positions.clear();
        int count = Integer.parseInt(icl.getValue(POSITION_COUNT, "0"));
        for (int i = 0; i < count; i++)
        {
            try
            {
                // The device is parsed first because both value lookups below need it. It defaults
                // to 1.
                int device = Integer.parseInt(icl.getValue(key(PositionValueHolder.POSITION_DEVICE, i), "1"));
                // A failed parse of the device, price bracket or threshold drops only that
                // position, and later ones move up. For example, with count 3 and a bad index 1,
                // stored positions 0 and 2 become list entries 0 and 1, and the next save writes
                // count 2. Boolean.parseBoolean never throws; anything but "true" gives false.
                m_Positions.add(new PositionValueHolder(device,
                        icl.getValue(key(PositionValueHolder.POSITION_DESCRIPTION, i), ""),
                        Integer.parseInt(icl.getValue(key(PositionValueHolder.POSITION_PRICE_BRACKET, i), "1")),
                        findValue(device, icl.getValue(key(PositionValueHolder.POSITION_MEASURED_VALUE, i), "")),
                        findValue(device, icl.getValue(key(PositionValueHolder.POSITION_REFERENCE_VALUE, i), "")),
                        Boolean.parseBoolean(icl.getValue(key(PositionValueHolder.POSITION_THRESHOLD_VALUE_ACTIVE, i), "false")),
                        Long.parseLong(icl.getValue(key(PositionValueHolder.POSITION_THRESHOLD_VALUE, i), "0")),
                        icl.getValue(key(PositionValueHolder.POSITION_THRESHOLD_VALUE_UNIT, i), "")));
            }
            catch (NumberFormatException e)
            {
                Logger.getLogger(PositionsConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", e);
            }
        }
        // PropertyChangeSupport fires even when both values are null, so listeners always hear of
        // a load.
        getPropertyChangeSupport().firePropertyChange("Positions", null, null);
    }

    @Override
    public void save(IConfigSaver ics)
    {
        // Writes every key from the current list. Keys above the new count left over from a longer
        // earlier save are not touched here.
        ics.putValue(POSITION_COUNT, String.valueOf(m_Positions.size()));
        for (int i = 0; i < m_Positions.size(); i++)
        {
            PositionValueHolder pvh = m_Positions.get(i);
            // The toString calls here need the device, price bracket, threshold flag and threshold
            // elements to hold non-null values.
            ics.putValue(key(PositionValueHolder.POSITION_DEVICE, i), pvh.m_Device.getValue().toString());
            ics.putValue(key(PositionValueHolder.POSITION_DESCRIPTION, i), pvh.m_CostCentre.getValue());
            ics.putValue(key(PositionValueHolder.POSITION_PRICE_BRACKET, i), pvh.m_PriceBracket.getValue().toString());
            // Values are stored by name. A null value becomes "", which load's findValue turns
            // back into null.
            ics.putValue(key(PositionValueHolder.POSITION_MEASURED_VALUE, i), valueName(pvh.m_MeasuredValue.getValue()));
            ics.putValue(key(PositionValueHolder.POSITION_REFERENCE_VALUE, i), valueName(pvh.m_ReferenceValue.getValue()));
            ics.putValue(key(PositionValueHolder.POSITION_THRESHOLD_VALUE_ACTIVE, i), pvh.m_ThresholdValueActive.getValue().toString());
            ics.putValue(key(PositionValueHolder.POSITION_THRESHOLD_VALUE, i), pvh.m_ThresholdValue.getValue().toString());
            ics.putValue(key(PositionValueHolder.POSITION_THRESHOLD_VALUE_UNIT, i), pvh.m_ThresholdValueUnit.getValue());
        }
    }

    private static String key(String name, int index)
    {
        // For example, index 12 appends ".12" to the key name.
        return name + "." + index;
    }

    private static String valueName(IValue value)
    {
        return value == null ? "" : value.getName();
    }

    private IValue findValue(int device, String name)
    {
        // An empty name means no value was chosen, so the host is not asked.
        if (name.isEmpty())
        {
            return null;
        }
        // A linear search by exact, case-sensitive name; with duplicate names the first match
        // wins.
        for (IValue value : m_HistMeasuresAvail.getAvailableValues(device))
        {
            if (value.getName().equals(name))
            {
                return value;
            }
        }
        return null;
    }

    @Override
    public boolean validate()
    {
        // Always passes, so the check loop in HostExample.run never stops at this item.
        return true;
    }

    @Override
    public boolean isValid()
    {
        return true;
    }

    @Override
    public void setElementFailureStatus()
    {
        // no operation
    }

    @Override
    protected void buildSummary()
    {
        // do nothing
    }

    public List<PositionValueHolder> getPositions()
    {
        // Returns the list itself, so the caller's changes are what save writes next.
        return m_Positions;
    }

    public Element<Integer> getPriceBracket(int i)
    {
        // The indexed getters need 0 <= i < size, or List.get throws, and they return the holder's
        // own Element.
        return m_Positions.get(i).m_PriceBracket;
    }

    public Element<String> getCostCentre(int i)
    {
        return m_Positions.get(i).m_CostCentre;
    }

    public Element<IValue> getMeasuredValue(int i)
    {
        return m_Positions.get(i).m_MeasuredValue;
    }

    public Element<IValue> getReferenceValue(int i)
    {
        return m_Positions.get(i).m_ReferenceValue;
    }

    public Element<Boolean> getThresholdValueActive(int i)
    {
        return m_Positions.get(i).m_ThresholdValueActive;
    }

    public Element<Long> getThresholdValue(int i)
    {
        return m_Positions.get(i).m_ThresholdValue;
    }

    /**
     * True when every position's price bracket shows the same unit label, so the positions can
     * be compared in one chart.
     */
    public boolean useOnlyOneUnit()
    {
        // Collects the distinct unit labels; equal labels from different brackets count once.
        Set<String> units = new HashSet<>();
        for (PositionValueHolder pvh : m_Positions)
        {
            int bracket = pvh.m_PriceBracket.getValue();
            // The bracket number is passed straight to the price brackets item as its pos, and its
            // unit index picks the label. For example, two positions on brackets labelled kWh and
            // MWh give a set of 2, so the result is false.
            units.add(m_PriceBrackets.getUnitOptions(bracket)[m_PriceBrackets.getUnit(bracket).getValue()]);
        }
        // With no positions the set is empty and the result is true.
        return units.size() <= 1;
    }
}
