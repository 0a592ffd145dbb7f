/*
 * Keeps seven graphic display settings, six boolean flags and one integer comparison mode, as
 * Element objects that each carry a key, a default, an initial and a current value. The
 * constructor sets all three values of each element to its default, registers every element with
 * the base class, and then calls initWithDefaults. load reads each key as a string, falling back
 * to the default's string, and parses it; save writes each current value back as a string. Panel
 * listeners and the one-unit flag are delegated to the positions item passed to the constructor,
 * while validation accepts everything.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IGraphicConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * ConfigurationItem holding the graphic settings.
 * Furthermore this class is used to store the Element Data Objects of a Config Item Class.
 * 
 */
public class GraphicConfigurationItemImpl extends AbstractConfigurationItem implements IGraphicConfigurationItem, IProvidesComponentFactory {

    /**
     * These keys serve both as Element names and as configuration keys in load and save, so
     * renaming one means values stored under the old key are no longer found and load falls back
     * to the default.
     */
    public static final String NO_GRAPHIC_SEL = "Enre.Graphic.NoGraphicSel";
    public static final String BAR_IN_TABLE_SEL = "Enre.Graphic.BarInTableSel";
    public static final String NO_GRAPHIC_2_SEL = "Enre.Graphic.NoGraphic2Sel";
    public static final String BAR_GRAPH_SEL = "Enre.Graphic.BarGraphSel";
    public static final String BAR_GRAPH_TIME_SEL = "Enre.Graphic.BarGraphTimeSel";
    public static final String HIGHEST_VALUE = "Enre.Graphic.HighestValue";
    public static final String COMPARISON_MODE = "Enre.Graphic.ComparisonMode";

    private final Element<Boolean> m_NoGraphicSel;

    private final Element<Boolean> m_BarInTableSel;

    private final Element<Boolean> m_NoGraphic2Sel;

    private final Element<Boolean> m_BarGraphSel;

    private final Element<Boolean> m_BarGraphTimeSel;

    private final Element<Boolean> m_HighestValue;

    private final Element<Integer> m_ComparisonMode;

    /**
     * This is the positions item given to the constructor. addPropertyChangeListenerToPanel and
     * useOnlyOneUnit call it directly, so it must not be null for those calls to work.
     */
    private final PositionsConfigurationItemImpl m_Positions;

    public GraphicConfigurationItemImpl(PositionsConfigurationItemImpl cfgPositions) {
        // ----- save references -----
        m_Positions = cfgPositions;

        m_NoGraphicSel = new Element<>(NO_GRAPHIC_SEL);
        m_NoGraphicSel.setDefaultValue(Boolean.TRUE);
        // Copying the default into the initial and current values makes all three agree before any
        // configuration is loaded.
        m_NoGraphicSel.setInitialValue(m_NoGraphicSel.getDefaultValue());
        m_NoGraphicSel.setValue(m_NoGraphicSel.getDefaultValue());

        m_BarInTableSel = new Element<>(BAR_IN_TABLE_SEL);
        m_BarInTableSel.setDefaultValue(Boolean.FALSE);
        m_BarInTableSel.setInitialValue(m_BarInTableSel.getDefaultValue());
        m_BarInTableSel.setValue(m_BarInTableSel.getDefaultValue());

        m_NoGraphic2Sel = new Element<>(NO_GRAPHIC_2_SEL);
        m_NoGraphic2Sel.setDefaultValue(Boolean.TRUE);
        m_NoGraphic2Sel.setInitialValue(m_NoGraphic2Sel.getDefaultValue());
        m_NoGraphic2Sel.setValue(m_NoGraphic2Sel.getDefaultValue());

        m_BarGraphSel = new Element<>(BAR_GRAPH_SEL);
        m_BarGraphSel.setDefaultValue(Boolean.FALSE);
        m_BarGraphSel.setInitialValue(m_BarGraphSel.getDefaultValue());
        m_BarGraphSel.setValue(m_BarGraphSel.getDefaultValue());

        m_BarGraphTimeSel = new Element<>(BAR_GRAPH_TIME_SEL);
        m_BarGraphTimeSel.setDefaultValue(Boolean.FALSE);
        m_BarGraphTimeSel.setInitialValue(m_BarGraphTimeSel.getDefaultValue());
        m_BarGraphTimeSel.setValue(m_BarGraphTimeSel.getDefaultValue());

        m_HighestValue = new Element<>(HIGHEST_VALUE);
        m_HighestValue.setDefaultValue(Boolean.FALSE);
        m_HighestValue.setInitialValue(m_HighestValue.getDefaultValue());
        m_HighestValue.setValue(m_HighestValue.getDefaultValue());

        m_ComparisonMode = new Element<>(COMPARISON_MODE);
        // The comparison mode is the only Integer element here. Its default 0 is written as the
        // string "0" by save and parsed back by load.
        m_ComparisonMode.setDefaultValue(0);
        m_ComparisonMode.setInitialValue(m_ComparisonMode.getDefaultValue());
        m_ComparisonMode.setValue(m_ComparisonMode.getDefaultValue());

        // ----- add Element Data Objects to the Elements List -----
        putElementAndAddPCListener(m_NoGraphicSel);
        // Each call hands the element to the base class, which stores it and attaches a change
        // listener. A new setting needs its own call here plus matching lines in load and save.
        putElementAndAddPCListener(m_BarInTableSel);
        putElementAndAddPCListener(m_NoGraphic2Sel);
        putElementAndAddPCListener(m_BarGraphSel);
        putElementAndAddPCListener(m_BarGraphTimeSel);
        putElementAndAddPCListener(m_HighestValue);
        putElementAndAddPCListener(m_ComparisonMode);

        // ----- set the element to their defaults (not the null values) -----
        initWithDefaults();
    }

    public String getDisplayName() {
        // This returns the localized label from the resource bundle, unlike getName, which returns
        // a fixed identifier.
        return Bundle.Enre_Graphic_DisplayName();
    }

    /**
     * Reads the configuration elements from the given loader.
     *
     * @param icl
     */
    public void load(IConfigLoader icl) {
        // ----- read Strings from the configuration -----
        final String noGraphicSel = icl.getValue(NO_GRAPHIC_SEL, String.valueOf(m_NoGraphicSel.getDefaultValue()));
        // The fallback is the default turned into text, so a missing BAR_IN_TABLE_SEL key yields
        // "false" and leaves the flag at its default.
        final String barInTableSel = icl.getValue(BAR_IN_TABLE_SEL, String.valueOf(m_BarInTableSel.getDefaultValue()));
        final String noGraphic2Sel = icl.getValue(NO_GRAPHIC_2_SEL, String.valueOf(m_NoGraphic2Sel.getDefaultValue()));
        final String barGraphSel = icl.getValue(BAR_GRAPH_SEL, String.valueOf(m_BarGraphSel.getDefaultValue()));
        final String barGraphTimeSel = icl.getValue(BAR_GRAPH_TIME_SEL, String.valueOf(m_BarGraphTimeSel.getDefaultValue()));
        final String highestValue = icl.getValue(HIGHEST_VALUE, String.valueOf(m_HighestValue.getDefaultValue()));
        final String comparisonMode = icl.getValue(COMPARISON_MODE, String.valueOf(m_ComparisonMode.getDefaultValue()));

        // ----- parse them -----
        try {
            // Boolean.parseBoolean never throws: only a case-insensitive "true" gives true, so a
            // stored "yes" or "1" silently becomes false.
            m_NoGraphicSel.setValue(Boolean.parseBoolean(noGraphicSel));
            m_BarInTableSel.setValue(Boolean.parseBoolean(barInTableSel));
            m_NoGraphic2Sel.setValue(Boolean.parseBoolean(noGraphic2Sel));
            m_BarGraphSel.setValue(Boolean.parseBoolean(barGraphSel));
            m_BarGraphTimeSel.setValue(Boolean.parseBoolean(barGraphTimeSel));
            m_HighestValue.setValue(Boolean.parseBoolean(highestValue));
            // Only this parseInt can throw, and since it runs last, all boolean values are already
            // applied when it fails. For example, "1" sets mode 1, while "abc" is caught below and
            // leaves the comparison mode at its previous value.
            m_ComparisonMode.setValue(Integer.parseInt(comparisonMode));
        } catch (NumberFormatException e) {
            // A parse failure is only logged as a warning and is not passed on to the caller.
            Logger.getLogger(GraphicConfigurationItemImpl.class.getName())
                    .log(Level.WARNING, "Could not parse values", e);
        }

    }

    /**
     * Writes the configuration elements to the given saver.
     *
     * @param ics
     */
    public void save(IConfigSaver ics) {
        // ----- save the values as Strings to the configuration -----
        ics.putValue(NO_GRAPHIC_SEL, m_NoGraphicSel.getValue().toString());
        // Each value must be non-null because toString is called on it. The resulting text, such
        // as "true", is what load parses back.
        ics.putValue(BAR_IN_TABLE_SEL, m_BarInTableSel.getValue().toString());
        ics.putValue(NO_GRAPHIC_2_SEL, m_NoGraphic2Sel.getValue().toString());
        ics.putValue(BAR_GRAPH_SEL, m_BarGraphSel.getValue().toString());
        ics.putValue(BAR_GRAPH_TIME_SEL, m_BarGraphTimeSel.getValue().toString());
        ics.putValue(HIGHEST_VALUE, m_HighestValue.getValue().toString());
        ics.putValue(COMPARISON_MODE, m_ComparisonMode.getValue().toString());
    }

    /**
     * The listener is attached to the positions item, not to this item's own elements.
     */
    @Override
    public void addPropertyChangeListenerToPanel(final PropertyChangeListener pcl) {
        // ----- forward the listener to the positions configuration -----
        m_Positions.addPropertyChangeListener(pcl);
    }

    @Override
    public boolean useOnlyOneUnit() {
        // The answer comes entirely from the positions item, so this item holds no unit state of
        // its own.
        return m_Positions.useOnlyOneUnit();
    }

    /**
     * used to check if the provided values are valid.
     *
     * @return always true
     */
    public boolean validate() {
        // ----- nothing to validate here -----
        return true;
    }

    /**
     * used to check if the values are valid
     *
     * @return always true
     */
    public boolean isValid() {
        // ----- nothing to validate here -----
        return true;
    }

    /**
     * used to set the failure status of all elements still invalid
     */
    @Override
    public void setElementFailureStatus() {
        // ----- nothing to validate here -----
    }

    /**
     * No summary is built, so this item adds nothing through the base class's summary step.
     */
    protected void buildSummary() {
        // ----- do nothing -----
    }

    public String getName() {
        // This is a fixed, non-localized identifier, distinct from the display name.
        return "enreGraphicConfigurationItem";
    }

    public Lookup getComponentFactoryLookup() {
        // The lookup is resolved from SharedPluginLookup using the runtime class of this object.
        return SharedPluginLookup.getContext(getClass());
    }

    @Override
    public Element<Boolean> getNoGraphicSel() {
        // The live element is returned, so a caller's setValue changes what save writes next.
        return m_NoGraphicSel;
    }

    @Override
    public Element<Boolean> getBarInTableSel() {
        return m_BarInTableSel;
    }

    @Override
    public Element<Boolean> getNoGraphic2Sel() {
        return m_NoGraphic2Sel;
    }

    @Override
    public Element<Boolean> getBarGraphSel() {
        return m_BarGraphSel;
    }

    @Override
    public Element<Boolean> getBarGraphTimeSel() {
        return m_BarGraphTimeSel;
    }

    @Override
    public Element<Boolean> getHighestValue() {
        return m_HighestValue;
    }

    @Override
    public Element<Integer> getComparisonMode() {
        return m_ComparisonMode;
    }

    @Override
    public String[] getComparisonModeOptions() {
        // A new two-element array of localized labels is built on every call, in the order period
        // before, then same period of the previous year.
        return new String[]{
                Bundle.Enre_Graphic_ComparisonMode_PeriodBefore(),
                Bundle.Enre_Graphic_ComparisonMode_SamePeriodPreviousYear()};
    }
}
