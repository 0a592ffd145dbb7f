/*
 * Holds the display settings for a nine-column overview: for each column a Boolean show flag and a
 * String caption, plus one Integer sorting choice, all kept as Element objects. The constructor
 * gives every element its default, registers it with the base class, then calls initWithDefaults.
 * load reads each key as text and falls back to the element's default when the key is absent,
 * while save writes the current values back as text under the same keys. The positions
 * configuration item passed in is shared: panel listeners are attached to it, and the single-unit
 * question is answered by it.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IOptionsOverviewConfigurationItem;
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

public class OptionsOverviewConfigurationItemImpl extends AbstractConfigurationItem implements IOptionsOverviewConfigurationItem, IProvidesComponentFactory 
{
    /**
     * Each key is used both as the Element name and as the storage key in load and save, so
     * renaming one makes stored settings under the old key unreachable and load falls back to the
     * default for that element.
     */
    public static final String POSITION_ACTIVE = "Enre.OptionsOverview.PositionActive";
    public static final String COSTCENTRE_ACTIVE = "Enre.OptionsOverview.CostCentreActive";
    public static final String POSITIONVALUE_ACTIVE = "Enre.OptionsOverview.PositionValueActive";
    public static final String STARTVALUE_ACTIVE = "Enre.OptionsOverview.StartValueActive";
    public static final String ENDVALUE_ACTIVE = "Enre.OptionsOverview.EndValueActive";
    public static final String ENERGYVALUE_ACTIVE = "Enre.OptionsOverview.EnergyValueActive";
    public static final String PRICE_ACTIVE = "Enre.OptionsOverview.PriceActive";
    public static final String UNIT_ACTIVE = "Enre.OptionsOverview.UnitActive";
    public static final String TOTAL_ACTIVE = "Enre.OptionsOverview.TotalActive";
    
    public static final String POSITION_DESCRIPTION = "Enre.OptionsOverview.PositionDescription";
    public static final String COSTCENTRE_DESCRIPTION = "Enre.OptionsOverview.CostCentreDescription";
    public static final String POSITIONVALUE_DESCRIPTION = "Enre.OptionsOverview.PositionValueDescription";
    public static final String STARTVALUE_DESCRIPTION = "Enre.OptionsOverview.StartValueDescription";
    public static final String ENDVALUE_DESCRIPTION = "Enre.OptionsOverview.EndValueDescription";
    public static final String ENERGYVALUE_DESCRIPTION = "Enre.OptionsOverview.EnergyValueDescription";
    public static final String PRICE_DESCRIPTION = "Enre.OptionsOverview.PriceDescription";
    public static final String UNIT_DESCRIPTION = "Enre.OptionsOverview.UnitDescription";
    public static final String TOTAL_DESCRIPTION = "Enre.OptionsOverview.TotalDescription";
    /**
     * Stores a sorting choice as an integer; load accepts any integer and nothing here checks it
     * against the three labels returned by getSortingOptions.
     */
    public static final String SORTING = "Enre.OptionsOverview.Sorting";

    /**
     * Elements come in pairs per column, a show flag and a caption, exposed through the matching
     * getShow and getDesc methods; each field is final and the same object is handed to every
     * caller.
     */
    private final Element<Boolean> m_PositionActive;
    private final Element<String> m_PositionDescription;
    
    private final Element<Boolean> m_CostCentreActive;
    private final Element<String> m_CostCentreDescription;
    
    private final Element<Boolean> m_PositionValueActive;
    private final Element<String> m_PositionValueDescription;
    
    private final Element<Boolean> m_StartValueActive;
    private final Element<String> m_StartValueDescription;
    
    private final Element<Boolean> m_EndValueActive;
    private final Element<String> m_EndValueDescription;
    
    private final Element<Boolean> m_EnergyValueActive;
    private final Element<String> m_EnergyValueDescription;
    
    private final Element<Boolean> m_PriceActive;
    private final Element<String> m_PriceDescription;
    
    private final Element<Boolean> m_UnitActive;
    private final Element<String> m_UnitDescription;
    
    private final Element<Boolean> m_TotalActive;
    private final Element<String> m_TotalDescription;
    
    private final Element<Integer> m_Sorting;

    /**
     * Not owned by this item and never null-checked here; a null argument only surfaces when
     * addPropertyChangeListenerToPanel or useOnlyOneUnit is called.
     */
    private final PositionsConfigurationItemImpl m_Positions;

    public OptionsOverviewConfigurationItemImpl(PositionsConfigurationItemImpl cfgPositions)
    {
        m_Positions = cfgPositions;
        
        // Every element follows the same three steps, setting default, initial value and current
        // value to the same thing, so a freshly built item already matches its defaults before any
        // load.
        m_PositionActive = new Element<Boolean>(POSITION_ACTIVE);
        m_PositionActive.setDefaultValue(true);
        m_PositionActive.setInitialValue(m_PositionActive.getDefaultValue());
        m_PositionActive.setValue(m_PositionActive.getDefaultValue());
        
        m_PositionDescription = new Element<String>(POSITION_DESCRIPTION);
        // Caption defaults are localized texts from the bundle, so a missing stored caption falls
        // back to the text of the current locale.
        m_PositionDescription.setDefaultValue(Bundle.Enre_OptionsOverview_PositionDefaultText());
        m_PositionDescription.setInitialValue(m_PositionDescription.getDefaultValue());
        m_PositionDescription.setValue(m_PositionDescription.getDefaultValue());
                
        m_CostCentreActive = new Element<Boolean>(COSTCENTRE_ACTIVE);
        m_CostCentreActive.setDefaultValue(true);
        m_CostCentreActive.setInitialValue(m_CostCentreActive.getDefaultValue());
        m_CostCentreActive.setValue(m_CostCentreActive.getDefaultValue());

        m_CostCentreDescription = new Element<String>(COSTCENTRE_DESCRIPTION);
        m_CostCentreDescription.setDefaultValue(Bundle.Enre_OptionsOverview_CostCentreDefaultText());
        m_CostCentreDescription.setInitialValue(m_CostCentreDescription.getDefaultValue());
        m_CostCentreDescription.setValue(m_CostCentreDescription.getDefaultValue());
        
        m_PositionValueActive = new Element<Boolean>(POSITIONVALUE_ACTIVE);
        m_PositionValueActive.setDefaultValue(true);
        m_PositionValueActive.setInitialValue(m_PositionValueActive.getDefaultValue());
        m_PositionValueActive.setValue(m_PositionValueActive.getDefaultValue());
        
        m_PositionValueDescription = new Element<String>(POSITIONVALUE_DESCRIPTION);
        m_PositionValueDescription.setDefaultValue(Bundle.Enre_OptionsOverview_PositionValueDefaultText());
        m_PositionValueDescription.setInitialValue(m_PositionValueDescription.getDefaultValue());
        m_PositionValueDescription.setValue(m_PositionValueDescription.getDefaultValue());
        
        m_StartValueActive = new Element<Boolean>(STARTVALUE_ACTIVE);
        // Start value and end value are the only two columns switched off by default; the other
        // seven flags start as true.
        m_StartValueActive.setDefaultValue(false);
        m_StartValueActive.setInitialValue(m_StartValueActive.getDefaultValue());
        m_StartValueActive.setValue(m_StartValueActive.getDefaultValue());
        
        m_StartValueDescription = new Element<String>(STARTVALUE_DESCRIPTION);
        m_StartValueDescription.setDefaultValue(Bundle.Enre_OptionsOverview_StartValueDefaultText());
        m_StartValueDescription.setInitialValue(m_StartValueDescription.getDefaultValue());
        m_StartValueDescription.setValue(m_StartValueDescription.getDefaultValue());
        
        m_EndValueActive = new Element<Boolean>(ENDVALUE_ACTIVE);
        m_EndValueActive.setDefaultValue(false);
        m_EndValueActive.setInitialValue(m_EndValueActive.getDefaultValue());
        m_EndValueActive.setValue(m_EndValueActive.getDefaultValue());
        
        m_EndValueDescription = new Element<String>(ENDVALUE_DESCRIPTION);
        m_EndValueDescription.setDefaultValue(Bundle.Enre_OptionsOverview_EndValueDefaultText());
        m_EndValueDescription.setInitialValue(m_EndValueDescription.getDefaultValue());
        m_EndValueDescription.setValue(m_EndValueDescription.getDefaultValue());
        
        m_EnergyValueActive = new Element<Boolean>(ENERGYVALUE_ACTIVE);
        m_EnergyValueActive.setDefaultValue(true);
        m_EnergyValueActive.setInitialValue(m_EnergyValueActive.getDefaultValue());
        m_EnergyValueActive.setValue(m_EnergyValueActive.getDefaultValue());
        
        m_EnergyValueDescription = new Element<String>(ENERGYVALUE_DESCRIPTION);
        m_EnergyValueDescription.setDefaultValue(Bundle.Enre_OptionsOverview_EnergyValueDefaultText());
        m_EnergyValueDescription.setInitialValue(m_EnergyValueDescription.getDefaultValue());
        m_EnergyValueDescription.setValue(m_EnergyValueDescription.getDefaultValue());
        
        m_PriceActive = new Element<Boolean>(PRICE_ACTIVE);
        m_PriceActive.setDefaultValue(true);
        m_PriceActive.setInitialValue(m_PriceActive.getDefaultValue());
        m_PriceActive.setValue(m_PriceActive.getDefaultValue());
                                
        m_PriceDescription = new Element<String>(PRICE_DESCRIPTION);
        m_PriceDescription.setDefaultValue(Bundle.Enre_OptionsOverview_PriceDefaultText());
        m_PriceDescription.setInitialValue(m_PriceDescription.getDefaultValue());
        m_PriceDescription.setValue(m_PriceDescription.getDefaultValue());     
        
        m_UnitActive = new Element<Boolean>(UNIT_ACTIVE);
        m_UnitActive.setDefaultValue(true);
        m_UnitActive.setInitialValue(m_UnitActive.getDefaultValue());
        m_UnitActive.setValue(m_UnitActive.getDefaultValue());
        
        m_UnitDescription = new Element<String>(UNIT_DESCRIPTION);
        m_UnitDescription.setDefaultValue(Bundle.Enre_OptionsOverview_UnitDefaultText());
        m_UnitDescription.setInitialValue(m_UnitDescription.getDefaultValue());
        m_UnitDescription.setValue(m_UnitDescription.getDefaultValue());
        
        m_TotalActive = new Element<Boolean>(TOTAL_ACTIVE);
        m_TotalActive.setDefaultValue(true);
        m_TotalActive.setInitialValue(m_TotalActive.getDefaultValue());
        m_TotalActive.setValue(m_TotalActive.getDefaultValue());
        
        m_TotalDescription = new Element<String>(TOTAL_DESCRIPTION);
        m_TotalDescription.setDefaultValue(Bundle.Enre_OptionsOverview_TotalDefaultText());
        m_TotalDescription.setInitialValue(m_TotalDescription.getDefaultValue());
        m_TotalDescription.setValue(m_TotalDescription.getDefaultValue());
        
        // Sorting starts at 0, and load's fallback text for a missing key is therefore "0".
        m_Sorting = new Element<Integer>(SORTING);
        m_Sorting.setDefaultValue(0);
        m_Sorting.setInitialValue(m_Sorting.getDefaultValue());
        m_Sorting.setValue(m_Sorting.getDefaultValue());
        
        // All nineteen elements, nine flags, nine captions and the sorting value, are passed here;
        // an element added to the class but left out of this list would not be registered with the
        // base class.
        putElementAndAddPCListener(m_PositionActive);
        putElementAndAddPCListener(m_PositionDescription);
        putElementAndAddPCListener(m_CostCentreActive);
        putElementAndAddPCListener(m_CostCentreDescription);
        putElementAndAddPCListener(m_PositionValueActive);
        putElementAndAddPCListener(m_PositionValueDescription);
        putElementAndAddPCListener(m_StartValueActive);
        putElementAndAddPCListener(m_StartValueDescription);
        putElementAndAddPCListener(m_EndValueActive);
        putElementAndAddPCListener(m_EndValueDescription);
        putElementAndAddPCListener(m_EnergyValueActive);
        putElementAndAddPCListener(m_EnergyValueDescription);
        putElementAndAddPCListener(m_PriceActive);
        putElementAndAddPCListener(m_PriceDescription);
        putElementAndAddPCListener(m_UnitActive);
        putElementAndAddPCListener(m_UnitDescription);
        putElementAndAddPCListener(m_TotalActive);
        putElementAndAddPCListener(m_TotalDescription);
        putElementAndAddPCListener(m_Sorting);

        // Called last, once every element exists, has its defaults and has been registered.
        initWithDefaults();
    }

    @Override
    public String getDisplayName()
    {
        // Localized name, unlike getName, which returns a fixed string.
        return Bundle.Enre_OptionsOverview_DisplayName();
    }

    @Override 
    public void load(IConfigLoader icl) 
    {
        // Each value is read as text; the fallback is the default rendered with String.valueOf,
        // for example "true" for this flag. The flag text is kept in a local and only applied in
        // the try block below, while the caption is applied at once.
        String positionActive = icl.getValue(POSITION_ACTIVE, String.valueOf(m_PositionActive.getDefaultValue()));
        String positionDescription = icl.getValue(POSITION_DESCRIPTION, String.valueOf(m_PositionDescription.getDefaultValue()));
        m_PositionDescription.setValue(positionDescription);
        
        String costCentreActive = icl.getValue(COSTCENTRE_ACTIVE, String.valueOf(m_CostCentreActive.getDefaultValue()));
        String costCentreDescription = icl.getValue(COSTCENTRE_DESCRIPTION, String.valueOf(m_CostCentreDescription.getDefaultValue()));
        m_CostCentreDescription.setValue(costCentreDescription);
        
        String positionValueActive = icl.getValue(POSITIONVALUE_ACTIVE, String.valueOf(m_PositionValueActive.getDefaultValue()));
        String positionValueDescription = icl.getValue(POSITIONVALUE_DESCRIPTION, String.valueOf(m_PositionValueDescription.getDefaultValue()));
        m_PositionValueDescription.setValue(positionValueDescription);
        
        // Energy value is read before start and end value here, unlike in save; the keys are
        // independent, so the order has no effect on the result.
        String energyValueActive = icl.getValue(ENERGYVALUE_ACTIVE, String.valueOf(m_EnergyValueActive.getDefaultValue()));
        String energyValueDescription = icl.getValue(ENERGYVALUE_DESCRIPTION, String.valueOf(m_EnergyValueDescription.getDefaultValue()));
        m_EnergyValueDescription.setValue(energyValueDescription);
        
        String startValueActive = icl.getValue(STARTVALUE_ACTIVE, String.valueOf(m_StartValueActive.getDefaultValue()));
        String startValueDescription = icl.getValue(STARTVALUE_DESCRIPTION, String.valueOf(m_StartValueDescription.getDefaultValue()));
        m_StartValueDescription.setValue(startValueDescription);
        
        String endValueActive = icl.getValue(ENDVALUE_ACTIVE, String.valueOf(m_EndValueActive.getDefaultValue()));
        String endValueDescription = icl.getValue(ENDVALUE_DESCRIPTION, String.valueOf(m_EndValueDescription.getDefaultValue()));
        m_EndValueDescription.setValue(endValueDescription);
        
        String priceActive = icl.getValue(PRICE_ACTIVE, String.valueOf(m_PriceActive.getDefaultValue()));
        String priceDescription = icl.getValue(PRICE_DESCRIPTION, String.valueOf(m_PriceDescription.getDefaultValue()));
        m_PriceDescription.setValue(priceDescription);
        
        String unitActive = icl.getValue(UNIT_ACTIVE, String.valueOf(m_UnitActive.getDefaultValue()));
        String unitDescription = icl.getValue(UNIT_DESCRIPTION, String.valueOf(m_UnitDescription.getDefaultValue()));
        m_UnitDescription.setValue(unitDescription);
        
        String totalActive = icl.getValue(TOTAL_ACTIVE, String.valueOf(m_TotalActive.getDefaultValue()));
        String totalDescription = icl.getValue(TOTAL_DESCRIPTION, String.valueOf(m_TotalDescription.getDefaultValue()));
        m_TotalDescription.setValue(totalDescription);
        
        // The sorting text is read last and parsed last, so its failure cannot block any of the
        // other assignments.
        String sorting = icl.getValue(SORTING, String.valueOf(m_Sorting.getDefaultValue()));
        // Boolean.parseBoolean never throws; it gives true only for "true" in any letter case, so
        // stored text such as "yes" or "1" turns a flag off. Integer.parseInt is the only call
        // here that can throw, and since it runs last, all nine flags are already set when it
        // fails. For example, stored sorting text "abc" leaves the flags applied and m_Sorting at
        // its previous value.
        try
        {
            m_PositionActive.setValue(Boolean.parseBoolean(positionActive));
            m_CostCentreActive.setValue(Boolean.parseBoolean(costCentreActive));
            m_PositionValueActive.setValue(Boolean.parseBoolean(positionValueActive));
            m_StartValueActive.setValue(Boolean.parseBoolean(startValueActive));
            m_EndValueActive.setValue(Boolean.parseBoolean(endValueActive));
            m_EnergyValueActive.setValue(Boolean.parseBoolean(energyValueActive));
            m_PriceActive.setValue(Boolean.parseBoolean(priceActive));
            m_UnitActive.setValue(Boolean.parseBoolean(unitActive));
            m_TotalActive.setValue(Boolean.parseBoolean(totalActive));
            m_Sorting.setValue(Integer.parseInt(sorting));
        }
        catch(NumberFormatException nfe)
        {
            // The parse failure is only logged; load returns normally, so callers cannot tell a
            // partly applied load from a full one.
            Logger.getLogger(OptionsOverviewConfigurationItemImpl.class.getName())
                    .log(Level.WARNING, "Could not parse values", nfe);
        }
    }
    
    @Override 
    public void save(IConfigSaver ics) 
    {
        // Boolean.toString writes "true" or "false" and Integer.toString writes decimal digits,
        // exactly the forms load parses, so a save followed by a load gives back the same flags
        // and sorting value. Captions are written as they are.
        ics.putValue(POSITION_ACTIVE, m_PositionActive.getValue().toString());
        ics.putValue(POSITION_DESCRIPTION, m_PositionDescription.getValue());
        
        ics.putValue(COSTCENTRE_ACTIVE, m_CostCentreActive.getValue().toString());
        ics.putValue(COSTCENTRE_DESCRIPTION, m_CostCentreDescription.getValue());
        
        ics.putValue(POSITIONVALUE_ACTIVE, m_PositionValueActive.getValue().toString());
        ics.putValue(POSITIONVALUE_DESCRIPTION, m_PositionValueDescription.getValue());
        
        ics.putValue(STARTVALUE_ACTIVE, m_StartValueActive.getValue().toString());
        ics.putValue(STARTVALUE_DESCRIPTION, m_StartValueDescription.getValue());
        
        ics.putValue(ENDVALUE_ACTIVE, m_EndValueActive.getValue().toString());
        ics.putValue(ENDVALUE_DESCRIPTION, m_EndValueDescription.getValue());
        
        ics.putValue(ENERGYVALUE_ACTIVE, m_EnergyValueActive.getValue().toString());
        ics.putValue(ENERGYVALUE_DESCRIPTION, m_EnergyValueDescription.getValue());
        
        ics.putValue(PRICE_ACTIVE, m_PriceActive.getValue().toString());
        ics.putValue(PRICE_DESCRIPTION, m_PriceDescription.getValue());
        
        ics.putValue(UNIT_ACTIVE, m_UnitActive.getValue().toString());
        ics.putValue(UNIT_DESCRIPTION, m_UnitDescription.getValue());
        
        ics.putValue(TOTAL_ACTIVE, m_TotalActive.getValue().toString());
        ics.putValue(TOTAL_DESCRIPTION, m_TotalDescription.getValue());
        
        ics.putValue(SORTING, m_Sorting.getValue().toString());
    }

    /**
     * Left empty, so this item adds nothing to the base class summary.
     */
    @Override
    protected void buildSummary() 
    {
        //  do nothing
    }
    
    @Override
    public String[] getSortingOptions()
    {
        // A new array is built on each call, so a caller changing its entries does not affect
        // other callers; the order of the three labels is fixed here.
        return new String[] {
                Bundle.Enre_OptionsOverview_Sorting_ByCostCentre(),
                Bundle.Enre_OptionsOverview_Sorting_ByPositionValue(),
                Bundle.Enre_OptionsOverview_Sorting_ByTotal()
        };    
    }
    
    @Override
    public void addPropertyChangeListenerToPanel(PropertyChangeListener pcl)
    {
        // The listener is attached to the positions item rather than to this item's elements, so
        // it receives change events from the positions configuration.
        m_Positions.addPropertyChangeListener(pcl);
    }

    @Override
    public boolean useOnlyOneUnit()
    {
        // Answered entirely by the positions item; this class keeps no unit setting of its own.
        return m_Positions.useOnlyOneUnit();
    }

    @Override
    public String getName() 
    {
        // Fixed, locale-independent identifier, as opposed to the localized display name.
        return "enreOptionsOverviewConfigurationItem";
    }
    
    @Override
    public Lookup getComponentFactoryLookup() 
    {
        // The lookup is resolved for this class, so the component factories found depend on where
        // this class is loaded from.
        return SharedPluginLookup.getContext(getClass());
    }
    
    @Override
    public boolean validate() 
    {
        // Always true: none of the elements has a constraint, so any loaded or edited value is
        // accepted.
        return true;
    }

    @Override
    public boolean isValid() 
    {
        // Always true for the same reason as validate, whatever the current element values are.
        return true;
    }

    /**
     * Nothing to mark, since validation can never fail for this item.
     */
    @Override
    public void setElementFailureStatus()
    {
        // no operation
    }

    /**
     * Returns the live element rather than its value, so a change made through it is what save
     * later writes.
     */
    @Override
    public Element<Boolean> getShowPosition() 
    {
        return m_PositionActive;
    }

    @Override
    public Element<Boolean> getShowCostCentre() 
    {
        return m_CostCentreActive;
    }
    
    @Override
    public Element<Boolean> getShowPositionValue() 
    {
        return m_PositionValueActive;
    }

    @Override
    public Element<Boolean> getShowStartValue() 
    {
        // Off by default, as set in the constructor.
        return m_StartValueActive;
    }

    @Override
    public Element<Boolean> getShowEndValue() 
    {
        // Off by default, as set in the constructor.
        return m_EndValueActive;
    }

    @Override
    public Element<Boolean> getShowEnergyValue() 
    {
        return m_EnergyValueActive;
    }
    
    @Override
    public Element<Boolean> getShowPrice() 
    {
        return m_PriceActive;
    }
    
    @Override
    public Element<Boolean> getShowUnit() 
    {
        return m_UnitActive;
    }

    @Override
    public Element<Boolean> getShowTotal() 
    {
        return m_TotalActive;
    }

    /**
     * Returns the caption element for the position column; like the other caption getters, it
     * hands out the live element.
     */
    @Override
    public Element<String> geDescPosition() 
    {
        return m_PositionDescription;
    }

    @Override
    public Element<String> getDescCostCentre() 
    {
        return m_CostCentreDescription;
    }

    @Override
    public Element<String> getDescPositionValue() 
    {
        return m_PositionValueDescription;
    }

    /**
     * Matches the energy-value flag returned by getShowEnergyValue.
     */
    @Override
    public Element<String> getDescEnergyValue() 
    {
        return m_EnergyValueDescription;
    }

    @Override
    public Element<String> getDescStartValue() 
    {
        return m_StartValueDescription;
    }

    @Override
    public Element<String> getDescEndValue() 
    {
        return m_EndValueDescription;
    }

    @Override
    public Element<String> getDescPrice() 
    {
        return m_PriceDescription;
    }
    
    @Override
    public Element<String> getDescUnit() 
    {
        return m_UnitDescription;
    }

    @Override
    public Element<String> getDescTotal() 
    {
        return m_TotalDescription;
    }

    /**
     * The returned value is whatever load parsed or a caller set; no range check is applied to it
     * here.
     */
    @Override
    public Element<Integer> getSorting() 
    {
        return m_Sorting;
    }
}
