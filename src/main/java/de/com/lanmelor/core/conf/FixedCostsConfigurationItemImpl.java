/*
 * Holds six fixed-cost groups as configuration elements, each with an on/off flag, a description,
 * an integer reference, a price, a currency and a percentage, and persists them under the
 * "Enre.FixedCosts" keys. The constructor builds every element with its default, registers each
 * through putElementAndAddPCListener and then calls initWithDefaults. The default currency of all
 * six groups is read once from the price brackets item passed in. load reads each key as text,
 * with the element default as fallback, and parses the typed values. save writes every value back
 * as text under the same keys. Callers reach a group's elements through getters numbered 1 to 6,
 * which return the live Element objects.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IFixedCostsConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Exposes the groups only through the position getters of IFixedCostsConfigurationItem. The key
 * constants are public, so the Element names, load and save all refer to the same strings. The
 * price brackets item it depends on is kept for its currency element, which supplies the group
 * defaults and is returned by getPriceBracketCurrency.
 */
public class FixedCostsConfigurationItemImpl extends AbstractConfigurationItem
        implements IFixedCostsConfigurationItem, IProvidesComponentFactory {
    
    // Enre.FixedCosts
    public static final String       FIXEDCOST_1_ACTIVE    = "Enre.FixedCosts.FixedCost1Active";
    /**
     * Each constant is both the Element name given in the constructor and the key used by load and
     * save. Renaming one means values stored under the old key are no longer found, and load falls
     * back to the default.
     */
    public static final String       FIXEDCOST_1_DESC      = "Enre.FixedCosts.FixedCost1Desc";
    public static final String       REFERENCE_1           = "Enre.FixedCosts.Reference1";
    public static final String       PRICE_1               = "Enre.FixedCosts.Price1";
    public static final String       CURRENCY_1            = "Enre.FixedCosts.Currency1";
    public static final String       PERCENT_1             = "Enre.FixedCosts.Percent1";
    
    /**
     * Groups 2 to 6 repeat group 1's six keys with only the digit changed.
     */
    public static final String       FIXEDCOST_2_ACTIVE    = "Enre.FixedCosts.FixedCost2Active";
    public static final String       FIXEDCOST_2_DESC      = "Enre.FixedCosts.FixedCost2Desc";
    public static final String       REFERENCE_2           = "Enre.FixedCosts.Reference2";
    public static final String       PRICE_2               = "Enre.FixedCosts.Price2";
    public static final String       CURRENCY_2            = "Enre.FixedCosts.Currency2";
    public static final String       PERCENT_2             = "Enre.FixedCosts.Percent2";
    
    public static final String       FIXEDCOST_3_ACTIVE    = "Enre.FixedCosts.FixedCost3Active";
    public static final String       FIXEDCOST_3_DESC      = "Enre.FixedCosts.FixedCost3Desc";
    public static final String       REFERENCE_3           = "Enre.FixedCosts.Reference3";
    public static final String       PRICE_3               = "Enre.FixedCosts.Price3";
    public static final String       CURRENCY_3            = "Enre.FixedCosts.Currency3";
    public static final String       PERCENT_3             = "Enre.FixedCosts.Percent3";
    
    public static final String       FIXEDCOST_4_ACTIVE    = "Enre.FixedCosts.FixedCost4Active";
    public static final String       FIXEDCOST_4_DESC      = "Enre.FixedCosts.FixedCost4Desc";
    public static final String       REFERENCE_4           = "Enre.FixedCosts.Reference4";
    public static final String       PRICE_4               = "Enre.FixedCosts.Price4";
    public static final String       CURRENCY_4            = "Enre.FixedCosts.Currency4";
    public static final String       PERCENT_4             = "Enre.FixedCosts.Percent4";
    
    public static final String       FIXEDCOST_5_ACTIVE    = "Enre.FixedCosts.FixedCost5Active";
    public static final String       FIXEDCOST_5_DESC      = "Enre.FixedCosts.FixedCost5Desc";
    public static final String       REFERENCE_5           = "Enre.FixedCosts.Reference5";
    public static final String       PRICE_5               = "Enre.FixedCosts.Price5";
    public static final String       CURRENCY_5            = "Enre.FixedCosts.Currency5";
    public static final String       PERCENT_5             = "Enre.FixedCosts.Percent5";
    
    /**
     * Group 6 is the last one, and the position getters have no case above 6. Adding a group needs
     * new keys, fields, constructor blocks, registration calls, load and save lines, and a new
     * case in every getter.
     */
    public static final String       FIXEDCOST_6_ACTIVE    = "Enre.FixedCosts.FixedCost6Active";
    public static final String       FIXEDCOST_6_DESC      = "Enre.FixedCosts.FixedCost6Desc";
    public static final String       REFERENCE_6           = "Enre.FixedCosts.Reference6";
    public static final String       PRICE_6               = "Enre.FixedCosts.Price6";
    public static final String       CURRENCY_6            = "Enre.FixedCosts.Currency6";
    public static final String       PERCENT_6             = "Enre.FixedCosts.Percent6";
    
    /**
     * Default price shared by all six groups. load uses its text form "10.0", from String.valueOf,
     * as the fallback, and Double.parseDouble reads that back as 10.0.
     */
    public static final Double       DEFAULT_PRICE         = 10d;
    /**
     * Default percentage for every group, handled the same way: it is stored as 19.0 and is
     * written and read back as the text "19.0".
     */
    public static final Double       DEFAULT_PERCENT       = 19d;



    /**
     * There is one Element per key and group. The fields are final and the getters return these
     * same instances, so a caller's setValue changes this item's state directly, and that value is
     * what save later writes.
     */
    private final Element<Boolean> m_FixedCosts1Active;
    private final Element<String>  m_FixedCosts1Desc;
    /**
     * Compared with 0 by isReferenceState. load accepts any integer text here, so values other
     * than 0 and 1 are not rejected when stored.
     */
    private final Element<Integer> m_Reference1;
    private final Element<Double>  m_Price1;
    /**
     * Plain text that is never parsed. load copies whatever is stored without comparing it to the
     * price brackets currency.
     */
    private final Element<String>  m_Currency1;
    private final Element<Double>  m_Percent1;
    
    /**
     * Groups 2 to 6 mirror group 1 field for field; only their defaults in the constructor differ.
     */
    private final Element<Boolean> m_FixedCosts2Active;
    private final Element<String>  m_FixedCosts2Desc;
    private final Element<Integer> m_Reference2;
    private final Element<Double>  m_Price2;
    private final Element<String>  m_Currency2;
    private final Element<Double>  m_Percent2;
    
    private final Element<Boolean> m_FixedCosts3Active;
    private final Element<String>  m_FixedCosts3Desc;
    private final Element<Integer> m_Reference3;
    private final Element<Double>  m_Price3;
    private final Element<String>  m_Currency3;
    private final Element<Double>  m_Percent3;
    
    private final Element<Boolean> m_FixedCosts4Active;
    private final Element<String>  m_FixedCosts4Desc;
    private final Element<Integer> m_Reference4;
    private final Element<Double>  m_Price4;
    private final Element<String>  m_Currency4;
    private final Element<Double>  m_Percent4;
    
    private final Element<Boolean> m_FixedCosts5Active;
    private final Element<String>  m_FixedCosts5Desc;
    private final Element<Integer> m_Reference5;
    private final Element<Double>  m_Price5;
    private final Element<String>  m_Currency5;
    private final Element<Double>  m_Percent5;
    
    private final Element<Boolean> m_FixedCosts6Active;
    private final Element<String>  m_FixedCosts6Desc;
    private final Element<Integer> m_Reference6;
    private final Element<Double>  m_Price6;
    private final Element<String>  m_Currency6;
    private final Element<Double>  m_Percent6;
    

    /**
     * Kept for the lifetime of the item, so getPriceBracketCurrency can return the brackets'
     * current currency element. The group currency defaults, by contrast, copy its value only
     * once.
     */
    private final PriceBracketsConfigurationItemImpl m_PriceBrackets;

    //------------------------------------------------------------------------------------------------------------------
    /**
     * Creates the fixed cost groups; each currency defaults to the currency of the price brackets.
     */
    public FixedCostsConfigurationItemImpl(PriceBracketsConfigurationItemImpl cfgPriceBrackets) {
        
        // Must be assigned, with cfgPriceBrackets non-null, before the next line reads its
        // currency. That single read supplies the default currency string for all six groups, so a
        // later change to the brackets currency does not move these defaults.
        m_PriceBrackets = cfgPriceBrackets;
        String currency = m_PriceBrackets.getCurrency().getValue();
        
        // Group 1
        // Active ---------------------------------------------------------------------------------------------------
        m_FixedCosts1Active = new Element<>(FIXEDCOST_1_ACTIVE);
        // Each element follows the same three steps, and the default is set first. The initial
        // value and the current value are both copied from getDefaultValue, so reordering would
        // read the default before it is set. Groups 1 and 2 start active; groups 3 to 6 start
        // inactive.
        m_FixedCosts1Active.setDefaultValue(Boolean.TRUE);
        m_FixedCosts1Active.setInitialValue(m_FixedCosts1Active.getDefaultValue());
        // The current value also starts at the default, so the getters return defaults until load
        // or a caller changes them.
        m_FixedCosts1Active.setValue(m_FixedCosts1Active.getDefaultValue());
        // Desc ---------------------------------------------------------------------------------------------------
        m_FixedCosts1Desc = new Element<>(FIXEDCOST_1_DESC);
        // The default description comes from a Bundle message, one per group.
        m_FixedCosts1Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description1DefaultText());
        m_FixedCosts1Desc.setInitialValue(m_FixedCosts1Desc.getDefaultValue());
        m_FixedCosts1Desc.setValue(m_FixedCosts1Desc.getDefaultValue());
        // Reference ---------------------------------------------------------------------------------------------------
        m_Reference1 = new Element<>(REFERENCE_1);
        // Only group 1 defaults its reference to 0, which isReferenceState reports as true. Groups
        // 2 to 6 default to 1 and report false until changed.
        m_Reference1.setDefaultValue(0);
        m_Reference1.setInitialValue(m_Reference1.getDefaultValue());
        m_Reference1.setValue(m_Reference1.getDefaultValue());
        // Price ---------------------------------------------------------------------------------------------------
        m_Price1 = new Element<>(PRICE_1);
        // All groups share DEFAULT_PRICE and DEFAULT_PERCENT. Between groups, only the active
        // flag, description and reference defaults differ.
        m_Price1.setDefaultValue(DEFAULT_PRICE); 
        m_Price1.setInitialValue(m_Price1.getDefaultValue());
        m_Price1.setValue(m_Price1.getDefaultValue());
        // Currency ---------------------------------------------------------------------------------------------------
        m_Currency1 = new Element<>(CURRENCY_1);
        // Uses the brackets currency captured at the top of the constructor, the same string for
        // every group.
        m_Currency1.setDefaultValue(currency); 
        m_Currency1.setInitialValue(m_Currency1.getDefaultValue());
        m_Currency1.setValue(m_Currency1.getDefaultValue());
        // Percent ---------------------------------------------------------------------------------------------------
        m_Percent1 = new Element<>(PERCENT_1);
        // Stored as a Double like the price. The default 19.0 is fixed and does not depend on the
        // price or the currency.
        m_Percent1.setDefaultValue(DEFAULT_PERCENT); 
        m_Percent1.setInitialValue(m_Percent1.getDefaultValue());
        m_Percent1.setValue(m_Percent1.getDefaultValue());
        
        // Group 2
        // Active ---------------------------------------------------------------------------------------------------
        m_FixedCosts2Active = new Element<>(FIXEDCOST_2_ACTIVE);
        // Group 2 matches group 1 except for its reference default.
        m_FixedCosts2Active.setDefaultValue(Boolean.TRUE);
        m_FixedCosts2Active.setInitialValue(m_FixedCosts2Active.getDefaultValue());
        m_FixedCosts2Active.setValue(m_FixedCosts2Active.getDefaultValue());
        // Desc ---------------------------------------------------------------------------------------------------
        m_FixedCosts2Desc = new Element<>(FIXEDCOST_2_DESC);
        m_FixedCosts2Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description2DefaultText());
        m_FixedCosts2Desc.setInitialValue(m_FixedCosts2Desc.getDefaultValue());
        m_FixedCosts2Desc.setValue(m_FixedCosts2Desc.getDefaultValue());
        // Reference ---------------------------------------------------------------------------------------------------
        m_Reference2 = new Element<>(REFERENCE_2);
        // With reference 1, isReferenceState(2) returns false for a fresh item.
        m_Reference2.setDefaultValue(1);
        m_Reference2.setInitialValue(m_Reference2.getDefaultValue());
        m_Reference2.setValue(m_Reference2.getDefaultValue());
        // Price ---------------------------------------------------------------------------------------------------
        m_Price2 = new Element<>(PRICE_2);
        m_Price2.setDefaultValue(DEFAULT_PRICE); 
        m_Price2.setInitialValue(m_Price2.getDefaultValue());
        m_Price2.setValue(m_Price2.getDefaultValue());
        // Currency ---------------------------------------------------------------------------------------------------
        m_Currency2 = new Element<>(CURRENCY_2);
        m_Currency2.setDefaultValue(currency); 
        m_Currency2.setInitialValue(m_Currency2.getDefaultValue());
        m_Currency2.setValue(m_Currency2.getDefaultValue());
        // Percent ---------------------------------------------------------------------------------------------------
        m_Percent2 = new Element<>(PERCENT_2);
        m_Percent2.setDefaultValue(DEFAULT_PERCENT); 
        m_Percent2.setInitialValue(m_Percent2.getDefaultValue());
        m_Percent2.setValue(m_Percent2.getDefaultValue());
        
        // Group 3
        // Active ---------------------------------------------------------------------------------------------------
        m_FixedCosts3Active = new Element<>(FIXEDCOST_3_ACTIVE);
        // From group 3 on, the active flag defaults to false, so only groups 1 and 2 are on in a
        // fresh configuration.
        m_FixedCosts3Active.setDefaultValue(Boolean.FALSE);
        m_FixedCosts3Active.setInitialValue(m_FixedCosts3Active.getDefaultValue());
        m_FixedCosts3Active.setValue(m_FixedCosts3Active.getDefaultValue());
        // Desc ---------------------------------------------------------------------------------------------------
        m_FixedCosts3Desc = new Element<>(FIXEDCOST_3_DESC);
        m_FixedCosts3Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description3DefaultText());
        m_FixedCosts3Desc.setInitialValue(m_FixedCosts3Desc.getDefaultValue());
        m_FixedCosts3Desc.setValue(m_FixedCosts3Desc.getDefaultValue());
        // Reference ---------------------------------------------------------------------------------------------------
        m_Reference3 = new Element<>(REFERENCE_3);
        // Groups 3 to 6 keep reference 1, like group 2.
        m_Reference3.setDefaultValue(1);
        m_Reference3.setInitialValue(m_Reference3.getDefaultValue());
        m_Reference3.setValue(m_Reference3.getDefaultValue());
        // Price ---------------------------------------------------------------------------------------------------
        m_Price3 = new Element<>(PRICE_3);
        m_Price3.setDefaultValue(DEFAULT_PRICE); 
        m_Price3.setInitialValue(m_Price3.getDefaultValue());
        m_Price3.setValue(m_Price3.getDefaultValue());
        // Currency ---------------------------------------------------------------------------------------------------
        m_Currency3 = new Element<>(CURRENCY_3);
        m_Currency3.setDefaultValue(currency); 
        m_Currency3.setInitialValue(m_Currency3.getDefaultValue());
        m_Currency3.setValue(m_Currency3.getDefaultValue());
        // Percent ---------------------------------------------------------------------------------------------------
        m_Percent3 = new Element<>(PERCENT_3);
        m_Percent3.setDefaultValue(DEFAULT_PERCENT); 
        m_Percent3.setInitialValue(m_Percent3.getDefaultValue());
        m_Percent3.setValue(m_Percent3.getDefaultValue());
        
        // Group 4
        // Active ---------------------------------------------------------------------------------------------------
        m_FixedCosts4Active = new Element<>(FIXEDCOST_4_ACTIVE);
        m_FixedCosts4Active.setDefaultValue(Boolean.FALSE);
        m_FixedCosts4Active.setInitialValue(m_FixedCosts4Active.getDefaultValue());
        m_FixedCosts4Active.setValue(m_FixedCosts4Active.getDefaultValue());
        // Desc ---------------------------------------------------------------------------------------------------
        m_FixedCosts4Desc = new Element<>(FIXEDCOST_4_DESC);
        m_FixedCosts4Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description4DefaultText());
        m_FixedCosts4Desc.setInitialValue(m_FixedCosts4Desc.getDefaultValue());
        m_FixedCosts4Desc.setValue(m_FixedCosts4Desc.getDefaultValue());
        // Reference ---------------------------------------------------------------------------------------------------
        m_Reference4 = new Element<>(REFERENCE_4);
        m_Reference4.setDefaultValue(1);
        m_Reference4.setInitialValue(m_Reference4.getDefaultValue());
        m_Reference4.setValue(m_Reference4.getDefaultValue());
        // Price ---------------------------------------------------------------------------------------------------
        m_Price4 = new Element<>(PRICE_4);
        m_Price4.setDefaultValue(DEFAULT_PRICE); 
        m_Price4.setInitialValue(m_Price4.getDefaultValue());
        m_Price4.setValue(m_Price4.getDefaultValue());
        // Currency ---------------------------------------------------------------------------------------------------
        m_Currency4 = new Element<>(CURRENCY_4);
        m_Currency4.setDefaultValue(currency); 
        m_Currency4.setInitialValue(m_Currency4.getDefaultValue());
        m_Currency4.setValue(m_Currency4.getDefaultValue());
        // Percent ---------------------------------------------------------------------------------------------------
        m_Percent4 = new Element<>(PERCENT_4);
        m_Percent4.setDefaultValue(DEFAULT_PERCENT); 
        m_Percent4.setInitialValue(m_Percent4.getDefaultValue());
        m_Percent4.setValue(m_Percent4.getDefaultValue());
        
        // Group 5
        // Active ---------------------------------------------------------------------------------------------------
        m_FixedCosts5Active = new Element<>(FIXEDCOST_5_ACTIVE);
        m_FixedCosts5Active.setDefaultValue(Boolean.FALSE);
        m_FixedCosts5Active.setInitialValue(m_FixedCosts5Active.getDefaultValue());
        m_FixedCosts5Active.setValue(m_FixedCosts5Active.getDefaultValue());
        // Desc ---------------------------------------------------------------------------------------------------
        m_FixedCosts5Desc = new Element<>(FIXEDCOST_5_DESC);
        m_FixedCosts5Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description5DefaultText());
        m_FixedCosts5Desc.setInitialValue(m_FixedCosts5Desc.getDefaultValue());
        m_FixedCosts5Desc.setValue(m_FixedCosts5Desc.getDefaultValue());
        // Reference ---------------------------------------------------------------------------------------------------
        m_Reference5 = new Element<>(REFERENCE_5);
        m_Reference5.setDefaultValue(1);
        m_Reference5.setInitialValue(m_Reference5.getDefaultValue());
        m_Reference5.setValue(m_Reference5.getDefaultValue());
        // Price ---------------------------------------------------------------------------------------------------
        m_Price5 = new Element<>(PRICE_5);
        m_Price5.setDefaultValue(DEFAULT_PRICE); 
        m_Price5.setInitialValue(m_Price5.getDefaultValue());
        m_Price5.setValue(m_Price5.getDefaultValue());
        // Currency ---------------------------------------------------------------------------------------------------
        m_Currency5 = new Element<>(CURRENCY_5);
        m_Currency5.setDefaultValue(currency); 
        m_Currency5.setInitialValue(m_Currency5.getDefaultValue());
        m_Currency5.setValue(m_Currency5.getDefaultValue());
        // Percent ---------------------------------------------------------------------------------------------------
        m_Percent5 = new Element<>(PERCENT_5);
        m_Percent5.setDefaultValue(DEFAULT_PERCENT); 
        m_Percent5.setInitialValue(m_Percent5.getDefaultValue());
        m_Percent5.setValue(m_Percent5.getDefaultValue());
        
        // Group 6
        // Active ---------------------------------------------------------------------------------------------------
        m_FixedCosts6Active = new Element<>(FIXEDCOST_6_ACTIVE);
        m_FixedCosts6Active.setDefaultValue(Boolean.FALSE);
        m_FixedCosts6Active.setInitialValue(m_FixedCosts6Active.getDefaultValue());
        m_FixedCosts6Active.setValue(m_FixedCosts6Active.getDefaultValue());
        // Desc ---------------------------------------------------------------------------------------------------
        m_FixedCosts6Desc = new Element<>(FIXEDCOST_6_DESC);
        // Like groups 3 to 5, group 6 starts inactive with reference 1.
        m_FixedCosts6Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description6DefaultText());
        m_FixedCosts6Desc.setInitialValue(m_FixedCosts6Desc.getDefaultValue());
        m_FixedCosts6Desc.setValue(m_FixedCosts6Desc.getDefaultValue());
        // Reference ---------------------------------------------------------------------------------------------------
        m_Reference6 = new Element<>(REFERENCE_6);
        m_Reference6.setDefaultValue(1);
        m_Reference6.setInitialValue(m_Reference6.getDefaultValue());
        m_Reference6.setValue(m_Reference6.getDefaultValue());
        // Price ---------------------------------------------------------------------------------------------------
        m_Price6 = new Element<>(PRICE_6);
        m_Price6.setDefaultValue(DEFAULT_PRICE); 
        m_Price6.setInitialValue(m_Price6.getDefaultValue());
        m_Price6.setValue(m_Price6.getDefaultValue());
        // Currency ---------------------------------------------------------------------------------------------------
        m_Currency6 = new Element<>(CURRENCY_6);
        m_Currency6.setDefaultValue(currency); 
        m_Currency6.setInitialValue(m_Currency6.getDefaultValue());
        m_Currency6.setValue(m_Currency6.getDefaultValue());
        // Percent ---------------------------------------------------------------------------------------------------
        m_Percent6 = new Element<>(PERCENT_6);
        m_Percent6.setDefaultValue(DEFAULT_PERCENT); 
        m_Percent6.setInitialValue(m_Percent6.getDefaultValue());
        m_Percent6.setValue(m_Percent6.getDefaultValue());
        
        // Map.
        // Group 1
        putElementAndAddPCListener(m_FixedCosts1Active);
        // Registration follows the same group and field order as load and save. All 36 elements go
        // through putElementAndAddPCListener, and a new element must be added here as well as to
        // load and save.
        putElementAndAddPCListener(m_FixedCosts1Desc);
        putElementAndAddPCListener(m_Reference1);
        putElementAndAddPCListener(m_Price1);
        putElementAndAddPCListener(m_Currency1);
        putElementAndAddPCListener(m_Percent1);
        // Group 2
        putElementAndAddPCListener(m_FixedCosts2Active);
        putElementAndAddPCListener(m_FixedCosts2Desc);
        putElementAndAddPCListener(m_Reference2);
        putElementAndAddPCListener(m_Price2);
        putElementAndAddPCListener(m_Currency2);
        putElementAndAddPCListener(m_Percent2);
        // Group 3
        putElementAndAddPCListener(m_FixedCosts3Active);
        putElementAndAddPCListener(m_FixedCosts3Desc);
        putElementAndAddPCListener(m_Reference3);
        putElementAndAddPCListener(m_Price3);
        putElementAndAddPCListener(m_Currency3);
        putElementAndAddPCListener(m_Percent3);
        // Group 4
        putElementAndAddPCListener(m_FixedCosts4Active);
        putElementAndAddPCListener(m_FixedCosts4Desc);
        putElementAndAddPCListener(m_Reference4);
        putElementAndAddPCListener(m_Price4);
        putElementAndAddPCListener(m_Currency4);
        putElementAndAddPCListener(m_Percent4);
        // Group 5
        putElementAndAddPCListener(m_FixedCosts5Active);
        putElementAndAddPCListener(m_FixedCosts5Desc);
        putElementAndAddPCListener(m_Reference5);
        putElementAndAddPCListener(m_Price5);
        putElementAndAddPCListener(m_Currency5);
        putElementAndAddPCListener(m_Percent5);
        // Group 6
        putElementAndAddPCListener(m_FixedCosts6Active);
        putElementAndAddPCListener(m_FixedCosts6Desc);
        putElementAndAddPCListener(m_Reference6);
        putElementAndAddPCListener(m_Price6);
        putElementAndAddPCListener(m_Currency6);
        putElementAndAddPCListener(m_Percent6);
        // Called last, once all 36 elements have been registered and each holds its default value.
        initWithDefaults();
    }
    
    /**
     * Returns the brackets item's own currency element, not any group currency. It reflects the
     * brackets' current value, while each group's currency default stays what it was at
     * construction.
     */
    @Override
    public Element<String> getPriceBracketCurrency() {
        return m_PriceBrackets.getCurrency();
    }
    
    //------------------------------------------------------------------------------------------------------------------
    public String getDisplayName() {
        // The display name text comes from its Bundle message.
        return Bundle.Enre_FixedCosts_DisplayName();
    }

    //------------------------------------------------------------------------------------------------------------------
    public void load(IConfigLoader configLoader) {
        // Group 1 -------------------------------------------------------------------------------------------------
        String fixedCosts1Active = configLoader.getValue(FIXEDCOST_1_ACTIVE, String.valueOf(m_FixedCosts1Active.getDefaultValue()));
        // Descriptions and currencies are strings, so they are set on their elements straight
        // away. The boolean and numeric values are only collected as text here and parsed in the
        // try block below. Each fallback is the element's default turned into text; for group 1
        // these are "true", "0", "10.0" and "19.0".
        m_FixedCosts1Desc.setValue(configLoader.getValue(FIXEDCOST_1_DESC,String.valueOf(m_FixedCosts1Desc.getDefaultValue())));
        // Held as text, so a bad value fails inside the try block rather than while reading.
        String reference1 = configLoader.getValue(REFERENCE_1,String.valueOf(m_Reference1.getDefaultValue()));
        String price1 = configLoader.getValue(PRICE_1,String.valueOf(m_Price1.getDefaultValue()));
        m_Currency1.setValue(configLoader.getValue(CURRENCY_1,String.valueOf(m_Currency1.getDefaultValue()))); //String
        String percent1 = configLoader.getValue(PERCENT_1,String.valueOf(m_Percent1.getDefaultValue()));
        
        // Group 2 -------------------------------------------------------------------------------------------------
        String fixedCosts2Active = configLoader.getValue(FIXEDCOST_2_ACTIVE, String.valueOf(m_FixedCosts2Active.getDefaultValue()));
        // Group 2 reads its keys in the same order as group 1. Only the description and currency
        // take effect immediately; the rest wait for the parse below.
        m_FixedCosts2Desc.setValue(configLoader.getValue(FIXEDCOST_2_DESC,String.valueOf(m_FixedCosts2Desc.getDefaultValue())));
        String reference2 = configLoader.getValue(REFERENCE_2,String.valueOf(m_Reference2.getDefaultValue()));
        String price2 = configLoader.getValue(PRICE_2,String.valueOf(m_Price2.getDefaultValue()));
        m_Currency2.setValue(configLoader.getValue(CURRENCY_2,String.valueOf(m_Currency2.getDefaultValue()))); //String
        String percent2 = configLoader.getValue(PERCENT_2,String.valueOf(m_Percent2.getDefaultValue()));
        
        // Group 3 -------------------------------------------------------------------------------------------------
        String fixedCosts3Active = configLoader.getValue(FIXEDCOST_3_ACTIVE, String.valueOf(m_FixedCosts3Active.getDefaultValue()));
        m_FixedCosts3Desc.setValue(configLoader.getValue(FIXEDCOST_3_DESC,String.valueOf(m_FixedCosts3Desc.getDefaultValue())));
        String reference3 = configLoader.getValue(REFERENCE_3,String.valueOf(m_Reference3.getDefaultValue()));
        String price3 = configLoader.getValue(PRICE_3,String.valueOf(m_Price3.getDefaultValue()));
        m_Currency3.setValue(configLoader.getValue(CURRENCY_3,String.valueOf(m_Currency3.getDefaultValue()))); //String
        String percent3 = configLoader.getValue(PERCENT_3,String.valueOf(m_Percent3.getDefaultValue()));
        
        // Group 4 -------------------------------------------------------------------------------------------------
        String fixedCosts4Active = configLoader.getValue(FIXEDCOST_4_ACTIVE, String.valueOf(m_FixedCosts4Active.getDefaultValue()));
        m_FixedCosts4Desc.setValue(configLoader.getValue(FIXEDCOST_4_DESC,String.valueOf(m_FixedCosts4Desc.getDefaultValue())));
        String reference4 = configLoader.getValue(REFERENCE_4,String.valueOf(m_Reference4.getDefaultValue()));
        String price4 = configLoader.getValue(PRICE_4,String.valueOf(m_Price4.getDefaultValue()));
        m_Currency4.setValue(configLoader.getValue(CURRENCY_4,String.valueOf(m_Currency4.getDefaultValue()))); //String
        String percent4 = configLoader.getValue(PERCENT_4,String.valueOf(m_Percent4.getDefaultValue()));
        
        // Group 5 -------------------------------------------------------------------------------------------------
        String fixedCosts5Active = configLoader.getValue(FIXEDCOST_5_ACTIVE, String.valueOf(m_FixedCosts5Active.getDefaultValue()));
        m_FixedCosts5Desc.setValue(configLoader.getValue(FIXEDCOST_5_DESC,String.valueOf(m_FixedCosts5Desc.getDefaultValue())));
        String reference5 = configLoader.getValue(REFERENCE_5,String.valueOf(m_Reference5.getDefaultValue()));
        String price5 = configLoader.getValue(PRICE_5,String.valueOf(m_Price5.getDefaultValue()));
        m_Currency5.setValue(configLoader.getValue(CURRENCY_5,String.valueOf(m_Currency5.getDefaultValue()))); //String
        String percent5 = configLoader.getValue(PERCENT_5,String.valueOf(m_Percent5.getDefaultValue()));
        
        // Group 6 -------------------------------------------------------------------------------------------------
        String fixedCosts6Active = configLoader.getValue(FIXEDCOST_6_ACTIVE, String.valueOf(m_FixedCosts6Active.getDefaultValue()));
        // Group 6 is the last group read. There is no loop, so every key is listed by hand here
        // and in save.
        m_FixedCosts6Desc.setValue(configLoader.getValue(FIXEDCOST_6_DESC,String.valueOf(m_FixedCosts6Desc.getDefaultValue())));
        String reference6 = configLoader.getValue(REFERENCE_6,String.valueOf(m_Reference6.getDefaultValue()));
        String price6 = configLoader.getValue(PRICE_6,String.valueOf(m_Price6.getDefaultValue()));
        m_Currency6.setValue(configLoader.getValue(CURRENCY_6,String.valueOf(m_Currency6.getDefaultValue()))); //String
        String percent6 = configLoader.getValue(PERCENT_6,String.valueOf(m_Percent6.getDefaultValue()));
        
        // All 24 parsed assignments share one try block, so the first NumberFormatException stops
        // the rest. Suppose price2 were "abc": group 1, plus group 2's flag and reference, get
        // their new values. price2, percent2 and groups 3 to 6 keep what they held before load.
        // Descriptions and currencies have already been updated.
        try {
            // Boolean.parseBoolean never throws. Any text other than "true", ignoring case, gives
            // false, so an unreadable flag turns the group off instead of ending the block.
            m_FixedCosts1Active.setValue(Boolean.parseBoolean(fixedCosts1Active));
            // Integer.parseInt needs whole-number text such as "1". Text like "1.0" or an empty
            // string throws and ends the block.
            m_Reference1.setValue(Integer.parseInt(reference1));
            // Double.parseDouble accepts forms such as "10", "10.0" or "1e1", all giving 10.0.
            m_Price1.setValue(Double.parseDouble(price1));
            m_Percent1.setValue(Double.parseDouble(percent1));
            
            // Group 2 is parsed only if all four group 1 values parsed.
            m_FixedCosts2Active.setValue(Boolean.parseBoolean(fixedCosts2Active));
            m_Reference2.setValue(Integer.parseInt(reference2));
            m_Price2.setValue(Double.parseDouble(price2));
            m_Percent2.setValue(Double.parseDouble(percent2));
            
            m_FixedCosts3Active.setValue(Boolean.parseBoolean(fixedCosts3Active));
            m_Reference3.setValue(Integer.parseInt(reference3));
            m_Price3.setValue(Double.parseDouble(price3));
            m_Percent3.setValue(Double.parseDouble(percent3));
            
            m_FixedCosts4Active.setValue(Boolean.parseBoolean(fixedCosts4Active));
            m_Reference4.setValue(Integer.parseInt(reference4));
            m_Price4.setValue(Double.parseDouble(price4));
            m_Percent4.setValue(Double.parseDouble(percent4));
            
            m_FixedCosts5Active.setValue(Boolean.parseBoolean(fixedCosts5Active));
            m_Reference5.setValue(Integer.parseInt(reference5));
            m_Price5.setValue(Double.parseDouble(price5));
            m_Percent5.setValue(Double.parseDouble(percent5));
            
            // Group 6 is reached only when all 20 earlier parses succeeded.
            m_FixedCosts6Active.setValue(Boolean.parseBoolean(fixedCosts6Active));
            m_Reference6.setValue(Integer.parseInt(reference6));
            m_Price6.setValue(Double.parseDouble(price6));
            m_Percent6.setValue(Double.parseDouble(percent6));
            
        } catch (NumberFormatException e) {
            // The failure is only logged at WARNING. load returns normally, and the item keeps a
            // mix of newly loaded and earlier values.
            Logger.getLogger(FixedCostsConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", e);
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    public void save(IConfigSaver configSaver) {
        // Group 1 -------------------------------------------------------------------------------------------------
        configSaver.putValue(FIXEDCOST_1_ACTIVE, m_FixedCosts1Active.getValue().toString());
        // Writes every key that load reads, in the text forms load parses back: toString on
        // Boolean, Integer and Double gives "true", "1" or "10.0". Each boxed value must be
        // non-null here, since toString is called on it.
        configSaver.putValue(FIXEDCOST_1_DESC, m_FixedCosts1Desc.getValue());
        configSaver.putValue(REFERENCE_1, m_Reference1.getValue().toString());
        configSaver.putValue(PRICE_1, m_Price1.getValue().toString());
        configSaver.putValue(CURRENCY_1, m_Currency1.getValue()); // String
        configSaver.putValue(PERCENT_1, m_Percent1.getValue().toString());
        
        // Group 2 -------------------------------------------------------------------------------------------------
        configSaver.putValue(FIXEDCOST_2_ACTIVE, m_FixedCosts2Active.getValue().toString());
        // Same layout for group 2. Descriptions and currencies are already strings and are passed
        // without toString.
        configSaver.putValue(FIXEDCOST_2_DESC, m_FixedCosts2Desc.getValue());
        configSaver.putValue(REFERENCE_2, m_Reference2.getValue().toString());
        configSaver.putValue(PRICE_2, m_Price2.getValue().toString());
        configSaver.putValue(CURRENCY_2, m_Currency2.getValue()); // String
        configSaver.putValue(PERCENT_2, m_Percent2.getValue().toString());
        
        // Group 3 -------------------------------------------------------------------------------------------------
        configSaver.putValue(FIXEDCOST_3_ACTIVE, m_FixedCosts3Active.getValue().toString());
        configSaver.putValue(FIXEDCOST_3_DESC, m_FixedCosts3Desc.getValue());
        configSaver.putValue(REFERENCE_3, m_Reference3.getValue().toString());
        configSaver.putValue(PRICE_3, m_Price3.getValue().toString());
        configSaver.putValue(CURRENCY_3, m_Currency3.getValue()); // String
        configSaver.putValue(PERCENT_3, m_Percent3.getValue().toString());
        
        // Group 4 -------------------------------------------------------------------------------------------------
        configSaver.putValue(FIXEDCOST_4_ACTIVE, m_FixedCosts4Active.getValue().toString());
        configSaver.putValue(FIXEDCOST_4_DESC, m_FixedCosts4Desc.getValue());
        configSaver.putValue(REFERENCE_4, m_Reference4.getValue().toString());
        configSaver.putValue(PRICE_4, m_Price4.getValue().toString());
        configSaver.putValue(CURRENCY_4, m_Currency4.getValue()); // String
        configSaver.putValue(PERCENT_4, m_Percent4.getValue().toString());
        
        // Group 5 -------------------------------------------------------------------------------------------------
        configSaver.putValue(FIXEDCOST_5_ACTIVE, m_FixedCosts5Active.getValue().toString());
        configSaver.putValue(FIXEDCOST_5_DESC, m_FixedCosts5Desc.getValue());
        configSaver.putValue(REFERENCE_5, m_Reference5.getValue().toString());
        configSaver.putValue(PRICE_5, m_Price5.getValue().toString());
        configSaver.putValue(CURRENCY_5, m_Currency5.getValue()); // String
        configSaver.putValue(PERCENT_5, m_Percent5.getValue().toString());
        
        // Group 6 -------------------------------------------------------------------------------------------------
        configSaver.putValue(FIXEDCOST_6_ACTIVE, m_FixedCosts6Active.getValue().toString());
        configSaver.putValue(FIXEDCOST_6_DESC, m_FixedCosts6Desc.getValue());
        configSaver.putValue(REFERENCE_6, m_Reference6.getValue().toString());
        configSaver.putValue(PRICE_6, m_Price6.getValue().toString());
        configSaver.putValue(CURRENCY_6, m_Currency6.getValue()); // String
        // The group 6 percentage is the last value written. save does not look at the active
        // flags, so inactive groups are stored too.
        configSaver.putValue(PERCENT_6, m_Percent6.getValue().toString());
    }

    //------------------------------------------------------------------------------------------------------------------
    public String getName() {
        // Fixed identifier for this item, separate from the display name taken from Bundle.
        return "enreFixecCostsConfigurationItem";
    }

    //------------------------------------------------------------------------------------------------------------------
    public Lookup getComponentFactoryLookup() {
        // The lookup is keyed by the runtime class from getClass, so a subclass would get the
        // context for its own class.
        return SharedPluginLookup.getContext(getClass());
    }

    //------------------------------------------------------------------------------------------------------------------
    public boolean validate() {
        // Returns true without checking any element, so no value, such as a negative price or an
        // unknown reference, is rejected here.
        return true;
    }

    //------------------------------------------------------------------------------------------------------------------
    public boolean isValid() {
        // Also returns true regardless of the current element values.
        return true;
    }
    
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public void setElementFailureStatus() {
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    public Element<Boolean> getFixedCostActive(int pos) {
        // Positions are 1-based and match the group digits in the keys. Any other position,
        // including 0, falls to the default branch and null is returned, so callers must stay
        // within 1 to 6.
        Element<Boolean> fixedCostActive = null;
        switch (pos) {
            case 1:
                fixedCostActive = m_FixedCosts1Active;
                break;
            case 2:
                fixedCostActive = m_FixedCosts2Active;                
                break;
            case 3:
                fixedCostActive = m_FixedCosts3Active;
                break;
            case 4:
                fixedCostActive = m_FixedCosts4Active;
                break;
            case 5:
                fixedCostActive = m_FixedCosts5Active;
                break;
            case 6:
                fixedCostActive = m_FixedCosts6Active;
                break;
            // No exception for an out-of-range position; the null set at the start is returned.
            default:
                break;
        }
        return fixedCostActive;
    }
    
    //------------------------------------------------------------------------------------------------------------------
    @Override
    public Element<String> getDescription(int pos) {
        // Same 1-to-6 mapping as getFixedCostActive; the empty default case leaves the result
        // null.
        Element<String> fixedCostsGroupDesc = null;
        switch (pos) {
            case 1:
                fixedCostsGroupDesc = m_FixedCosts1Desc;
                break;
            case 2:
                fixedCostsGroupDesc = m_FixedCosts2Desc;
                break;
            case 3:
                fixedCostsGroupDesc = m_FixedCosts3Desc;
                break;
            case 4:
                fixedCostsGroupDesc = m_FixedCosts4Desc;
                break;
            case 5:
                fixedCostsGroupDesc = m_FixedCosts5Desc;
                break;
            case 6:
                fixedCostsGroupDesc = m_FixedCosts6Desc;
                break;
            default:
        }
        return fixedCostsGroupDesc;
    }
    
    //--------------------------------------------------------------------------------------------------
    @Override
    public Element<Integer> getReference(int pos) {
        // Same position mapping. The returned Element is the one isReferenceState reads.
        Element<Integer> reference = null;
        switch (pos) {
            case 1:
                reference = m_Reference1;
                break;
            case 2:
                reference = m_Reference2;
                break;
            case 3:
                reference = m_Reference3;
                break;
            case 4:
                reference = m_Reference4;
                break;
            case 5:
                reference = m_Reference5;
                break;
            case 6:
                reference = m_Reference6;
                break;
            default:
        }
        return reference;
    }
    
    //--------------------------------------------------------------------------------------------------
    @Override
    public Element<Double> getPrice(int pos) {
        // Same mapping for the price elements; out-of-range positions give null.
        Element<Double> price = null;
        switch (pos) {
            case 1:
                price = m_Price1;
                break;
            case 2:
                price = m_Price2;
                break;
            case 3:
                price = m_Price3;
                break;
            case 4:
                price = m_Price4;
                break;
            case 5:
                price = m_Price5;
                break;
            case 6:
                price = m_Price6;
                break;
            default:
        }
        return price;
    }
    
    //--------------------------------------------------------------------------------------------------
    @Override
    public Element<String> getCurrency(int pos) {
        // Returns a group's own currency element, which takes the brackets currency only as its
        // default; out-of-range positions give null.
        Element<String> currency = null;
        switch (pos) {
            case 1:
                currency = m_Currency1;
                break;
            case 2:
                currency = m_Currency2;
                break;
            case 3:
                currency = m_Currency3;
                break;
            case 4:
                currency = m_Currency4;
                break;
            case 5:
                currency = m_Currency5;
                break;
            case 6:
                currency = m_Currency6;
                break;
            default:
        }
        return currency;
    }
    
    //--------------------------------------------------------------------------------------------------
    @Override
    public Element<Double> getPercent(int pos) {
        // Same mapping for the percentage elements.
        Element<Double> percent = null;
        switch (pos) {
            case 1:
                percent = m_Percent1;
                break;
            case 2:
                percent = m_Percent2;
                break;
            case 3:
                percent = m_Percent3;
                break;
            case 4:
                percent = m_Percent4;
                break;
            case 5:
                percent = m_Percent5;
                break;
            case 6:
                percent = m_Percent6;
                break;
            default:
        }
        return percent;
    }
    
    @Override
    public String[] getReferenceOptions() {
        // Two entries built from Bundle messages on each call. Their order matters because
        // isReferenceState treats reference value 0 as the first entry.
        return new String[] { Bundle.Enre_FixedCosts_Reference_Absolut(), Bundle.Enre_FixedCosts_Reference_Relativ() };
    }

    /**
     * Reads the group's reference element through getReference and returns true only for 0. With
     * defaults, this is true for group 1 and false for groups 2 to 6.
     */
    @Override
    public boolean isReferenceState(int pos) {
        // Reference 0 is the first option (absolute).
        int iReference = getReference(pos).getValue();
        // pos must be 1 to 6 and the reference value non-null. Otherwise getReference returns
        // null, or the unboxing above throws NullPointerException. Any value other than 0, such as
        // 1 or a loaded 5, gives false.
        if (iReference == 0) {
            return true;
        }
        return false;
    }

    //--------------------------------------------------------------------------------------------------
    protected void buildSummary() {
    }
    
}
