/*
 * Holds the settings for fifteen numbered price brackets plus one currency shared by all of them,
 * each setting kept in its own named Element. The constructor gives every element its default and
 * registers it. load reads every key as text and parses it into the elements, and save writes them
 * back as text under the same keys. setElementFailureStatus marks the currency and cos phi
 * elements that break their rules, and validate and isValid then report whether any such mark is
 * set. Per-position getters map a 1-based bracket number to its element, the option, predicate and
 * list methods derive their answers from the stored codes, and informationHasChanged turns a
 * numeric kind into a named property-change event.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IPriceBracketsConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;
import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.ArrayList;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Every per-bracket rule is written out once for each of the fifteen brackets instead of looping
 * over a collection, so changing a rule means editing each copy. For example, a new cos phi limit
 * has to go into fifteen blocks of setElementFailureStatus, while validate and isValid each list
 * the same sixteen elements and must stay in step with it. The currency is the one element not
 * tied to a bracket number, and it appears only in the bracket 1 groups of the constructor,
 * registration, load and save.
 */
public class PriceBracketsConfigurationItemImpl extends AbstractConfigurationItem implements IPriceBracketsConfigurationItem, IProvidesComponentFactory
{
    // region --- member declarations ------------------------------------------

    public static final String PRICEBRACKET_1_ACTIVE = "Enre.PriceBrackets.PriceBracket1Active";
    /**
     * Each key string serves both as the name given to its Element and as the key that load and
     * save use with the loader and saver. Changing the text of a key therefore changes where the
     * value is stored, and data written under the old text is no longer read back. The pattern is
     * a shared prefix, then the setting name, then the bracket number; for example,
     * PriceBracket1Desc is the description of bracket 1.
     */
    public static final String PRICEBRACKET_1_DESC = "Enre.PriceBrackets.PriceBracket1Desc";
    public static final String PRICE_1 = "Enre.PriceBrackets.Price1";
    /**
     * There is only one currency key and it carries no bracket number; all fifteen brackets share
     * the value behind it, and save writes it once in the bracket 1 group.
     */
    public static final String CURRENCY = "Enre.PriceBrackets.Currency";    
    /**
     * The stored key spells the setting as Typ while the constant is named TYPE_1; the constant
     * name is free to change, but the string is what stored data contains.
     */
    public static final String TYPE_1 = "Enre.PriceBrackets.Typ1";
    public static final String UNIT_1 = "Enre.PriceBrackets.Unit1";    
    public static final String UNITENERGY_1 = "Enre.PriceBrackets.UnitEnergy1";
    /**
     * Cos phi keys are the only per-bracket keys whose elements setElementFailureStatus checks and
     * validate reads.
     */
    public static final String COSPHI_1 = "Enre.PriceBrackets.CosPhi1";
    
    /**
     * From bracket 2 on, each group has seven keys, one fewer than bracket 1, because the currency
     * key is not repeated.
     */
    public static final String PRICEBRACKET_2_ACTIVE = "Enre.PriceBrackets.PriceBracket2Active";
    public static final String PRICEBRACKET_2_DESC = "Enre.PriceBrackets.PriceBracket2Desc";
    public static final String PRICE_2 = "Enre.PriceBrackets.Price2";
    public static final String TYPE_2 = "Enre.PriceBrackets.Typ2";
    public static final String UNIT_2 = "Enre.PriceBrackets.Unit2";
    public static final String UNITENERGY_2 = "Enre.PriceBrackets.UnitEnergy2";
    public static final String COSPHI_2 = "Enre.PriceBrackets.CosPhi2";
    
    public static final String PRICEBRACKET_3_ACTIVE = "Enre.PriceBrackets.PriceBracket3Active";
    public static final String PRICEBRACKET_3_DESC = "Enre.PriceBrackets.PriceBracket3Desc";
    public static final String PRICE_3 = "Enre.PriceBrackets.Price3";
    public static final String TYPE_3 = "Enre.PriceBrackets.Typ3";
    public static final String UNIT_3 = "Enre.PriceBrackets.Unit3";
    public static final String UNITENERGY_3 = "Enre.PriceBrackets.UnitEnergy3";
    public static final String COSPHI_3 = "Enre.PriceBrackets.CosPhi3";
    
    public static final String PRICEBRACKET_4_ACTIVE = "Enre.PriceBrackets.PriceBracket4Active";
    public static final String PRICEBRACKET_4_DESC = "Enre.PriceBrackets.PriceBracket4Desc";
    public static final String PRICE_4 = "Enre.PriceBrackets.Price4";
    public static final String TYPE_4 = "Enre.PriceBrackets.Typ4";
    public static final String UNIT_4 = "Enre.PriceBrackets.Unit4";
    public static final String UNITENERGY_4 = "Enre.PriceBrackets.UnitEnergy4";
    public static final String COSPHI_4 = "Enre.PriceBrackets.CosPhi4";
    
    public static final String PRICEBRACKET_5_ACTIVE = "Enre.PriceBrackets.PriceBracket5Active";
    public static final String PRICEBRACKET_5_DESC = "Enre.PriceBrackets.PriceBracket5Desc";
    public static final String PRICE_5 = "Enre.PriceBrackets.Price5";
    public static final String TYPE_5 = "Enre.PriceBrackets.Typ5";
    public static final String UNIT_5 = "Enre.PriceBrackets.Unit5";
    public static final String UNITENERGY_5 = "Enre.PriceBrackets.UnitEnergy5";
    public static final String COSPHI_5 = "Enre.PriceBrackets.CosPhi5";
    
    public static final String PRICEBRACKET_6_ACTIVE = "Enre.PriceBrackets.PriceBracket6Active";
    public static final String PRICEBRACKET_6_DESC = "Enre.PriceBrackets.PriceBracket6Desc";
    public static final String PRICE_6 = "Enre.PriceBrackets.Price6";
    public static final String TYPE_6 = "Enre.PriceBrackets.Typ6";
    public static final String UNIT_6 = "Enre.PriceBrackets.Unit6";
    public static final String UNITENERGY_6 = "Enre.PriceBrackets.UnitEnergy6";
    public static final String COSPHI_6 = "Enre.PriceBrackets.CosPhi6";
    
    public static final String PRICEBRACKET_7_ACTIVE = "Enre.PriceBrackets.PriceBracket7Active";
    public static final String PRICEBRACKET_7_DESC = "Enre.PriceBrackets.PriceBracket7Desc";
    public static final String PRICE_7 = "Enre.PriceBrackets.Price7";
    public static final String TYPE_7 = "Enre.PriceBrackets.Typ7";
    public static final String UNIT_7 = "Enre.PriceBrackets.Unit7";
    public static final String UNITENERGY_7 = "Enre.PriceBrackets.UnitEnergy7";
    public static final String COSPHI_7 = "Enre.PriceBrackets.CosPhi7";
    
    public static final String PRICEBRACKET_8_ACTIVE = "Enre.PriceBrackets.PriceBracket8Active";
    public static final String PRICEBRACKET_8_DESC = "Enre.PriceBrackets.PriceBracket8Desc";
    public static final String PRICE_8 = "Enre.PriceBrackets.Price8";
    public static final String TYPE_8 = "Enre.PriceBrackets.Typ8";
    public static final String UNIT_8 = "Enre.PriceBrackets.Unit8";
    public static final String UNITENERGY_8 = "Enre.PriceBrackets.UnitEnergy8";
    public static final String COSPHI_8 = "Enre.PriceBrackets.CosPhi8";
        
    public static final String PRICEBRACKET_9_ACTIVE = "Enre.PriceBrackets.PriceBracket9Active";
    public static final String PRICEBRACKET_9_DESC = "Enre.PriceBrackets.PriceBracket9Desc";
    public static final String PRICE_9 = "Enre.PriceBrackets.Price9";
    public static final String TYPE_9 = "Enre.PriceBrackets.Typ9";
    public static final String UNIT_9 = "Enre.PriceBrackets.Unit9";
    public static final String UNITENERGY_9 = "Enre.PriceBrackets.UnitEnergy9";
    public static final String COSPHI_9 = "Enre.PriceBrackets.CosPhi9";
    
    public static final String PRICEBRACKET_10_ACTIVE = "Enre.PriceBrackets.PriceBracket10Active";
    public static final String PRICEBRACKET_10_DESC = "Enre.PriceBrackets.PriceBracket10Desc";
    public static final String PRICE_10 = "Enre.PriceBrackets.Price10";
    public static final String TYPE_10 = "Enre.PriceBrackets.Typ10";
    public static final String UNIT_10 = "Enre.PriceBrackets.Unit10";
    public static final String UNITENERGY_10 = "Enre.PriceBrackets.UnitEnergy10";
    public static final String COSPHI_10 = "Enre.PriceBrackets.CosPhi10";

    public static final String PRICEBRACKET_11_ACTIVE = "Enre.PriceBrackets.PriceBracket11Active";
    public static final String PRICEBRACKET_11_DESC = "Enre.PriceBrackets.PriceBracket11Desc";
    public static final String PRICE_11 = "Enre.PriceBrackets.Price11";
    public static final String TYPE_11 = "Enre.PriceBrackets.Typ11";
    public static final String UNIT_11 = "Enre.PriceBrackets.Unit11";
    public static final String UNITENERGY_11 = "Enre.PriceBrackets.UnitEnergy11";
    public static final String COSPHI_11 = "Enre.PriceBrackets.CosPhi11";

    public static final String PRICEBRACKET_12_ACTIVE = "Enre.PriceBrackets.PriceBracket12Active";
    public static final String PRICEBRACKET_12_DESC = "Enre.PriceBrackets.PriceBracket12Desc";
    public static final String PRICE_12 = "Enre.PriceBrackets.Price12";
    public static final String TYPE_12 = "Enre.PriceBrackets.Typ12";
    public static final String UNIT_12 = "Enre.PriceBrackets.Unit12";
    public static final String UNITENERGY_12 = "Enre.PriceBrackets.UnitEnergy12";
    public static final String COSPHI_12 = "Enre.PriceBrackets.CosPhi12";
        
    public static final String PRICEBRACKET_13_ACTIVE = "Enre.PriceBrackets.PriceBracket13Active";
    public static final String PRICEBRACKET_13_DESC = "Enre.PriceBrackets.PriceBracket13Desc";
    public static final String PRICE_13 = "Enre.PriceBrackets.Price13";
    public static final String TYPE_13 = "Enre.PriceBrackets.Typ13";
    public static final String UNIT_13 = "Enre.PriceBrackets.Unit13";
    public static final String UNITENERGY_13 = "Enre.PriceBrackets.UnitEnergy13";
    public static final String COSPHI_13 = "Enre.PriceBrackets.CosPhi13";
    
    public static final String PRICEBRACKET_14_ACTIVE = "Enre.PriceBrackets.PriceBracket14Active";
    public static final String PRICEBRACKET_14_DESC = "Enre.PriceBrackets.PriceBracket14Desc";
    public static final String PRICE_14 = "Enre.PriceBrackets.Price14";
    public static final String TYPE_14 = "Enre.PriceBrackets.Typ14";
    public static final String UNIT_14 = "Enre.PriceBrackets.Unit14";
    public static final String UNITENERGY_14 = "Enre.PriceBrackets.UnitEnergy14";
    public static final String COSPHI_14 = "Enre.PriceBrackets.CosPhi14";
    
    public static final String PRICEBRACKET_15_ACTIVE = "Enre.PriceBrackets.PriceBracket15Active";
    public static final String PRICEBRACKET_15_DESC = "Enre.PriceBrackets.PriceBracket15Desc";
    public static final String PRICE_15 = "Enre.PriceBrackets.Price15";
    public static final String TYPE_15 = "Enre.PriceBrackets.Typ15";    
    public static final String UNIT_15 = "Enre.PriceBrackets.Unit15";
    public static final String UNITENERGY_15 = "Enre.PriceBrackets.UnitEnergy15";
    public static final String COSPHI_15 = "Enre.PriceBrackets.CosPhi15";

    /**
     * Starting price for every bracket. It is a boxed Double so it can be handed straight to
     * setDefaultValue of an Element<Double>; load turns it into the text 0.1 when it passes it
     * along as the default.
     */
    public static final Double DEFAULT_PRICE = 0.1d;
    /**
     * Starting cos phi of 1.0 for every bracket. It lies inside the range setElementFailureStatus
     * accepts (not zero and not above 1), so that method does not mark a cos phi element that
     * still holds this default.
     */
    public static final Double DEFAULT_COSPHI = 1d;
    
    /**
     * Codes stored in the type elements. Their values 0 to 6 follow the same order as the labels
     * returned by getTypeOptions, so a code is also the index of its label: TYPE_ACTIVE_POWER is 3
     * and the fourth label is the active power one. Because they are compile-time int constants,
     * they can serve as case labels in getUnitOptions and getPredicateForUnit.
     */
    private static final int TYPE_ACTIVE_ENERGY = 0;
    private static final int TYPE_REACTIVE_ENERGY = 1;
    private static final int TYPE_APPARENT_ENERGY = 2;
    private static final int TYPE_ACTIVE_POWER = 3;
    private static final int TYPE_REACTIVE_POWER = 4;
    private static final int TYPE_APPARENT_POWER = 5;
    /**
     * The user-defined code has no case of its own in getUnitOptions or getPredicateForUnit. It
     * reaches the default branch there, as does any stored value outside 0 to 6.
     */
    private static final int TYPE_USERDEFINED = 6;
    
    /**
     * Number of brackets walked by getAllPriceBrackets and getActivePriceBrackets. The
     * per-position getters answer only 1 to 15 through their switch cases, so this value and those
     * cases have to match; with a larger count, the loops would ask for a position that the
     * getters answer with null.
     */
    private static final int COUNT_PRICEBRACKET = 15;

    /**
     * Bracket 1's active flag is the only element created at its declaration; every other element
     * is a blank final assigned in the constructor. Either way, each field holds one Element for
     * the life of the object and the getters hand out that same instance, so a caller that calls
     * setValue on a returned element changes the state that save writes.
     */
    private final Element<Boolean> m_PriceBracket1Active = new Element<>(PRICEBRACKET_1_ACTIVE);
    private final Element<String> m_PriceBracket1Desc;
    private final Element<Double> m_Price1;
    /**
     * Shared currency text for all brackets. Besides the cos phi elements, it is the only element
     * that setElementFailureStatus checks, and a value that is empty or only whitespace marks it
     * as failed.
     */
    private final Element<String> m_Currency;
    /**
     * Holds one of the TYPE_ codes. This value drives getUnitOptions, getPredicateForUnit and the
     * isUnit methods, each of which reads it again through getType on every call instead of
     * keeping a derived answer.
     */
    private final Element<Integer> m_Type1;
    /**
     * Unit setting of bracket 1, with a default of 1. Apart from the constructor, load, save and
     * getUnit, nothing in this class reads it; getUnitOptions builds its label list from the type,
     * not from this value.
     */
    private final Element<Integer> m_Unit1;
    /**
     * Default 0. isEnergyMax answers true only for the value 1, and 1 lines up with the second
     * entry of getUnitPowerOptions (the MAX key) while 0 lines up with the first (the AVG key).
     */
    private final Element<Integer> m_UnitEnergy1;
    /**
     * Cos phi of bracket 1. setElementFailureStatus flags it when it is 0 or greater than 1, and
     * load replaces both its current value and its initial value.
     */
    private final Element<Double> m_CosPhi1;
    
    /**
     * Brackets 2 to 15 repeat the same seven elements with the same types. They also share the
     * same defaults, apart from their numbered description texts and an active flag that starts
     * out false.
     */
    private final Element<Boolean> m_PriceBracket2Active;
    private final Element<String> m_PriceBracket2Desc;
    private final Element<Double> m_Price2;
    private final Element<Integer> m_Type2;
    private final Element<Integer> m_Unit2;
    private final Element<Integer> m_UnitEnergy2;
    private final Element<Double> m_CosPhi2;
    
    private final Element<Boolean> m_PriceBracket3Active;
    private final Element<String> m_PriceBracket3Desc;
    private final Element<Double> m_Price3;
    private final Element<Integer> m_Type3;
    private final Element<Integer> m_Unit3;
    private final Element<Integer> m_UnitEnergy3;
    private final Element<Double> m_CosPhi3;
    
    private final Element<Boolean> m_PriceBracket4Active;
    private final Element<String> m_PriceBracket4Desc;
    private final Element<Double> m_Price4;
    private final Element<Integer> m_Type4;
    private final Element<Integer> m_Unit4;
    private final Element<Integer> m_UnitEnergy4;
    private final Element<Double> m_CosPhi4;
    
    private final Element<Boolean> m_PriceBracket5Active;
    private final Element<String> m_PriceBracket5Desc;
    private final Element<Double> m_Price5;
    private final Element<Integer> m_Type5;
    private final Element<Integer> m_Unit5;
    private final Element<Integer> m_UnitEnergy5;
    private final Element<Double> m_CosPhi5;
    
    private final Element<Boolean> m_PriceBracket6Active;
    private final Element<String> m_PriceBracket6Desc;
    private final Element<Double> m_Price6;
    private final Element<Integer> m_Type6;
    private final Element<Integer> m_Unit6;
    private final Element<Integer> m_UnitEnergy6;
    private final Element<Double> m_CosPhi6;
    
    private final Element<Boolean> m_PriceBracket7Active;
    private final Element<String> m_PriceBracket7Desc;
    private final Element<Double> m_Price7;
    private final Element<Integer> m_Type7;
    private final Element<Integer> m_Unit7;
    private final Element<Integer> m_UnitEnergy7;
    private final Element<Double> m_CosPhi7;
    
    private final Element<Boolean> m_PriceBracket8Active;
    private final Element<String> m_PriceBracket8Desc;
    private final Element<Double> m_Price8;
    private final Element<Integer> m_Type8;
    private final Element<Integer> m_Unit8;
    private final Element<Integer> m_UnitEnergy8;
    private final Element<Double> m_CosPhi8;
    
    private final Element<Boolean> m_PriceBracket9Active;
    private final Element<String> m_PriceBracket9Desc;
    private final Element<Double> m_Price9;
    private final Element<Integer> m_Type9;
    private final Element<Integer> m_Unit9;
    private final Element<Integer> m_UnitEnergy9;
    private final Element<Double> m_CosPhi9;
    
    private final Element<Boolean> m_PriceBracket10Active;
    private final Element<String> m_PriceBracket10Desc;
    private final Element<Double> m_Price10;
    private final Element<Integer> m_Type10;
    private final Element<Integer> m_Unit10;
    private final Element<Integer> m_UnitEnergy10;
    private final Element<Double> m_CosPhi10;
    
    private final Element<Boolean> m_PriceBracket11Active;
    private final Element<String> m_PriceBracket11Desc;
    private final Element<Double> m_Price11;
    private final Element<Integer> m_Type11;
    private final Element<Integer> m_Unit11;
    private final Element<Integer> m_UnitEnergy11;
    private final Element<Double> m_CosPhi11;
    
    private final Element<Boolean> m_PriceBracket12Active;
    private final Element<String> m_PriceBracket12Desc;
    private final Element<Double> m_Price12;
    private final Element<Integer> m_Type12;
    private final Element<Integer> m_Unit12;
    private final Element<Integer> m_UnitEnergy12;
    private final Element<Double> m_CosPhi12;
    
    private final Element<Boolean> m_PriceBracket13Active;
    private final Element<String> m_PriceBracket13Desc;
    private final Element<Double> m_Price13;
    private final Element<Integer> m_Type13;
    private final Element<Integer> m_Unit13;
    private final Element<Integer> m_UnitEnergy13;
    private final Element<Double> m_CosPhi13;
    
    private final Element<Boolean> m_PriceBracket14Active;
    private final Element<String> m_PriceBracket14Desc;
    private final Element<Double> m_Price14;
    private final Element<Integer> m_Type14;
    private final Element<Integer> m_Unit14;
    private final Element<Integer> m_UnitEnergy14;
    private final Element<Double> m_CosPhi14;

    private final Element<Boolean> m_PriceBracket15Active;
    private final Element<String> m_PriceBracket15Desc;
    private final Element<Double> m_Price15;
    private final Element<Integer> m_Type15;
    private final Element<Integer> m_Unit15;
    private final Element<Integer> m_UnitEnergy15;
    private final Element<Double> m_CosPhi15;

    // endregion


    // region --- ctor -------------------------------------------------------

    /**
     * Creates all elements with their default values and registers them.
     */
    public PriceBracketsConfigurationItemImpl()
    {
       // Each element gets its default first; then its initial value and current value are copied
       // from that default. The order matters because the next two calls read getDefaultValue, so
       // moving them before setDefaultValue would copy whatever the element held before a default
       // was set. Bracket 1 is the only bracket that starts active.
       m_PriceBracket1Active.setDefaultValue(Boolean.TRUE);
       m_PriceBracket1Active.setInitialValue(m_PriceBracket1Active.getDefaultValue());
       m_PriceBracket1Active.setValue(m_PriceBracket1Active.getDefaultValue());
       // Each bracket's default description comes from its own numbered Bundle entry, so
       // getAllPriceBrackets on a fresh item lists fifteen bundle texts, one per numbered entry,
       // in bracket order.
       m_PriceBracket1Desc = new Element<>(PRICEBRACKET_1_DESC);
       m_PriceBracket1Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description1DefaultText());
       m_PriceBracket1Desc.setInitialValue(m_PriceBracket1Desc.getDefaultValue());
       m_PriceBracket1Desc.setValue(m_PriceBracket1Desc.getDefaultValue());
       m_Price1 = new Element<>(PRICE_1);
       m_Price1.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price1.setInitialValue(m_Price1.getDefaultValue());
       m_Price1.setValue(m_Price1.getDefaultValue());
       // The currency element is built once, inside the bracket 1 block, from a Bundle text; no
       // other block creates it or sets its default.
       m_Currency = new Element<>(CURRENCY);
       m_Currency.setDefaultValue(Bundle.Enre_PriceBrackets_Currency());
       m_Currency.setInitialValue(m_Currency.getDefaultValue());
       m_Currency.setValue(m_Currency.getDefaultValue());
       m_Type1 = new Element<>(TYPE_1);
       // Every bracket starts with the active energy code 0. On a fresh item, getUnitOptions
       // therefore returns the list built from the Wh, kWh, MWh and GWh bundle entries, and
       // isUnitEnergy returns true.
       m_Type1.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type1.setInitialValue(m_Type1.getDefaultValue());
       m_Type1.setValue(m_Type1.getDefaultValue());
       m_Unit1 = new Element<>(UNIT_1);
       // Unit starts at 1 for every bracket. It is stored as a plain integer, and nothing in this
       // class checks its range.
       m_Unit1.setDefaultValue(1);
       m_Unit1.setInitialValue(m_Unit1.getDefaultValue());
       m_Unit1.setValue(m_Unit1.getDefaultValue());   
       m_UnitEnergy1 = new Element<>(UNITENERGY_1);
       // UnitEnergy starts at 0, so isEnergyMax is false for every bracket until a loaded or
       // edited value of 1 arrives.
       m_UnitEnergy1.setDefaultValue(0);
       m_UnitEnergy1.setInitialValue(m_UnitEnergy1.getDefaultValue());
       m_UnitEnergy1.setValue(m_UnitEnergy1.getDefaultValue());   
       m_CosPhi1 = new Element<>(COSPHI_1);
       // Uses the shared DEFAULT_COSPHI of 1.0, the upper end of the range that
       // setElementFailureStatus accepts; 1.0 is not greater than 1, so it is not flagged.
       m_CosPhi1.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi1.setInitialValue(m_CosPhi1.getDefaultValue());
       m_CosPhi1.setValue(m_CosPhi1.getDefaultValue());   
       
       m_PriceBracket2Active = new Element<>(PRICEBRACKET_2_ACTIVE);
       // From bracket 2 on, the active flag defaults to false. With defaults alone,
       // getActivePriceBrackets therefore returns a single entry, bracket 1's description, while
       // getAllPriceBrackets returns fifteen.
       m_PriceBracket2Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket2Active.setInitialValue(m_PriceBracket2Active.getDefaultValue());
       m_PriceBracket2Active.setValue(m_PriceBracket2Active.getDefaultValue());
       m_PriceBracket2Desc = new Element<>(PRICEBRACKET_2_DESC);
       m_PriceBracket2Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description2DefaultText());
       m_PriceBracket2Desc.setInitialValue(m_PriceBracket2Desc.getDefaultValue());
       m_PriceBracket2Desc.setValue(m_PriceBracket2Desc.getDefaultValue());
       m_Price2 = new Element<>(PRICE_2);
       m_Price2.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price2.setInitialValue(m_Price2.getDefaultValue());
       m_Price2.setValue(m_Price2.getDefaultValue());
       m_Type2 = new Element<>(TYPE_2);
       m_Type2.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type2.setInitialValue(m_Type2.getDefaultValue());
       m_Type2.setValue(m_Type2.getDefaultValue());
       m_Unit2 = new Element<>(UNIT_2);
       m_Unit2.setDefaultValue(1);
       m_Unit2.setInitialValue(m_Unit2.getDefaultValue());
       m_Unit2.setValue(m_Unit2.getDefaultValue());   
       m_UnitEnergy2 = new Element<>(UNITENERGY_2);
       m_UnitEnergy2.setDefaultValue(0);
       m_UnitEnergy2.setInitialValue(m_UnitEnergy2.getDefaultValue());
       m_UnitEnergy2.setValue(m_UnitEnergy2.getDefaultValue());   
       m_CosPhi2 = new Element<>(COSPHI_2);
       m_CosPhi2.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi2.setInitialValue(m_CosPhi2.getDefaultValue());
       m_CosPhi2.setValue(m_CosPhi2.getDefaultValue());   
       
       m_PriceBracket3Active = new Element<>(PRICEBRACKET_3_ACTIVE);
       m_PriceBracket3Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket3Active.setInitialValue(m_PriceBracket3Active.getDefaultValue());
       m_PriceBracket3Active.setValue(m_PriceBracket3Active.getDefaultValue());
       m_PriceBracket3Desc = new Element<>(PRICEBRACKET_3_DESC);
       m_PriceBracket3Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description3DefaultText());
       m_PriceBracket3Desc.setInitialValue(m_PriceBracket3Desc.getDefaultValue());
       m_PriceBracket3Desc.setValue(m_PriceBracket3Desc.getDefaultValue());
       m_Price3 = new Element<>(PRICE_3);
       m_Price3.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price3.setInitialValue(m_Price3.getDefaultValue());
       m_Price3.setValue(m_Price3.getDefaultValue());
       m_Type3 = new Element<>(TYPE_3);
       m_Type3.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type3.setInitialValue(m_Type3.getDefaultValue());
       m_Type3.setValue(m_Type3.getDefaultValue());
       m_Unit3 = new Element<>(UNIT_3);
       m_Unit3.setDefaultValue(1);
       m_Unit3.setInitialValue(m_Unit3.getDefaultValue());
       m_Unit3.setValue(m_Unit3.getDefaultValue());   
       m_UnitEnergy3 = new Element<>(UNITENERGY_3);
       m_UnitEnergy3.setDefaultValue(0);
       m_UnitEnergy3.setInitialValue(m_UnitEnergy3.getDefaultValue());
       m_UnitEnergy3.setValue(m_UnitEnergy3.getDefaultValue());   
       m_CosPhi3 = new Element<>(COSPHI_3);
       m_CosPhi3.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi3.setInitialValue(m_CosPhi3.getDefaultValue());
       m_CosPhi3.setValue(m_CosPhi3.getDefaultValue());   
              
       m_PriceBracket4Active = new Element<>(PRICEBRACKET_4_ACTIVE);
       m_PriceBracket4Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket4Active.setInitialValue(m_PriceBracket4Active.getDefaultValue());
       m_PriceBracket4Active.setValue(m_PriceBracket4Active.getDefaultValue());
       m_PriceBracket4Desc = new Element<>(PRICEBRACKET_4_DESC);
       m_PriceBracket4Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description4DefaultText());
       m_PriceBracket4Desc.setInitialValue(m_PriceBracket4Desc.getDefaultValue());
       m_PriceBracket4Desc.setValue(m_PriceBracket4Desc.getDefaultValue());
       m_Price4 = new Element<>(PRICE_4);
       m_Price4.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price4.setInitialValue(m_Price4.getDefaultValue());
       m_Price4.setValue(m_Price4.getDefaultValue());
       m_Type4 = new Element<>(TYPE_4);
       m_Type4.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type4.setInitialValue(m_Type4.getDefaultValue());
       m_Type4.setValue(m_Type4.getDefaultValue());
       m_Unit4 = new Element<>(UNIT_4);
       m_Unit4.setDefaultValue(1);
       m_Unit4.setInitialValue(m_Unit4.getDefaultValue());
       m_Unit4.setValue(m_Unit4.getDefaultValue());   
       m_UnitEnergy4 = new Element<>(UNITENERGY_4);
       m_UnitEnergy4.setDefaultValue(0);
       m_UnitEnergy4.setInitialValue(m_UnitEnergy4.getDefaultValue());
       m_UnitEnergy4.setValue(m_UnitEnergy4.getDefaultValue());   
       m_CosPhi4 = new Element<>(COSPHI_4);
       m_CosPhi4.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi4.setInitialValue(m_CosPhi4.getDefaultValue());
       m_CosPhi4.setValue(m_CosPhi4.getDefaultValue());   
       
       m_PriceBracket5Active = new Element<>(PRICEBRACKET_5_ACTIVE);
       m_PriceBracket5Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket5Active.setInitialValue(m_PriceBracket5Active.getDefaultValue());
       m_PriceBracket5Active.setValue(m_PriceBracket5Active.getDefaultValue());
       m_PriceBracket5Desc = new Element<>(PRICEBRACKET_5_DESC);
       m_PriceBracket5Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description5DefaultText());
       m_PriceBracket5Desc.setInitialValue(m_PriceBracket5Desc.getDefaultValue());
       m_PriceBracket5Desc.setValue(m_PriceBracket5Desc.getDefaultValue());
       m_Price5 = new Element<>(PRICE_5);
       m_Price5.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price5.setInitialValue(m_Price5.getDefaultValue());
       m_Price5.setValue(m_Price5.getDefaultValue());
       m_Type5 = new Element<>(TYPE_5);
       m_Type5.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type5.setInitialValue(m_Type5.getDefaultValue());
       m_Type5.setValue(m_Type5.getDefaultValue());
       m_Unit5 = new Element<>(UNIT_5);
       m_Unit5.setDefaultValue(1);
       m_Unit5.setInitialValue(m_Unit5.getDefaultValue());
       m_Unit5.setValue(m_Unit5.getDefaultValue());   
       m_UnitEnergy5 = new Element<>(UNITENERGY_5);
       m_UnitEnergy5.setDefaultValue(0);
       m_UnitEnergy5.setInitialValue(m_UnitEnergy5.getDefaultValue());
       m_UnitEnergy5.setValue(m_UnitEnergy5.getDefaultValue());   
       m_CosPhi5 = new Element<>(COSPHI_5);
       m_CosPhi5.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi5.setInitialValue(m_CosPhi5.getDefaultValue());
       m_CosPhi5.setValue(m_CosPhi5.getDefaultValue());   
       
       m_PriceBracket6Active = new Element<>(PRICEBRACKET_6_ACTIVE);
       m_PriceBracket6Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket6Active.setInitialValue(m_PriceBracket6Active.getDefaultValue());
       m_PriceBracket6Active.setValue(m_PriceBracket6Active.getDefaultValue());
       m_PriceBracket6Desc = new Element<>(PRICEBRACKET_6_DESC);
       m_PriceBracket6Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description6DefaultText());
       m_PriceBracket6Desc.setInitialValue(m_PriceBracket6Desc.getDefaultValue());
       m_PriceBracket6Desc.setValue(m_PriceBracket6Desc.getDefaultValue());
       m_Price6 = new Element<>(PRICE_6);
       m_Price6.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price6.setInitialValue(m_Price6.getDefaultValue());
       m_Price6.setValue(m_Price6.getDefaultValue());
       m_Type6 = new Element<>(TYPE_6);
       m_Type6.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type6.setInitialValue(m_Type6.getDefaultValue());
       m_Type6.setValue(m_Type6.getDefaultValue());
       m_Unit6 = new Element<>(UNIT_6);
       m_Unit6.setDefaultValue(1);
       m_Unit6.setInitialValue(m_Unit6.getDefaultValue());
       m_Unit6.setValue(m_Unit6.getDefaultValue());   
       m_UnitEnergy6 = new Element<>(UNITENERGY_6);
       m_UnitEnergy6.setDefaultValue(0);
       m_UnitEnergy6.setInitialValue(m_UnitEnergy6.getDefaultValue());
       m_UnitEnergy6.setValue(m_UnitEnergy6.getDefaultValue());   
       m_CosPhi6 = new Element<>(COSPHI_6);
       m_CosPhi6.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi6.setInitialValue(m_CosPhi6.getDefaultValue());
       m_CosPhi6.setValue(m_CosPhi6.getDefaultValue());   
       
       m_PriceBracket7Active = new Element<>(PRICEBRACKET_7_ACTIVE);
       m_PriceBracket7Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket7Active.setInitialValue(m_PriceBracket7Active.getDefaultValue());
       m_PriceBracket7Active.setValue(m_PriceBracket7Active.getDefaultValue());
       m_PriceBracket7Desc = new Element<>(PRICEBRACKET_7_DESC);
       m_PriceBracket7Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description7DefaultText());
       m_PriceBracket7Desc.setInitialValue(m_PriceBracket7Desc.getDefaultValue());
       m_PriceBracket7Desc.setValue(m_PriceBracket7Desc.getDefaultValue());
       m_Price7 = new Element<>(PRICE_7);
       m_Price7.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price7.setInitialValue(m_Price7.getDefaultValue());
       m_Price7.setValue(m_Price7.getDefaultValue());
       m_Type7 = new Element<>(TYPE_7);
       m_Type7.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type7.setInitialValue(m_Type7.getDefaultValue());
       m_Type7.setValue(m_Type7.getDefaultValue());
       m_Unit7 = new Element<>(UNIT_7);
       m_Unit7.setDefaultValue(1);
       m_Unit7.setInitialValue(m_Unit7.getDefaultValue());
       m_Unit7.setValue(m_Unit7.getDefaultValue());   
       m_UnitEnergy7 = new Element<>(UNITENERGY_7);
       m_UnitEnergy7.setDefaultValue(0);
       m_UnitEnergy7.setInitialValue(m_UnitEnergy7.getDefaultValue());
       m_UnitEnergy7.setValue(m_UnitEnergy7.getDefaultValue());   
       m_CosPhi7 = new Element<>(COSPHI_7);
       m_CosPhi7.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi7.setInitialValue(m_CosPhi7.getDefaultValue());
       m_CosPhi7.setValue(m_CosPhi7.getDefaultValue());   
       
       m_PriceBracket8Active = new Element<>(PRICEBRACKET_8_ACTIVE);
       m_PriceBracket8Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket8Active.setInitialValue(m_PriceBracket8Active.getDefaultValue());
       m_PriceBracket8Active.setValue(m_PriceBracket8Active.getDefaultValue());
       m_PriceBracket8Desc = new Element<>(PRICEBRACKET_8_DESC);
       m_PriceBracket8Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description8DefaultText());
       m_PriceBracket8Desc.setInitialValue(m_PriceBracket8Desc.getDefaultValue());
       m_PriceBracket8Desc.setValue(m_PriceBracket8Desc.getDefaultValue());
       m_Price8 = new Element<>(PRICE_8);
       m_Price8.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price8.setInitialValue(m_Price8.getDefaultValue());
       m_Price8.setValue(m_Price8.getDefaultValue());
       m_Type8 = new Element<>(TYPE_8);
       m_Type8.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type8.setInitialValue(m_Type8.getDefaultValue());
       m_Type8.setValue(m_Type8.getDefaultValue());
       m_Unit8 = new Element<>(UNIT_8);
       m_Unit8.setDefaultValue(1);
       m_Unit8.setInitialValue(m_Unit8.getDefaultValue());
       m_Unit8.setValue(m_Unit8.getDefaultValue());   
       m_UnitEnergy8 = new Element<>(UNITENERGY_8);
       m_UnitEnergy8.setDefaultValue(0);
       m_UnitEnergy8.setInitialValue(m_UnitEnergy8.getDefaultValue());
       m_UnitEnergy8.setValue(m_UnitEnergy8.getDefaultValue());   
       m_CosPhi8 = new Element<>(COSPHI_8);
       m_CosPhi8.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi8.setInitialValue(m_CosPhi8.getDefaultValue());
       m_CosPhi8.setValue(m_CosPhi8.getDefaultValue());   
       
       m_PriceBracket9Active = new Element<>(PRICEBRACKET_9_ACTIVE);
       m_PriceBracket9Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket9Active.setInitialValue(m_PriceBracket9Active.getDefaultValue());
       m_PriceBracket9Active.setValue(m_PriceBracket9Active.getDefaultValue());
       m_PriceBracket9Desc = new Element<>(PRICEBRACKET_9_DESC);
       m_PriceBracket9Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description9DefaultText());
       m_PriceBracket9Desc.setInitialValue(m_PriceBracket9Desc.getDefaultValue());
       m_PriceBracket9Desc.setValue(m_PriceBracket9Desc.getDefaultValue());
       m_Price9 = new Element<>(PRICE_9);
       m_Price9.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price9.setInitialValue(m_Price9.getDefaultValue());
       m_Price9.setValue(m_Price9.getDefaultValue());
       m_Type9 = new Element<>(TYPE_9);
       m_Type9.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type9.setInitialValue(m_Type9.getDefaultValue());
       m_Type9.setValue(m_Type9.getDefaultValue());
       m_Unit9 = new Element<>(UNIT_9);
       m_Unit9.setDefaultValue(1);
       m_Unit9.setInitialValue(m_Unit9.getDefaultValue());
       m_Unit9.setValue(m_Unit9.getDefaultValue());   
       m_UnitEnergy9 = new Element<>(UNITENERGY_9);
       m_UnitEnergy9.setDefaultValue(0);
       m_UnitEnergy9.setInitialValue(m_UnitEnergy9.getDefaultValue());
       m_UnitEnergy9.setValue(m_UnitEnergy9.getDefaultValue());   
       m_CosPhi9 = new Element<>(COSPHI_9);
       m_CosPhi9.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi9.setInitialValue(m_CosPhi9.getDefaultValue());
       m_CosPhi9.setValue(m_CosPhi9.getDefaultValue());   

       m_PriceBracket10Active = new Element<>(PRICEBRACKET_10_ACTIVE);
       m_PriceBracket10Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket10Active.setInitialValue(m_PriceBracket10Active.getDefaultValue());
       m_PriceBracket10Active.setValue(m_PriceBracket10Active.getDefaultValue());
       m_PriceBracket10Desc = new Element<>(PRICEBRACKET_10_DESC);
       m_PriceBracket10Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description10DefaultText());
       m_PriceBracket10Desc.setInitialValue(m_PriceBracket10Desc.getDefaultValue());
       m_PriceBracket10Desc.setValue(m_PriceBracket10Desc.getDefaultValue());
       m_Price10 = new Element<>(PRICE_10);
       m_Price10.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price10.setInitialValue(m_Price10.getDefaultValue());
       m_Price10.setValue(m_Price10.getDefaultValue());
       m_Type10 = new Element<>(TYPE_10);
       m_Type10.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type10.setInitialValue(m_Type10.getDefaultValue());
       m_Type10.setValue(m_Type10.getDefaultValue());
       m_Unit10 = new Element<>(UNIT_10);
       m_Unit10.setDefaultValue(1);
       m_Unit10.setInitialValue(m_Unit10.getDefaultValue());
       m_Unit10.setValue(m_Unit10.getDefaultValue());   
       m_UnitEnergy10 = new Element<>(UNITENERGY_10);
       m_UnitEnergy10.setDefaultValue(0);
       m_UnitEnergy10.setInitialValue(m_UnitEnergy10.getDefaultValue());
       m_UnitEnergy10.setValue(m_UnitEnergy10.getDefaultValue());   
       m_CosPhi10 = new Element<>(COSPHI_10);
       m_CosPhi10.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi10.setInitialValue(m_CosPhi10.getDefaultValue());
       m_CosPhi10.setValue(m_CosPhi10.getDefaultValue());   

       m_PriceBracket11Active = new Element<>(PRICEBRACKET_11_ACTIVE);
       m_PriceBracket11Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket11Active.setInitialValue(m_PriceBracket11Active.getDefaultValue());
       m_PriceBracket11Active.setValue(m_PriceBracket11Active.getDefaultValue());
       m_PriceBracket11Desc = new Element<>(PRICEBRACKET_11_DESC);
       m_PriceBracket11Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description11DefaultText());
       m_PriceBracket11Desc.setInitialValue(m_PriceBracket11Desc.getDefaultValue());
       m_PriceBracket11Desc.setValue(m_PriceBracket11Desc.getDefaultValue());
       m_Price11 = new Element<>(PRICE_11);
       m_Price11.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price11.setInitialValue(m_Price11.getDefaultValue());
       m_Price11.setValue(m_Price11.getDefaultValue());
       m_Type11 = new Element<>(TYPE_11);
       m_Type11.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type11.setInitialValue(m_Type11.getDefaultValue());
       m_Type11.setValue(m_Type11.getDefaultValue());
       m_Unit11 = new Element<>(UNIT_11);
       m_Unit11.setDefaultValue(1);
       m_Unit11.setInitialValue(m_Unit11.getDefaultValue());
       m_Unit11.setValue(m_Unit11.getDefaultValue());   
       m_UnitEnergy11 = new Element<>(UNITENERGY_11);
       m_UnitEnergy11.setDefaultValue(0);
       m_UnitEnergy11.setInitialValue(m_UnitEnergy11.getDefaultValue());
       m_UnitEnergy11.setValue(m_UnitEnergy11.getDefaultValue());   
       m_CosPhi11 = new Element<>(COSPHI_11);
       m_CosPhi11.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi11.setInitialValue(m_CosPhi11.getDefaultValue());
       m_CosPhi11.setValue(m_CosPhi11.getDefaultValue());   

       m_PriceBracket12Active = new Element<>(PRICEBRACKET_12_ACTIVE);
       m_PriceBracket12Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket12Active.setInitialValue(m_PriceBracket12Active.getDefaultValue());
       m_PriceBracket12Active.setValue(m_PriceBracket12Active.getDefaultValue());
       m_PriceBracket12Desc = new Element<>(PRICEBRACKET_12_DESC);
       m_PriceBracket12Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description12DefaultText());
       m_PriceBracket12Desc.setInitialValue(m_PriceBracket12Desc.getDefaultValue());
       m_PriceBracket12Desc.setValue(m_PriceBracket12Desc.getDefaultValue());
       m_Price12 = new Element<>(PRICE_12);
       m_Price12.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price12.setInitialValue(m_Price12.getDefaultValue());
       m_Price12.setValue(m_Price12.getDefaultValue());
       m_Type12 = new Element<>(TYPE_12);
       m_Type12.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type12.setInitialValue(m_Type12.getDefaultValue());
       m_Type12.setValue(m_Type12.getDefaultValue());
       m_Unit12 = new Element<>(UNIT_12);
       m_Unit12.setDefaultValue(1);
       m_Unit12.setInitialValue(m_Unit12.getDefaultValue());
       m_Unit12.setValue(m_Unit12.getDefaultValue());   
       m_UnitEnergy12 = new Element<>(UNITENERGY_12);
       m_UnitEnergy12.setDefaultValue(0);
       m_UnitEnergy12.setInitialValue(m_UnitEnergy12.getDefaultValue());
       m_UnitEnergy12.setValue(m_UnitEnergy12.getDefaultValue());   
       m_CosPhi12 = new Element<>(COSPHI_12);
       m_CosPhi12.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi12.setInitialValue(m_CosPhi12.getDefaultValue());
       m_CosPhi12.setValue(m_CosPhi12.getDefaultValue());   

       m_PriceBracket13Active = new Element<>(PRICEBRACKET_13_ACTIVE);
       m_PriceBracket13Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket13Active.setInitialValue(m_PriceBracket13Active.getDefaultValue());
       m_PriceBracket13Active.setValue(m_PriceBracket13Active.getDefaultValue());
       m_PriceBracket13Desc = new Element<>(PRICEBRACKET_13_DESC);
       m_PriceBracket13Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description13DefaultText());
       m_PriceBracket13Desc.setInitialValue(m_PriceBracket13Desc.getDefaultValue());
       m_PriceBracket13Desc.setValue(m_PriceBracket13Desc.getDefaultValue());
       m_Price13 = new Element<>(PRICE_13);
       m_Price13.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price13.setInitialValue(m_Price13.getDefaultValue());
       m_Price13.setValue(m_Price13.getDefaultValue());
       m_Type13 = new Element<>(TYPE_13);
       m_Type13.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type13.setInitialValue(m_Type13.getDefaultValue());
       m_Type13.setValue(m_Type13.getDefaultValue());
       m_Unit13 = new Element<>(UNIT_13);
       m_Unit13.setDefaultValue(1);
       m_Unit13.setInitialValue(m_Unit13.getDefaultValue());
       m_Unit13.setValue(m_Unit13.getDefaultValue());   
       m_UnitEnergy13 = new Element<>(UNITENERGY_13);
       m_UnitEnergy13.setDefaultValue(0);
       m_UnitEnergy13.setInitialValue(m_UnitEnergy13.getDefaultValue());
       m_UnitEnergy13.setValue(m_UnitEnergy13.getDefaultValue());   
       m_CosPhi13 = new Element<>(COSPHI_13);
       m_CosPhi13.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi13.setInitialValue(m_CosPhi13.getDefaultValue());
       m_CosPhi13.setValue(m_CosPhi13.getDefaultValue());   

       m_PriceBracket14Active = new Element<>(PRICEBRACKET_14_ACTIVE);
       m_PriceBracket14Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket14Active.setInitialValue(m_PriceBracket14Active.getDefaultValue());
       m_PriceBracket14Active.setValue(m_PriceBracket14Active.getDefaultValue());
       m_PriceBracket14Desc = new Element<>(PRICEBRACKET_14_DESC);
       m_PriceBracket14Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description14DefaultText());
       m_PriceBracket14Desc.setInitialValue(m_PriceBracket14Desc.getDefaultValue());
       m_PriceBracket14Desc.setValue(m_PriceBracket14Desc.getDefaultValue());
       m_Price14 = new Element<>(PRICE_14);
       m_Price14.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price14.setInitialValue(m_Price14.getDefaultValue());
       m_Price14.setValue(m_Price14.getDefaultValue());
       m_Type14 = new Element<>(TYPE_14);
       m_Type14.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type14.setInitialValue(m_Type14.getDefaultValue());
       m_Type14.setValue(m_Type14.getDefaultValue());
       m_Unit14 = new Element<>(UNIT_14);
       m_Unit14.setDefaultValue(1);
       m_Unit14.setInitialValue(m_Unit14.getDefaultValue());
       m_Unit14.setValue(m_Unit14.getDefaultValue());   
       m_UnitEnergy14 = new Element<>(UNITENERGY_14);
       m_UnitEnergy14.setDefaultValue(0);
       m_UnitEnergy14.setInitialValue(m_UnitEnergy14.getDefaultValue());
       m_UnitEnergy14.setValue(m_UnitEnergy14.getDefaultValue());   
       m_CosPhi14 = new Element<>(COSPHI_14);
       m_CosPhi14.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi14.setInitialValue(m_CosPhi14.getDefaultValue());
       m_CosPhi14.setValue(m_CosPhi14.getDefaultValue());   

       // Last bracket. Adding a sixteenth needs new keys, fields, a constructor block,
       // registration, load and save lines, getter cases and event kinds, as well as a larger
       // COUNT_PRICEBRACKET.
       m_PriceBracket15Active = new Element<>(PRICEBRACKET_15_ACTIVE);
       m_PriceBracket15Active.setDefaultValue(Boolean.FALSE);
       m_PriceBracket15Active.setInitialValue(m_PriceBracket15Active.getDefaultValue());
       m_PriceBracket15Active.setValue(m_PriceBracket15Active.getDefaultValue());
       m_PriceBracket15Desc = new Element<>(PRICEBRACKET_15_DESC);
       m_PriceBracket15Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description15DefaultText());
       m_PriceBracket15Desc.setInitialValue(m_PriceBracket15Desc.getDefaultValue());
       m_PriceBracket15Desc.setValue(m_PriceBracket15Desc.getDefaultValue());
       m_Price15 = new Element<>(PRICE_15);
       m_Price15.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_PRICE);
       m_Price15.setInitialValue(m_Price15.getDefaultValue());
       m_Price15.setValue(m_Price15.getDefaultValue());
       m_Type15 = new Element<>(TYPE_15);
       m_Type15.setDefaultValue(PriceBracketsConfigurationItemImpl.TYPE_ACTIVE_ENERGY);
       m_Type15.setInitialValue(m_Type15.getDefaultValue());
       m_Type15.setValue(m_Type15.getDefaultValue());
       m_Unit15 = new Element<>(UNIT_15);
       m_Unit15.setDefaultValue(1);
       m_Unit15.setInitialValue(m_Unit15.getDefaultValue());
       m_Unit15.setValue(m_Unit15.getDefaultValue());   
       m_UnitEnergy15 = new Element<>(UNITENERGY_15);
       m_UnitEnergy15.setDefaultValue(0);
       m_UnitEnergy15.setInitialValue(m_UnitEnergy15.getDefaultValue());
       m_UnitEnergy15.setValue(m_UnitEnergy15.getDefaultValue());   
       m_CosPhi15 = new Element<>(COSPHI_15);
       m_CosPhi15.setDefaultValue(PriceBracketsConfigurationItemImpl.DEFAULT_COSPHI);
       m_CosPhi15.setInitialValue(m_CosPhi15.getDefaultValue());
       m_CosPhi15.setValue(m_CosPhi15.getDefaultValue());   
       
       // Registration comes after every element is assigned. Apart from m_PriceBracket1Active, the
       // fields are blank finals, and Java rejects reading one before its assignment, so moving a
       // registration line above the block that creates its element will not compile.
       putElementAndAddPCListener(m_PriceBracket1Active); 
       putElementAndAddPCListener(m_PriceBracket1Desc);
       putElementAndAddPCListener(m_Price1);
       // The currency element is registered once, among the bracket 1 elements. In all, 106
       // elements are registered: eight for bracket 1 and seven for each of the other fourteen.
       putElementAndAddPCListener(m_Currency);
       putElementAndAddPCListener(m_Type1);
       putElementAndAddPCListener(m_Unit1);
       putElementAndAddPCListener(m_UnitEnergy1);
       putElementAndAddPCListener(m_CosPhi1);
       
       putElementAndAddPCListener(m_PriceBracket2Active);
       putElementAndAddPCListener(m_PriceBracket2Desc);
       putElementAndAddPCListener(m_Price2);
       putElementAndAddPCListener(m_Type2);
       putElementAndAddPCListener(m_Unit2);
       putElementAndAddPCListener(m_UnitEnergy2);
       putElementAndAddPCListener(m_CosPhi2);
       
       putElementAndAddPCListener(m_PriceBracket3Active);
       putElementAndAddPCListener(m_PriceBracket3Desc);
       putElementAndAddPCListener(m_Price3);
       putElementAndAddPCListener(m_Type3);
       putElementAndAddPCListener(m_Unit3);
       putElementAndAddPCListener(m_UnitEnergy3);
       putElementAndAddPCListener(m_CosPhi3);
       
       putElementAndAddPCListener(m_PriceBracket4Active);
       putElementAndAddPCListener(m_PriceBracket4Desc);
       putElementAndAddPCListener(m_Price4);
       putElementAndAddPCListener(m_Type4);
       putElementAndAddPCListener(m_Unit4);
       putElementAndAddPCListener(m_UnitEnergy4);
       putElementAndAddPCListener(m_CosPhi4);

       putElementAndAddPCListener(m_PriceBracket5Active);
       putElementAndAddPCListener(m_PriceBracket5Desc);
       putElementAndAddPCListener(m_Price5);
       putElementAndAddPCListener(m_Type5);
       putElementAndAddPCListener(m_Unit5);
       putElementAndAddPCListener(m_UnitEnergy5);
       putElementAndAddPCListener(m_CosPhi5);
       
       putElementAndAddPCListener(m_PriceBracket6Active);
       putElementAndAddPCListener(m_PriceBracket6Desc);
       putElementAndAddPCListener(m_Price6);
       putElementAndAddPCListener(m_Type6);
       putElementAndAddPCListener(m_Unit6);
       putElementAndAddPCListener(m_UnitEnergy6);
       putElementAndAddPCListener(m_CosPhi6);
       
       putElementAndAddPCListener(m_PriceBracket7Active);
       putElementAndAddPCListener(m_PriceBracket7Desc);
       putElementAndAddPCListener(m_Price7);
       putElementAndAddPCListener(m_Type7);
       putElementAndAddPCListener(m_Unit7);
       putElementAndAddPCListener(m_UnitEnergy7);
       putElementAndAddPCListener(m_CosPhi7);
       
       putElementAndAddPCListener(m_PriceBracket8Active);
       putElementAndAddPCListener(m_PriceBracket8Desc);
       putElementAndAddPCListener(m_Price8);
       putElementAndAddPCListener(m_Type8);
       putElementAndAddPCListener(m_Unit8);
       putElementAndAddPCListener(m_UnitEnergy8);
       putElementAndAddPCListener(m_CosPhi8);
       
       putElementAndAddPCListener(m_PriceBracket9Active);
       putElementAndAddPCListener(m_PriceBracket9Desc);
       putElementAndAddPCListener(m_Price9);
       putElementAndAddPCListener(m_Type9);
       putElementAndAddPCListener(m_Unit9);
       putElementAndAddPCListener(m_UnitEnergy9);
       putElementAndAddPCListener(m_CosPhi9);
       
       putElementAndAddPCListener(m_PriceBracket10Active);
       putElementAndAddPCListener(m_PriceBracket10Desc);
       putElementAndAddPCListener(m_Price10);
       putElementAndAddPCListener(m_Type10);
       putElementAndAddPCListener(m_Unit10);
       putElementAndAddPCListener(m_UnitEnergy10);
       putElementAndAddPCListener(m_CosPhi10);
       
       putElementAndAddPCListener(m_PriceBracket11Active);
       putElementAndAddPCListener(m_PriceBracket11Desc);
       putElementAndAddPCListener(m_Price11);
       putElementAndAddPCListener(m_Type11);
       putElementAndAddPCListener(m_Unit11);
       putElementAndAddPCListener(m_UnitEnergy11);
       putElementAndAddPCListener(m_CosPhi11);
       
       putElementAndAddPCListener(m_PriceBracket12Active);
       putElementAndAddPCListener(m_PriceBracket12Desc);
       putElementAndAddPCListener(m_Price12);
       putElementAndAddPCListener(m_Type12);
       putElementAndAddPCListener(m_Unit12);
       putElementAndAddPCListener(m_UnitEnergy12);
       putElementAndAddPCListener(m_CosPhi12);
       
       putElementAndAddPCListener(m_PriceBracket13Active);
       putElementAndAddPCListener(m_PriceBracket13Desc);
       putElementAndAddPCListener(m_Price13);
       putElementAndAddPCListener(m_Type13);
       putElementAndAddPCListener(m_Unit13);
       putElementAndAddPCListener(m_UnitEnergy13);
       putElementAndAddPCListener(m_CosPhi13);
       
       putElementAndAddPCListener(m_PriceBracket14Active);
       putElementAndAddPCListener(m_PriceBracket14Desc);
       putElementAndAddPCListener(m_Price14);
       putElementAndAddPCListener(m_Type14);
       putElementAndAddPCListener(m_Unit14);
       putElementAndAddPCListener(m_UnitEnergy14);
       putElementAndAddPCListener(m_CosPhi14);

       putElementAndAddPCListener(m_PriceBracket15Active);
       putElementAndAddPCListener(m_PriceBracket15Desc);
       putElementAndAddPCListener(m_Price15);
       putElementAndAddPCListener(m_Type15);
       putElementAndAddPCListener(m_Unit15);
       putElementAndAddPCListener(m_UnitEnergy15);
       putElementAndAddPCListener(m_CosPhi15);
       
       // initWithDefaults is called last, so it is reached only once every one of the 106 elements
       // exists and has been registered.
       initWithDefaults();
    }

    // endregion

    @Override
    public String getDisplayName()
    {
        // The display name is a localized Bundle text, unlike getName, which returns a fixed
        // string.
        return Bundle.Enre_PriceBrackets_DisplayName();
    }

    /**
     * load works in two phases. First it fetches every key as text; descriptions and the currency
     * are strings already and are set at once. Then, inside one try block, it parses the remaining
     * texts and sets them bracket by bracket. Because the fetching phase ends before any parsing
     * starts, a malformed number cannot stop descriptions or the currency from being loaded.
     */
    public void load(IConfigLoader configLoader)
    {
        // The second argument is the element's default, turned into text with String.valueOf. This
        // is the same form that save produces with toString, so the text handed over as the
        // default parses the same way as text that save wrote. For example, the bracket 2 active
        // default false becomes the text false.
        final String PriceBracket1Active = configLoader.getValue(PRICEBRACKET_1_ACTIVE, String.valueOf(m_PriceBracket1Active.getDefaultValue()));
        // Descriptions are set directly from the returned text with no parse, so any string,
        // including an empty one, is accepted and cannot raise the exception caught below.
        m_PriceBracket1Desc.setValue(configLoader.getValue(PRICEBRACKET_1_DESC, String.valueOf(m_PriceBracket1Desc.getDefaultValue())));
        final String Price1 = configLoader.getValue(PRICE_1, String.valueOf(m_Price1.getDefaultValue()));
        // The currency is read once, in the bracket 1 group, and set directly. It is checked later
        // by setElementFailureStatus, not here.
        this.m_Currency.setValue(configLoader.getValue(CURRENCY, String.valueOf(m_Currency.getDefaultValue())));
        // Type, unit and unit-energy texts are kept in locals and parsed as ints in the try block;
        // their defaults render as 0, 1 and 0.
        final String Typ1 = configLoader.getValue(TYPE_1, String.valueOf(m_Type1.getDefaultValue()));
        final String Unit1 = configLoader.getValue(UNIT_1, String.valueOf(m_Unit1.getDefaultValue()));
        final String UnitEnergy1 = configLoader.getValue(UNITENERGY_1, String.valueOf(m_UnitEnergy1.getDefaultValue()));
        // Cos phi text is only parsed here; its range is judged later, when
        // setElementFailureStatus runs. load itself accepts any number that parses, for example
        // 1.5.
        final String CosPhi1 = configLoader.getValue(COSPHI_1, String.valueOf(m_CosPhi1.getDefaultValue()));

        // Each later bracket follows the same fetch pattern without the currency line, and the
        // texts of all fifteen brackets are fetched before the first parse.
        final String PriceBracket2Active = configLoader.getValue(PRICEBRACKET_2_ACTIVE, String.valueOf(m_PriceBracket2Active.getDefaultValue()));
        m_PriceBracket2Desc.setValue(configLoader.getValue(PRICEBRACKET_2_DESC, String.valueOf(m_PriceBracket2Desc.getDefaultValue())));
        final String Price2 = configLoader.getValue(PRICE_2, String.valueOf(m_Price2.getDefaultValue()));
        final String Typ2 = configLoader.getValue(TYPE_2, String.valueOf(m_Type2.getDefaultValue()));
        final String Unit2 = configLoader.getValue(UNIT_2, String.valueOf(m_Unit2.getDefaultValue()));
        final String UnitEnergy2 = configLoader.getValue(UNITENERGY_2, String.valueOf(m_UnitEnergy2.getDefaultValue()));
        final String CosPhi2 = configLoader.getValue(COSPHI_2, String.valueOf(m_CosPhi2.getDefaultValue()));

        final String PriceBracket3Active = configLoader.getValue(PRICEBRACKET_3_ACTIVE, String.valueOf(m_PriceBracket3Active.getDefaultValue()));
        m_PriceBracket3Desc.setValue(configLoader.getValue(PRICEBRACKET_3_DESC, String.valueOf(m_PriceBracket3Desc.getDefaultValue())));
        final String Price3 = configLoader.getValue(PRICE_3, String.valueOf(m_Price3.getDefaultValue()));
        final String Typ3 = configLoader.getValue(TYPE_3, String.valueOf(m_Type3.getDefaultValue()));
        final String Unit3 = configLoader.getValue(UNIT_3, String.valueOf(m_Unit3.getDefaultValue()));
        final String UnitEnergy3 = configLoader.getValue(UNITENERGY_3, String.valueOf(m_UnitEnergy3.getDefaultValue()));
        final String CosPhi3 = configLoader.getValue(COSPHI_3, String.valueOf(m_CosPhi3.getDefaultValue()));

        final String PriceBracket4Active = configLoader.getValue(PRICEBRACKET_4_ACTIVE, String.valueOf(m_PriceBracket4Active.getDefaultValue()));
        m_PriceBracket4Desc.setValue(configLoader.getValue(PRICEBRACKET_4_DESC, String.valueOf(m_PriceBracket4Desc.getDefaultValue())));
        final String Price4 = configLoader.getValue(PRICE_4, String.valueOf(m_Price4.getDefaultValue()));
        final String Typ4 = configLoader.getValue(TYPE_4, String.valueOf(m_Type4.getDefaultValue()));
        final String Unit4 = configLoader.getValue(UNIT_4, String.valueOf(m_Unit4.getDefaultValue()));
        final String UnitEnergy4 = configLoader.getValue(UNITENERGY_4, String.valueOf(m_UnitEnergy4.getDefaultValue()));
        final String CosPhi4 = configLoader.getValue(COSPHI_4, String.valueOf(m_CosPhi4.getDefaultValue()));

        final String PriceBracket5Active = configLoader.getValue(PRICEBRACKET_5_ACTIVE, String.valueOf(m_PriceBracket5Active.getDefaultValue()));
        m_PriceBracket5Desc.setValue(configLoader.getValue(PRICEBRACKET_5_DESC, String.valueOf(m_PriceBracket5Desc.getDefaultValue())));
        final String Price5 = configLoader.getValue(PRICE_5, String.valueOf(m_Price5.getDefaultValue()));
        final String Typ5 = configLoader.getValue(TYPE_5, String.valueOf(m_Type5.getDefaultValue()));
        final String Unit5 = configLoader.getValue(UNIT_5, String.valueOf(m_Unit5.getDefaultValue()));
        final String UnitEnergy5 = configLoader.getValue(UNITENERGY_5, String.valueOf(m_UnitEnergy5.getDefaultValue()));
        final String CosPhi5 = configLoader.getValue(COSPHI_5, String.valueOf(m_CosPhi5.getDefaultValue()));

        final String PriceBracket6Active = configLoader.getValue(PRICEBRACKET_6_ACTIVE, String.valueOf(m_PriceBracket6Active.getDefaultValue()));
        m_PriceBracket6Desc.setValue(configLoader.getValue(PRICEBRACKET_6_DESC, String.valueOf(m_PriceBracket6Desc.getDefaultValue())));
        final String Price6 = configLoader.getValue(PRICE_6, String.valueOf(m_Price6.getDefaultValue()));
        final String Typ6 = configLoader.getValue(TYPE_6, String.valueOf(m_Type6.getDefaultValue()));
        final String Unit6 = configLoader.getValue(UNIT_6, String.valueOf(m_Unit6.getDefaultValue()));
        final String UnitEnergy6 = configLoader.getValue(UNITENERGY_6, String.valueOf(m_UnitEnergy6.getDefaultValue()));
        final String CosPhi6 = configLoader.getValue(COSPHI_6, String.valueOf(m_CosPhi6.getDefaultValue()));

        final String PriceBracket7Active = configLoader.getValue(PRICEBRACKET_7_ACTIVE, String.valueOf(m_PriceBracket7Active.getDefaultValue()));
        m_PriceBracket7Desc.setValue(configLoader.getValue(PRICEBRACKET_7_DESC, String.valueOf(m_PriceBracket7Desc.getDefaultValue())));
        final String Price7 = configLoader.getValue(PRICE_7, String.valueOf(m_Price7.getDefaultValue()));
        final String Typ7 = configLoader.getValue(TYPE_7, String.valueOf(m_Type7.getDefaultValue()));
        final String Unit7 = configLoader.getValue(UNIT_7, String.valueOf(m_Unit7.getDefaultValue()));
        final String UnitEnergy7 = configLoader.getValue(UNITENERGY_7, String.valueOf(m_UnitEnergy7.getDefaultValue()));
        final String CosPhi7 = configLoader.getValue(COSPHI_7, String.valueOf(m_CosPhi7.getDefaultValue()));

        final String PriceBracket8Active = configLoader.getValue(PRICEBRACKET_8_ACTIVE, String.valueOf(m_PriceBracket8Active.getDefaultValue()));
        m_PriceBracket8Desc.setValue(configLoader.getValue(PRICEBRACKET_8_DESC, String.valueOf(m_PriceBracket8Desc.getDefaultValue())));
        final String Price8 = configLoader.getValue(PRICE_8, String.valueOf(m_Price8.getDefaultValue()));
        final String Typ8 = configLoader.getValue(TYPE_8, String.valueOf(m_Type8.getDefaultValue()));
        final String Unit8 = configLoader.getValue(UNIT_8, String.valueOf(m_Unit8.getDefaultValue()));
        final String UnitEnergy8 = configLoader.getValue(UNITENERGY_8, String.valueOf(m_UnitEnergy8.getDefaultValue()));
        final String CosPhi8 = configLoader.getValue(COSPHI_8, String.valueOf(m_CosPhi8.getDefaultValue()));

        final String PriceBracket9Active = configLoader.getValue(PRICEBRACKET_9_ACTIVE, String.valueOf(m_PriceBracket9Active.getDefaultValue()));
        m_PriceBracket9Desc.setValue(configLoader.getValue(PRICEBRACKET_9_DESC, String.valueOf(m_PriceBracket9Desc.getDefaultValue())));
        final String Price9 = configLoader.getValue(PRICE_9, String.valueOf(m_Price9.getDefaultValue()));
        final String Typ9 = configLoader.getValue(TYPE_9, String.valueOf(m_Type9.getDefaultValue()));
        final String Unit9 = configLoader.getValue(UNIT_9, String.valueOf(m_Unit9.getDefaultValue()));
        final String UnitEnergy9 = configLoader.getValue(UNITENERGY_9, String.valueOf(m_UnitEnergy9.getDefaultValue()));
        final String CosPhi9 = configLoader.getValue(COSPHI_9, String.valueOf(m_CosPhi9.getDefaultValue()));

        final String PriceBracket10Active = configLoader.getValue(PRICEBRACKET_10_ACTIVE, String.valueOf(m_PriceBracket10Active.getDefaultValue()));
        m_PriceBracket10Desc.setValue(configLoader.getValue(PRICEBRACKET_10_DESC, String.valueOf(m_PriceBracket10Desc.getDefaultValue())));
        final String Price10 = configLoader.getValue(PRICE_10, String.valueOf(m_Price10.getDefaultValue()));
        final String Typ10 = configLoader.getValue(TYPE_10, String.valueOf(m_Type10.getDefaultValue()));
        final String Unit10 = configLoader.getValue(UNIT_10, String.valueOf(m_Unit10.getDefaultValue()));
        final String UnitEnergy10 = configLoader.getValue(UNITENERGY_10, String.valueOf(m_UnitEnergy10.getDefaultValue()));
        final String CosPhi10 = configLoader.getValue(COSPHI_10, String.valueOf(m_CosPhi10.getDefaultValue()));

        final String PriceBracket11Active = configLoader.getValue(PRICEBRACKET_11_ACTIVE, String.valueOf(m_PriceBracket11Active.getDefaultValue()));
        m_PriceBracket11Desc.setValue(configLoader.getValue(PRICEBRACKET_11_DESC, String.valueOf(m_PriceBracket11Desc.getDefaultValue())));
        final String Price11 = configLoader.getValue(PRICE_11, String.valueOf(m_Price11.getDefaultValue()));
        final String Typ11 = configLoader.getValue(TYPE_11, String.valueOf(m_Type11.getDefaultValue()));
        final String Unit11 = configLoader.getValue(UNIT_11, String.valueOf(m_Unit11.getDefaultValue()));
        final String UnitEnergy11 = configLoader.getValue(UNITENERGY_11, String.valueOf(m_UnitEnergy11.getDefaultValue()));
        final String CosPhi11 = configLoader.getValue(COSPHI_11, String.valueOf(m_CosPhi11.getDefaultValue()));

        final String PriceBracket12Active = configLoader.getValue(PRICEBRACKET_12_ACTIVE, String.valueOf(m_PriceBracket12Active.getDefaultValue()));
        m_PriceBracket12Desc.setValue(configLoader.getValue(PRICEBRACKET_12_DESC, String.valueOf(m_PriceBracket12Desc.getDefaultValue())));
        final String Price12 = configLoader.getValue(PRICE_12, String.valueOf(m_Price12.getDefaultValue()));
        final String Typ12 = configLoader.getValue(TYPE_12, String.valueOf(m_Type12.getDefaultValue()));
        final String Unit12 = configLoader.getValue(UNIT_12, String.valueOf(m_Unit12.getDefaultValue()));
        final String UnitEnergy12 = configLoader.getValue(UNITENERGY_12, String.valueOf(m_UnitEnergy12.getDefaultValue()));
        final String CosPhi12 = configLoader.getValue(COSPHI_12, String.valueOf(m_CosPhi12.getDefaultValue()));

        final String PriceBracket13Active = configLoader.getValue(PRICEBRACKET_13_ACTIVE, String.valueOf(m_PriceBracket13Active.getDefaultValue()));
        m_PriceBracket13Desc.setValue(configLoader.getValue(PRICEBRACKET_13_DESC, String.valueOf(m_PriceBracket13Desc.getDefaultValue())));
        final String Price13 = configLoader.getValue(PRICE_13, String.valueOf(m_Price13.getDefaultValue()));
        final String Typ13 = configLoader.getValue(TYPE_13, String.valueOf(m_Type13.getDefaultValue()));
        final String Unit13 = configLoader.getValue(UNIT_13, String.valueOf(m_Unit13.getDefaultValue()));
        final String UnitEnergy13 = configLoader.getValue(UNITENERGY_13, String.valueOf(m_UnitEnergy13.getDefaultValue()));
        final String CosPhi13 = configLoader.getValue(COSPHI_13, String.valueOf(m_CosPhi13.getDefaultValue()));

        final String PriceBracket14Active = configLoader.getValue(PRICEBRACKET_14_ACTIVE, String.valueOf(m_PriceBracket14Active.getDefaultValue()));
        m_PriceBracket14Desc.setValue(configLoader.getValue(PRICEBRACKET_14_DESC, String.valueOf(m_PriceBracket14Desc.getDefaultValue())));
        final String Price14 = configLoader.getValue(PRICE_14, String.valueOf(m_Price14.getDefaultValue()));
        final String Typ14 = configLoader.getValue(TYPE_14, String.valueOf(m_Type14.getDefaultValue()));
        final String Unit14 = configLoader.getValue(UNIT_14, String.valueOf(m_Unit14.getDefaultValue()));
        final String UnitEnergy14 = configLoader.getValue(UNITENERGY_14, String.valueOf(m_UnitEnergy14.getDefaultValue()));
        final String CosPhi14 = configLoader.getValue(COSPHI_14, String.valueOf(m_CosPhi14.getDefaultValue()));

        final String PriceBracket15Active = configLoader.getValue(PRICEBRACKET_15_ACTIVE, String.valueOf(m_PriceBracket15Active.getDefaultValue()));
        m_PriceBracket15Desc.setValue(configLoader.getValue(PRICEBRACKET_15_DESC, String.valueOf(m_PriceBracket15Desc.getDefaultValue())));
        final String Price15 = configLoader.getValue(PRICE_15, String.valueOf(m_Price15.getDefaultValue()));
        final String Typ15 = configLoader.getValue(TYPE_15, String.valueOf(m_Type15.getDefaultValue()));
        final String Unit15 = configLoader.getValue(UNIT_15, String.valueOf(m_Unit15.getDefaultValue()));
        final String UnitEnergy15 = configLoader.getValue(UNITENERGY_15, String.valueOf(m_UnitEnergy15.getDefaultValue()));
        final String CosPhi15 = configLoader.getValue(COSPHI_15, String.valueOf(m_CosPhi15.getDefaultValue()));
            
        // A single try covers all fifteen brackets. Parsing runs in bracket order and, within a
        // bracket, in the order active, price, type, unit, unit energy, cos phi. The first
        // NumberFormatException ends the block: the element being parsed and every element after
        // it keep the values they had before load was called, while everything earlier has already
        // been replaced. Example: if the Price3 text is 0,5, then brackets 1 and 2 and bracket 3's
        // active flag are updated, and everything from Price3 onward is left unchanged.
        try {
            // Boolean.parseBoolean never throws. It returns true only for the text true, in any
            // letter case, and false for anything else, so texts such as yes or 1 become false.
            m_PriceBracket1Active.setValue(Boolean.parseBoolean(PriceBracket1Active));
            // Double.parseDouble accepts the dot-decimal form that Double.toString writes, such as
            // 0.1, and throws NumberFormatException on text such as 0,1 or an empty string.
            m_Price1.setValue(Double.parseDouble(Price1));
            // Integer.parseInt needs a whole number; text such as 1.0 throws
            // NumberFormatException, which skips the rest of the block.
            m_Type1.setValue(Integer.parseInt(Typ1));
            m_Unit1.setValue(Integer.parseInt(Unit1));
            m_UnitEnergy1.setValue(Integer.parseInt(UnitEnergy1));
            m_CosPhi1.setValue(Double.parseDouble(CosPhi1));
            // The cos phi elements are the only ones whose initial value is also replaced by the
            // loaded number. For all other elements, load changes only the current value, and
            // their initial value stays at the constructor's default.
            m_CosPhi1.setInitialValue(Double.parseDouble(CosPhi1));
            
            m_PriceBracket2Active.setValue(Boolean.parseBoolean(PriceBracket2Active));
            m_Price2.setValue(Double.parseDouble(Price2));
            m_Type2.setValue(Integer.parseInt(Typ2));
            m_Unit2.setValue(Integer.parseInt(Unit2));
            m_UnitEnergy2.setValue(Integer.parseInt(UnitEnergy2));
            m_CosPhi2.setValue(Double.parseDouble(CosPhi2));
            m_CosPhi2.setInitialValue(Double.parseDouble(CosPhi2));
                        
            m_PriceBracket3Active.setValue(Boolean.parseBoolean(PriceBracket3Active));
            m_Price3.setValue(Double.parseDouble(Price3));
            m_Type3.setValue(Integer.parseInt(Typ3));
            m_Unit3.setValue(Integer.parseInt(Unit3));
            m_UnitEnergy3.setValue(Integer.parseInt(UnitEnergy3));
            m_CosPhi3.setValue(Double.parseDouble(CosPhi3));
            m_CosPhi3.setInitialValue(Double.parseDouble(CosPhi3));                      
            
            m_PriceBracket4Active.setValue(Boolean.parseBoolean(PriceBracket4Active));
            m_Price4.setValue(Double.parseDouble(Price4));
            m_Type4.setValue(Integer.parseInt(Typ4));
            m_Unit4.setValue(Integer.parseInt(Unit4));
            m_UnitEnergy4.setValue(Integer.parseInt(UnitEnergy4));
            m_CosPhi4.setValue(Double.parseDouble(CosPhi4));
            m_CosPhi4.setInitialValue(Double.parseDouble(CosPhi4));            
            
            m_PriceBracket5Active.setValue(Boolean.parseBoolean(PriceBracket5Active));
            m_Price5.setValue(Double.parseDouble(Price5));
            m_Type5.setValue(Integer.parseInt(Typ5));
            m_Unit5.setValue(Integer.parseInt(Unit5));
            m_UnitEnergy5.setValue(Integer.parseInt(UnitEnergy5));
            m_CosPhi5.setValue(Double.parseDouble(CosPhi5));
            m_CosPhi5.setInitialValue(Double.parseDouble(CosPhi5));
                        
            m_PriceBracket6Active.setValue(Boolean.parseBoolean(PriceBracket6Active));
            m_Price6.setValue(Double.parseDouble(Price6));
            m_Type6.setValue(Integer.parseInt(Typ6));
            m_Unit6.setValue(Integer.parseInt(Unit6));
            m_UnitEnergy6.setValue(Integer.parseInt(UnitEnergy6));
            m_CosPhi6.setValue(Double.parseDouble(CosPhi6));  
            m_CosPhi6.setInitialValue(Double.parseDouble(CosPhi6));
            
            m_PriceBracket7Active.setValue(Boolean.parseBoolean(PriceBracket7Active));
            m_Price7.setValue(Double.parseDouble(Price7));
            m_Type7.setValue(Integer.parseInt(Typ7));
            m_Unit7.setValue(Integer.parseInt(Unit7));
            m_UnitEnergy7.setValue(Integer.parseInt(UnitEnergy7));
            m_CosPhi7.setValue(Double.parseDouble(CosPhi7));
            m_CosPhi7.setInitialValue(Double.parseDouble(CosPhi7));
                        
            m_PriceBracket8Active.setValue(Boolean.parseBoolean(PriceBracket8Active));
            m_Price8.setValue(Double.parseDouble(Price8));
            m_Type8.setValue(Integer.parseInt(Typ8));
            m_Unit8.setValue(Integer.parseInt(Unit8));
            m_UnitEnergy8.setValue(Integer.parseInt(UnitEnergy8));
            m_CosPhi8.setValue(Double.parseDouble(CosPhi8));
            m_CosPhi8.setInitialValue(Double.parseDouble(CosPhi8));
                        
            m_PriceBracket9Active.setValue(Boolean.parseBoolean(PriceBracket9Active));
            m_Price9.setValue(Double.parseDouble(Price9));
            m_Type9.setValue(Integer.parseInt(Typ9));
            m_Unit9.setValue(Integer.parseInt(Unit9));
            m_UnitEnergy9.setValue(Integer.parseInt(UnitEnergy9));
            m_CosPhi9.setValue(Double.parseDouble(CosPhi9));
            m_CosPhi9.setInitialValue(Double.parseDouble(CosPhi9));

            m_PriceBracket10Active.setValue(Boolean.parseBoolean(PriceBracket10Active));
            m_Price10.setValue(Double.parseDouble(Price10));
            m_Type10.setValue(Integer.parseInt(Typ10));
            m_Unit10.setValue(Integer.parseInt(Unit10));
            m_UnitEnergy10.setValue(Integer.parseInt(UnitEnergy10));
            m_CosPhi10.setValue(Double.parseDouble(CosPhi10));
            m_CosPhi10.setInitialValue(Double.parseDouble(CosPhi10));

            m_PriceBracket11Active.setValue(Boolean.parseBoolean(PriceBracket11Active));
            m_Price11.setValue(Double.parseDouble(Price11));
            m_Type11.setValue(Integer.parseInt(Typ11));
            m_Unit11.setValue(Integer.parseInt(Unit11));
            m_UnitEnergy11.setValue(Integer.parseInt(UnitEnergy11));
            m_CosPhi11.setValue(Double.parseDouble(CosPhi11));
            m_CosPhi11.setInitialValue(Double.parseDouble(CosPhi11));

            m_PriceBracket12Active.setValue(Boolean.parseBoolean(PriceBracket12Active));
            m_Price12.setValue(Double.parseDouble(Price12));
            m_Type12.setValue(Integer.parseInt(Typ12));
            m_Unit12.setValue(Integer.parseInt(Unit12));
            m_UnitEnergy12.setValue(Integer.parseInt(UnitEnergy12));
            m_CosPhi12.setValue(Double.parseDouble(CosPhi12));
            m_CosPhi12.setInitialValue(Double.parseDouble(CosPhi12));

            m_PriceBracket13Active.setValue(Boolean.parseBoolean(PriceBracket13Active));
            m_Price13.setValue(Double.parseDouble(Price13));
            m_Type13.setValue(Integer.parseInt(Typ13));
            m_Unit13.setValue(Integer.parseInt(Unit13));
            m_UnitEnergy13.setValue(Integer.parseInt(UnitEnergy13));
            m_CosPhi13.setValue(Double.parseDouble(CosPhi13));
            m_CosPhi13.setInitialValue(Double.parseDouble(CosPhi13));

            m_PriceBracket14Active.setValue(Boolean.parseBoolean(PriceBracket14Active));
            m_Price14.setValue(Double.parseDouble(Price14));
            m_Type14.setValue(Integer.parseInt(Typ14));
            m_Unit14.setValue(Integer.parseInt(Unit14));
            m_UnitEnergy14.setValue(Integer.parseInt(UnitEnergy14));
            m_CosPhi14.setValue(Double.parseDouble(CosPhi14));
            m_CosPhi14.setInitialValue(Double.parseDouble(CosPhi14));

            // Bracket 15 is parsed last, so a parse failure in any earlier bracket leaves all of
            // its numeric values and its active flag unchanged.
            m_PriceBracket15Active.setValue(Boolean.parseBoolean(PriceBracket15Active));
            m_Price15.setValue(Double.parseDouble(Price15));
            m_Type15.setValue(Integer.parseInt(Typ15));
            m_Unit15.setValue(Integer.parseInt(Unit15));
            m_UnitEnergy15.setValue(Integer.parseInt(UnitEnergy15));
            m_CosPhi15.setValue(Double.parseDouble(CosPhi15));
            m_CosPhi15.setInitialValue(Double.parseDouble(CosPhi15));

        } catch (final NumberFormatException e) {
            // The failure is only logged at WARNING with the exception attached; load then returns
            // normally and marks no element as failed.
            Logger.getLogger(PriceBracketsConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", e);
        }
    }

    /**
     * save writes one entry per registered element, 106 in all, under the same keys that load
     * reads. Each non-text value goes through toString so that load's parse methods can read it
     * back.
     */
    @Override
    public void save(IConfigSaver configSaver)
    {
        // Boolean.toString yields true or false, which Boolean.parseBoolean in load maps back to
        // the same value. Double.toString of the default price yields 0.1, and Integer.toString of
        // the default unit yields 1; both parse back unchanged.
        configSaver.putValue(PRICEBRACKET_1_ACTIVE, m_PriceBracket1Active.getValue().toString());
        // Descriptions and the currency are already strings and are written as they are, matching
        // load, which sets them without parsing.
        configSaver.putValue(PRICEBRACKET_1_DESC, m_PriceBracket1Desc.getValue());
        configSaver.putValue(PRICE_1, m_Price1.getValue().toString());
        configSaver.putValue(CURRENCY, m_Currency.getValue());
        configSaver.putValue(TYPE_1, m_Type1.getValue().toString());
        // Unit and unit energy are written as plain integer text, which is exactly the form
        // Integer.parseInt in load expects.
        configSaver.putValue(UNIT_1, m_Unit1.getValue().toString());   
        configSaver.putValue(UNITENERGY_1, m_UnitEnergy1.getValue().toString());   
        // Cos phi is written whether or not it currently carries a failure mark; save does not
        // consult validate or isValid.
        configSaver.putValue(COSPHI_1, m_CosPhi1.getValue().toString());   
        
        configSaver.putValue(PRICEBRACKET_2_ACTIVE, m_PriceBracket2Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_2_DESC, m_PriceBracket2Desc.getValue());
        configSaver.putValue(PRICE_2, m_Price2.getValue().toString());
        configSaver.putValue(TYPE_2, m_Type2.getValue().toString());
        configSaver.putValue(UNIT_2, m_Unit2.getValue().toString());   
        configSaver.putValue(UNITENERGY_2, m_UnitEnergy2.getValue().toString());   
        configSaver.putValue(COSPHI_2, m_CosPhi2.getValue().toString());   
        
        configSaver.putValue(PRICEBRACKET_3_ACTIVE, m_PriceBracket3Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_3_DESC, m_PriceBracket3Desc.getValue());
        configSaver.putValue(PRICE_3, m_Price3.getValue().toString());
        configSaver.putValue(TYPE_3, m_Type3.getValue().toString());
        configSaver.putValue(UNIT_3, m_Unit3.getValue().toString());   
        configSaver.putValue(UNITENERGY_3, m_UnitEnergy3.getValue().toString());   
        configSaver.putValue(COSPHI_3, m_CosPhi3.getValue().toString());   
        
        configSaver.putValue(PRICEBRACKET_4_ACTIVE, m_PriceBracket4Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_4_DESC, m_PriceBracket4Desc.getValue());
        configSaver.putValue(PRICE_4, m_Price4.getValue().toString());
        configSaver.putValue(TYPE_4, m_Type4.getValue().toString());
        configSaver.putValue(UNIT_4, m_Unit4.getValue().toString());   
        configSaver.putValue(UNITENERGY_4, m_UnitEnergy4.getValue().toString());   
        configSaver.putValue(COSPHI_4, m_CosPhi4.getValue().toString());   
        
        configSaver.putValue(PRICEBRACKET_5_ACTIVE, m_PriceBracket5Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_5_DESC, m_PriceBracket5Desc.getValue());
        configSaver.putValue(PRICE_5, m_Price5.getValue().toString());
        configSaver.putValue(TYPE_5, m_Type5.getValue().toString());
        configSaver.putValue(UNIT_5, m_Unit5.getValue().toString());   
        configSaver.putValue(UNITENERGY_5, m_UnitEnergy5.getValue().toString());   
        configSaver.putValue(COSPHI_5, m_CosPhi5.getValue().toString());   
        
        configSaver.putValue(PRICEBRACKET_6_ACTIVE, m_PriceBracket6Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_6_DESC, m_PriceBracket6Desc.getValue());
        configSaver.putValue(PRICE_6, m_Price6.getValue().toString());
        configSaver.putValue(TYPE_6, m_Type6.getValue().toString());
        configSaver.putValue(UNIT_6, m_Unit6.getValue().toString());   
        configSaver.putValue(UNITENERGY_6, m_UnitEnergy6.getValue().toString());   
        configSaver.putValue(COSPHI_6, m_CosPhi6.getValue().toString());   
        
        configSaver.putValue(PRICEBRACKET_7_ACTIVE, m_PriceBracket7Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_7_DESC, m_PriceBracket7Desc.getValue());
        configSaver.putValue(PRICE_7, m_Price7.getValue().toString());
        configSaver.putValue(TYPE_7, m_Type7.getValue().toString());
        configSaver.putValue(UNIT_7, m_Unit7.getValue().toString());   
        configSaver.putValue(UNITENERGY_7, m_UnitEnergy7.getValue().toString());   
        configSaver.putValue(COSPHI_7, m_CosPhi7.getValue().toString());   
        
        configSaver.putValue(PRICEBRACKET_8_ACTIVE, m_PriceBracket8Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_8_DESC, m_PriceBracket8Desc.getValue());
        configSaver.putValue(PRICE_8, m_Price8.getValue().toString());
        configSaver.putValue(TYPE_8, m_Type8.getValue().toString());
        configSaver.putValue(UNIT_8, m_Unit8.getValue().toString());   
        configSaver.putValue(UNITENERGY_8, m_UnitEnergy8.getValue().toString());   
        configSaver.putValue(COSPHI_8, m_CosPhi8.getValue().toString());   
        
        configSaver.putValue(PRICEBRACKET_9_ACTIVE, m_PriceBracket9Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_9_DESC, m_PriceBracket9Desc.getValue());
        configSaver.putValue(PRICE_9, m_Price9.getValue().toString());
        configSaver.putValue(TYPE_9, m_Type9.getValue().toString());
        configSaver.putValue(UNIT_9, m_Unit9.getValue().toString());   
        configSaver.putValue(UNITENERGY_9, m_UnitEnergy9.getValue().toString());   
        configSaver.putValue(COSPHI_9, m_CosPhi9.getValue().toString());   

        configSaver.putValue(PRICEBRACKET_10_ACTIVE, m_PriceBracket10Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_10_DESC, m_PriceBracket10Desc.getValue());
        configSaver.putValue(PRICE_10, m_Price10.getValue().toString());
        configSaver.putValue(TYPE_10, m_Type10.getValue().toString());
        configSaver.putValue(UNIT_10, m_Unit10.getValue().toString());   
        configSaver.putValue(UNITENERGY_10, m_UnitEnergy10.getValue().toString());   
        configSaver.putValue(COSPHI_10, m_CosPhi10.getValue().toString());   

        configSaver.putValue(PRICEBRACKET_11_ACTIVE, m_PriceBracket11Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_11_DESC, m_PriceBracket11Desc.getValue());
        configSaver.putValue(PRICE_11, m_Price11.getValue().toString());
        configSaver.putValue(TYPE_11, m_Type11.getValue().toString());
        configSaver.putValue(UNIT_11, m_Unit11.getValue().toString());   
        configSaver.putValue(UNITENERGY_11, m_UnitEnergy11.getValue().toString());   
        configSaver.putValue(COSPHI_11, m_CosPhi11.getValue().toString());   

        configSaver.putValue(PRICEBRACKET_12_ACTIVE, m_PriceBracket12Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_12_DESC, m_PriceBracket12Desc.getValue());
        configSaver.putValue(PRICE_12, m_Price12.getValue().toString());
        configSaver.putValue(TYPE_12, m_Type12.getValue().toString());
        configSaver.putValue(UNIT_12, m_Unit12.getValue().toString());   
        configSaver.putValue(UNITENERGY_12, m_UnitEnergy12.getValue().toString());   
        configSaver.putValue(COSPHI_12, m_CosPhi12.getValue().toString());   

        configSaver.putValue(PRICEBRACKET_13_ACTIVE, m_PriceBracket13Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_13_DESC, m_PriceBracket13Desc.getValue());
        configSaver.putValue(PRICE_13, m_Price13.getValue().toString());
        configSaver.putValue(TYPE_13, m_Type13.getValue().toString());
        configSaver.putValue(UNIT_13, m_Unit13.getValue().toString());   
        configSaver.putValue(UNITENERGY_13, m_UnitEnergy13.getValue().toString());   
        configSaver.putValue(COSPHI_13, m_CosPhi13.getValue().toString());   

        configSaver.putValue(PRICEBRACKET_14_ACTIVE, m_PriceBracket14Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_14_DESC, m_PriceBracket14Desc.getValue());
        configSaver.putValue(PRICE_14, m_Price14.getValue().toString());
        configSaver.putValue(TYPE_14, m_Type14.getValue().toString());
        configSaver.putValue(UNIT_14, m_Unit14.getValue().toString());   
        configSaver.putValue(UNITENERGY_14, m_UnitEnergy14.getValue().toString());   
        configSaver.putValue(COSPHI_14, m_CosPhi14.getValue().toString());   

        configSaver.putValue(PRICEBRACKET_15_ACTIVE, m_PriceBracket15Active.getValue().toString());
        configSaver.putValue(PRICEBRACKET_15_DESC, m_PriceBracket15Desc.getValue());
        configSaver.putValue(PRICE_15, m_Price15.getValue().toString());
        configSaver.putValue(TYPE_15, m_Type15.getValue().toString());
        configSaver.putValue(UNIT_15, m_Unit15.getValue().toString());   
        configSaver.putValue(UNITENERGY_15, m_UnitEnergy15.getValue().toString());   
        // Bracket 15's cos phi is the last entry written. Entries follow the same order, bracket
        // by bracket, in which load fetches them.
        configSaver.putValue(COSPHI_15, m_CosPhi15.getValue().toString());   
    }

    /**
     * A fixed identifier that does not depend on the locale; it does not follow the
     * Enre.PriceBrackets key prefix used for the elements.
     */
    @Override
    public String getName()
    {
        return "enrePriceBracketConfigurationItem";
    }

    /**
     * Passes the runtime class, so a subclass would obtain the context for its own class rather
     * than for this one.
     */
    @Override
    public Lookup getComponentFactoryLookup()
    {
        return SharedPluginLookup.getContext(this.getClass());
    }


    /**
     * Returns true only when neither the currency nor any of the fifteen cos phi elements carries
     * a failure mark; the other elements are never consulted. It reads the marks as they stand and
     * does not recompute them, and in this class the marks are set only by
     * setElementFailureStatus.
     */
    @Override
    public boolean validate()
    {
        return !m_Currency.hasFailure()
                    && !m_CosPhi1.hasFailure()
                    && !m_CosPhi2.hasFailure()
                    && !m_CosPhi3.hasFailure()
                    && !m_CosPhi4.hasFailure()
                    && !m_CosPhi5.hasFailure()
                    && !m_CosPhi6.hasFailure()
                    && !m_CosPhi7.hasFailure()
                    && !m_CosPhi8.hasFailure()
                    && !m_CosPhi9.hasFailure()
                    && !m_CosPhi10.hasFailure()
                    && !m_CosPhi11.hasFailure()
                    && !m_CosPhi12.hasFailure()
                    && !m_CosPhi13.hasFailure()
                    && !m_CosPhi14.hasFailure()
                    && !m_CosPhi15.hasFailure();
    }
    
    /**
     * Same expression as validate, element for element; if one of the two changes, the other has
     * to change the same way, or they will give different answers for the same state.
     */
    @Override
    public boolean isValid()
    {
        return !m_Currency.hasFailure()
                    && !m_CosPhi1.hasFailure()
                    && !m_CosPhi2.hasFailure()
                    && !m_CosPhi3.hasFailure()
                    && !m_CosPhi4.hasFailure()
                    && !m_CosPhi5.hasFailure()
                    && !m_CosPhi6.hasFailure()
                    && !m_CosPhi7.hasFailure()
                    && !m_CosPhi8.hasFailure()
                    && !m_CosPhi9.hasFailure()
                    && !m_CosPhi10.hasFailure()
                    && !m_CosPhi11.hasFailure()
                    && !m_CosPhi12.hasFailure()
                    && !m_CosPhi13.hasFailure()
                    && !m_CosPhi14.hasFailure()
                    && !m_CosPhi15.hasFailure();
    }
    
    
    /**
     * Recomputes the failure marks that validate and isValid read. Each checked element is reset
     * first and then marked again only if its current value breaks the rule, so a value that has
     * been corrected since the last call loses its mark.
     */
    @Override
    public void setElementFailureStatus()
    {
        m_Currency.resetFailure();
        // Fails on an empty string and on one made only of whitespace, because trim strips such a
        // string down to empty. For example, an empty text and three spaces are both flagged,
        // while EUR with spaces around it passes.
        if (m_Currency.getValue().isEmpty() || m_Currency.getValue().trim().isEmpty()) {
            m_Currency.setFailure(true, "");
        }        
        
        m_CosPhi1.resetFailure();  
        // The cos phi rule flags exactly 0 and anything above 1. The Double is unboxed for both
        // comparisons, so 0.0 counts as 0. Examples: 0.9 and 1.0 pass, while 0 and 1.05 are
        // flagged. A null value skips the check and, after the reset, is left without a mark.
        if (m_CosPhi1.getValue() != null && (m_CosPhi1.getValue() == 0 || m_CosPhi1.getValue() > 1)) 
            m_CosPhi1.setFailure(true, "");
        
        // Each further bracket repeats the reset-then-check pair, so the mark of one bracket never
        // depends on the value of another.
        m_CosPhi2.resetFailure();
        if (m_CosPhi2.getValue() != null && (m_CosPhi2.getValue() == 0 || m_CosPhi2.getValue() > 1))
            m_CosPhi2.setFailure(true, "");

        m_CosPhi3.resetFailure();
        if (m_CosPhi3.getValue() != null && (m_CosPhi3.getValue() == 0 || m_CosPhi3.getValue() > 1))
            m_CosPhi3.setFailure(true, "");

        m_CosPhi4.resetFailure();
        if (m_CosPhi4.getValue() != null && (m_CosPhi4.getValue() == 0 || m_CosPhi4.getValue() > 1))
            m_CosPhi4.setFailure(true, "");

        m_CosPhi5.resetFailure();
        if (m_CosPhi5.getValue() != null && (m_CosPhi5.getValue() == 0 || m_CosPhi5.getValue() > 1))
            m_CosPhi5.setFailure(true, "");

        m_CosPhi6.resetFailure();
        if (m_CosPhi6.getValue() != null && (m_CosPhi6.getValue() == 0 || m_CosPhi6.getValue() > 1))
            m_CosPhi6.setFailure(true, "");

        m_CosPhi7.resetFailure();
        if (m_CosPhi7.getValue() != null && (m_CosPhi7.getValue() == 0 || m_CosPhi7.getValue() > 1))
            m_CosPhi7.setFailure(true, "");

        m_CosPhi8.resetFailure();
        if (m_CosPhi8.getValue() != null && (m_CosPhi8.getValue() == 0 || m_CosPhi8.getValue() > 1))
            m_CosPhi8.setFailure(true, "");

        m_CosPhi9.resetFailure();
        if (m_CosPhi9.getValue() != null && (m_CosPhi9.getValue() == 0 || m_CosPhi9.getValue() > 1))
            m_CosPhi9.setFailure(true, "");

        m_CosPhi10.resetFailure();
        if (m_CosPhi10.getValue() != null && (m_CosPhi10.getValue() == 0 || m_CosPhi10.getValue() > 1))
            m_CosPhi10.setFailure(true, "");

        m_CosPhi11.resetFailure();
        if (m_CosPhi11.getValue() != null && (m_CosPhi11.getValue() == 0 || m_CosPhi11.getValue() > 1))
            m_CosPhi11.setFailure(true, "");

        m_CosPhi12.resetFailure();
        if (m_CosPhi12.getValue() != null && (m_CosPhi12.getValue() == 0 || m_CosPhi12.getValue() > 1))
            m_CosPhi12.setFailure(true, "");

        m_CosPhi13.resetFailure();
        if (m_CosPhi13.getValue() != null && (m_CosPhi13.getValue() == 0 || m_CosPhi13.getValue() > 1))
            m_CosPhi13.setFailure(true, "");

        m_CosPhi14.resetFailure();
        if (m_CosPhi14.getValue() != null && (m_CosPhi14.getValue() == 0 || m_CosPhi14.getValue() > 1))
            m_CosPhi14.setFailure(true, "");

        m_CosPhi15.resetFailure();
        // Bracket 15's check ends the method; the currency check and the fifteen cos phi checks
        // here cover exactly the sixteen elements listed in validate and isValid.
        if (m_CosPhi15.getValue() != null && (m_CosPhi15.getValue() == 0 || m_CosPhi15.getValue() > 1))
            m_CosPhi15.setFailure(true, "");
    }
    
    /**
     * Positions are 1-based, from 1 to 15. Any other number, including 0 and 16, matches no case
     * and the method returns null, and a caller that then calls getValue on the result gets a
     * NullPointerException.
     */
    @Override
    public Element<Boolean> getPriceBracketActive(int pos)
    {
        Element<Boolean> priceBracketActive = null;
        switch (pos)
        {
            // Case numbers equal the number in the field name, so position 1 is the first bracket
            // and is not an array index.
            case 1: priceBracketActive = m_PriceBracket1Active; break;
            case 2: priceBracketActive = m_PriceBracket2Active; break;
            case 3: priceBracketActive = m_PriceBracket3Active; break;
            case 4: priceBracketActive = m_PriceBracket4Active; break;
            case 5: priceBracketActive = m_PriceBracket5Active; break;
            case 6: priceBracketActive = m_PriceBracket6Active; break;
            case 7: priceBracketActive = m_PriceBracket7Active; break;
            case 8: priceBracketActive = m_PriceBracket8Active; break;
            case 9: priceBracketActive = m_PriceBracket9Active; break;
            case 10: priceBracketActive = m_PriceBracket10Active; break;
            case 11: priceBracketActive = m_PriceBracket11Active; break;
            case 12: priceBracketActive = m_PriceBracket12Active; break;
            case 13: priceBracketActive = m_PriceBracket13Active; break;
            case 14: priceBracketActive = m_PriceBracket14Active; break;
            case 15: priceBracketActive = m_PriceBracket15Active; break;
        }
            
        return priceBracketActive;
    }
    
    /**
     * Maps a 1-based position to its description element in the same way as getPriceBracketActive;
     * getAllPriceBrackets and getActivePriceBrackets read their strings through it.
     */
    @Override
    public Element<String> getDescription(int pos)
    {
        Element<String> priceBracketDesc = null;
        switch (pos)
        {
            case 1: priceBracketDesc = m_PriceBracket1Desc; break;
            case 2: priceBracketDesc = m_PriceBracket2Desc; break;
            case 3: priceBracketDesc = m_PriceBracket3Desc; break;
            case 4: priceBracketDesc = m_PriceBracket4Desc; break;
            case 5: priceBracketDesc = m_PriceBracket5Desc; break;
            case 6: priceBracketDesc = m_PriceBracket6Desc; break;
            case 7: priceBracketDesc = m_PriceBracket7Desc; break;
            case 8: priceBracketDesc = m_PriceBracket8Desc; break;
            case 9: priceBracketDesc = m_PriceBracket9Desc; break;
            case 10: priceBracketDesc = m_PriceBracket10Desc; break;
            case 11: priceBracketDesc = m_PriceBracket11Desc; break;
            case 12: priceBracketDesc = m_PriceBracket12Desc; break;
            case 13: priceBracketDesc = m_PriceBracket13Desc; break;
            case 14: priceBracketDesc = m_PriceBracket14Desc; break;
            case 15: priceBracketDesc = m_PriceBracket15Desc; break;
        }
        
        return priceBracketDesc;
    }
    
    /**
     * Returns the price element of the bracket at the 1-based position, or null outside 1 to 15;
     * all fifteen start at DEFAULT_PRICE.
     */
    @Override
    public Element<Double> getPrice(int pos)
    {
        Element<Double> price = null;
        switch (pos)
        {
            case 1: price = m_Price1; break;
            case 2: price = m_Price2; break;
            case 3: price = m_Price3; break;
            case 4: price = m_Price4; break;
            case 5: price = m_Price5; break;
            case 6: price = m_Price6; break;
            case 7: price = m_Price7; break;
            case 8: price = m_Price8; break;
            case 9: price = m_Price9; break;
            case 10: price = m_Price10; break;
            case 11: price = m_Price11; break;
            case 12: price = m_Price12; break;
            case 13: price = m_Price13; break;
            case 14: price = m_Price14; break;
            case 15: price = m_Price15; break;
        }
        
        return price;
    }
    
    /**
     * Takes no position argument: the single currency element serves every bracket, so a change
     * made through this getter changes the one currency entry that save writes.
     */
    @Override
    public Element<String> getCurrency()
    {
        return m_Currency;
    }
    
    /**
     * Every type-based method below, from getUnitOptions to getPredicateForUnit, starts from this
     * lookup, so all of them share its position range of 1 to 15.
     */
    @Override
    public Element<Integer> getType(int pos)
    {
        Element<Integer> type = null;
        switch (pos)
        {
            case 1: type = m_Type1; break;
            case 2: type = m_Type2; break;
            case 3: type = m_Type3; break;
            case 4: type = m_Type4; break;
            case 5: type = m_Type5; break;
            case 6: type = m_Type6; break;
            case 7: type = m_Type7; break;
            case 8: type = m_Type8; break;
            case 9: type = m_Type9; break;
            case 10: type = m_Type10; break;
            case 11: type = m_Type11; break;
            case 12: type = m_Type12; break;
            case 13: type = m_Type13; break;
            case 14: type = m_Type14; break;
            case 15: type = m_Type15; break;
        }
        
        return type;
    }
    
    /**
     * Unit element by 1-based position; null for any other number.
     */
    @Override
    public Element<Integer> getUnit(int pos)
    {
        Element<Integer> unit = null;
        switch (pos)
        {
            case 1: unit = m_Unit1; break;
            case 2: unit = m_Unit2; break;
            case 3: unit = m_Unit3; break;
            case 4: unit = m_Unit4; break;
            case 5: unit = m_Unit5; break;
            case 6: unit = m_Unit6; break;
            case 7: unit = m_Unit7; break;
            case 8: unit = m_Unit8; break;
            case 9: unit = m_Unit9; break;
            case 10: unit = m_Unit10; break;
            case 11: unit = m_Unit11; break;
            case 12: unit = m_Unit12; break;
            case 13: unit = m_Unit13; break;
            case 14: unit = m_Unit14; break;
            case 15: unit = m_Unit15; break;
        }
        
        return unit;
    }
    
    /**
     * Unit-energy element by 1-based position; isEnergyMax reads its value through this getter.
     */
    @Override
    public Element<Integer> getUnitEnergy(int pos)
    {
        Element<Integer> unitEnergy = null;
        switch (pos)
        {
            case 1: unitEnergy = m_UnitEnergy1; break;
            case 2: unitEnergy = m_UnitEnergy2; break;
            case 3: unitEnergy = m_UnitEnergy3; break;
            case 4: unitEnergy = m_UnitEnergy4; break;
            case 5: unitEnergy = m_UnitEnergy5; break;
            case 6: unitEnergy = m_UnitEnergy6; break;
            case 7: unitEnergy = m_UnitEnergy7; break;
            case 8: unitEnergy = m_UnitEnergy8; break;
            case 9: unitEnergy = m_UnitEnergy9; break;
            case 10: unitEnergy = m_UnitEnergy10; break;
            case 11: unitEnergy = m_UnitEnergy11; break;
            case 12: unitEnergy = m_UnitEnergy12; break;
            case 13: unitEnergy = m_UnitEnergy13; break;
            case 14: unitEnergy = m_UnitEnergy14; break;
            case 15: unitEnergy = m_UnitEnergy15; break;
        }
        
        return unitEnergy;
    }
    
    /**
     * Cos phi element by 1-based position. The returned element is the one that
     * setElementFailureStatus checks, so a value set through it is judged on the next call of that
     * method.
     */
    @Override
    public Element<Double> getCosPhi(int pos)
    {
        Element<Double> cosPhi = null;
        switch (pos)
        {
            case 1: cosPhi = m_CosPhi1; break;
            case 2: cosPhi = m_CosPhi2; break;
            case 3: cosPhi = m_CosPhi3; break;
            case 4: cosPhi = m_CosPhi4; break;
            case 5: cosPhi = m_CosPhi5; break;
            case 6: cosPhi = m_CosPhi6; break;
            case 7: cosPhi = m_CosPhi7; break;
            case 8: cosPhi = m_CosPhi8; break;
            case 9: cosPhi = m_CosPhi9; break;
            case 10: cosPhi = m_CosPhi10; break;
            case 11: cosPhi = m_CosPhi11; break;
            case 12: cosPhi = m_CosPhi12; break;
            case 13: cosPhi = m_CosPhi13; break;
            case 14: cosPhi = m_CosPhi14; break;
            case 15: cosPhi = m_CosPhi15; break;
        }
        
        return cosPhi;
    }
    
    /**
     * Builds a new array on each call, with seven labels in the order of the TYPE_ codes, so index
     * i holds the label of code i; a stored type outside 0 to 6 has no label in this array.
     */
    @Override
    public String[] getTypeOptions()
    {
        return new String[] {Bundle.Enre_PriceBrackets_Type_ActiveEnergy(), 
            Bundle.Enre_PriceBrackets_Type_ReactiveEnergy(), 
            Bundle.Enre_PriceBrackets_Type_ApparentEnergy(),
            Bundle.Enre_PriceBrackets_Type_ActivePower(),
            Bundle.Enre_PriceBrackets_Type_ReactivePower(),
            Bundle.Enre_PriceBrackets_Type_ApparentPower(),
            Bundle.Enre_PriceBrackets_Type_UserDefined()};
    }
    
    /**
     * Picks one of seven label lists by the bracket's current type, each holding four entries
     * built from the base, k, M and G bundle keys. A new array is built on every call, so a change
     * of type shows up the next time it is called. Example: type 4 yields the list from the Var,
     * kVar, MVar and GVar entries.
     */
    @Override
    public String[] getUnitOptions(int pos)
    {
        String[] sUnit = null;
                
        // For a position outside 1 to 15, getType returns null, and calling getValue on it throws
        // NullPointerException. isUnitReactive is the only method that answers position 0 without
        // this lookup.
        int iType = getType(pos).getValue();
        
        switch(iType) {
            case TYPE_ACTIVE_ENERGY: 
                // Energy types get the hour-based entries, such as the Wh ones here, while the
                // matching power types below use the same prefixes without the hour.
                sUnit = new String[] {Bundle.Enre_PriceBrackets_Unit_Wh(), 
                    Bundle.Enre_PriceBrackets_Unit_kWh(), 
                    Bundle.Enre_PriceBrackets_Unit_MWh(), 
                    Bundle.Enre_PriceBrackets_Unit_GWh()};
                break;
            case TYPE_REACTIVE_ENERGY: 
                sUnit = new String[] {Bundle.Enre_PriceBrackets_Unit_Varh(), 
                    Bundle.Enre_PriceBrackets_Unit_kVarh(), 
                    Bundle.Enre_PriceBrackets_Unit_MVarh(), 
                    Bundle.Enre_PriceBrackets_Unit_GVarh()};
                break;
            case TYPE_APPARENT_ENERGY:
                sUnit = new String[] {Bundle.Enre_PriceBrackets_Unit_VAh(), 
                    Bundle.Enre_PriceBrackets_Unit_kVAh(), 
                    Bundle.Enre_PriceBrackets_Unit_MVAh(), 
                    Bundle.Enre_PriceBrackets_Unit_GVAh()};
                break;                        
            case TYPE_ACTIVE_POWER:
                sUnit = new String[] {Bundle.Enre_PriceBrackets_Unit_W(), 
                    Bundle.Enre_PriceBrackets_Unit_kW(), 
                    Bundle.Enre_PriceBrackets_Unit_MW(), 
                    Bundle.Enre_PriceBrackets_Unit_GW()};
                break;            
            case TYPE_REACTIVE_POWER:
                sUnit = new String[] {Bundle.Enre_PriceBrackets_Unit_Var(), 
                    Bundle.Enre_PriceBrackets_Unit_kVar(), 
                    Bundle.Enre_PriceBrackets_Unit_MVar(), 
                    Bundle.Enre_PriceBrackets_Unit_GVar()};
                break;
            case TYPE_APPARENT_POWER:
                sUnit = new String[] {Bundle.Enre_PriceBrackets_Unit_VA(), 
                    Bundle.Enre_PriceBrackets_Unit_kVA(), 
                    Bundle.Enre_PriceBrackets_Unit_MVA(), 
                    Bundle.Enre_PriceBrackets_Unit_GVA()};
                break;       
            // Reached for TYPE_USERDEFINED and for any stored code outside 0 to 6, all of which
            // get the generic Unit, kUnit, MUnit and GUnit entries.
            default: 
                sUnit = new String[] {Bundle.Enre_PriceBrackets_Unit_Unit(), 
                    Bundle.Enre_PriceBrackets_Unit_kUnit(), 
                    Bundle.Enre_PriceBrackets_Unit_MUnit(), 
                    Bundle.Enre_PriceBrackets_Unit_GUnit()};
        }
        return sUnit;
    }
    
    /**
     * Two labels: the AVG entry at index 0 and the MAX entry at index 1. This order matches
     * isEnergyMax, which answers true for a unit-energy value of 1.
     */
    @Override
    public String[] getUnitPowerOptions()
    {
        return new String[]{Bundle.Enre_PriceBrackets_Unit_Leistung_AVG(), 
            Bundle.Enre_PriceBrackets_Unit_Leistung_MAX()};
    }
    
    /**
     * True for the two reactive codes, 1 and 4, and false for every other code.
     */
    @Override
    public boolean isUnitReactive(int pos)
    {
        // Position 0 is answered false without a lookup. Any other number outside 1 to 15 still
        // reaches getType, which returns null, and calling getValue on that null throws
        // NullPointerException.
        if (pos == 0)
            return false;
        
        int iType = getType(pos).getValue();
        
        if (iType == TYPE_REACTIVE_ENERGY || iType == TYPE_REACTIVE_POWER) {
            return true;
        } else
            return false;
    }
    
    /**
     * True only for code 6. The Integer is unboxed for the comparison with the int constant, so
     * the numeric values are compared rather than the object identities.
     */
    @Override
    public boolean isUnitUserDefinded(int pos)
    {
        return getType(pos).getValue() == TYPE_USERDEFINED;
    }
    
    /**
     * True for codes 3, 4 and 5. Together with isUnitEnergy, it splits the codes: 0 to 2 are
     * energy and 3 to 5 are power, while code 6 or an unknown code is neither, so both methods
     * return false for it.
     */
    @Override
    public boolean isUnitPower(int pos)
    {
        int iType = getType(pos).getValue();
        
        if (iType == TYPE_ACTIVE_POWER || iType == TYPE_APPARENT_POWER || iType == TYPE_REACTIVE_POWER) {
            return true;
        } else
            return false;
    }
    
    /**
     * True for codes 0, 1 and 2; for example, code 2 gives true here and false in isUnitPower.
     */
    @Override
    public boolean isUnitEnergy(int pos)
    {
        int iType = getType(pos).getValue();
        
        if (iType == TYPE_ACTIVE_ENERGY || iType == TYPE_APPARENT_ENERGY || iType == TYPE_REACTIVE_ENERGY) {
            return true;
        } else
            return false;
    }
    
    /**
     * Maps the type code to the predicate supplied by the matching CategoryType constant. Each of
     * the six measured types has its own constant, and getCategoryType is called again on every
     * call.
     */
    @Override
    public Predicate<ITag> getPredicateForUnit(int pos)
    {
        int iType = getType(pos).getValue();
        
        Predicate<ITag> predicate;
        
        switch(iType) {
            case TYPE_ACTIVE_ENERGY: predicate = CategoryType.ACTIVE_ENERGY.getCategoryType(); break;
            case TYPE_REACTIVE_ENERGY: predicate = CategoryType.REACTIVE_ENERGY.getCategoryType(); break;
            case TYPE_APPARENT_ENERGY: predicate = CategoryType.APPARENT_ENERGY.getCategoryType(); break;
            case TYPE_ACTIVE_POWER: predicate = CategoryType.ACTIVE_POWER.getCategoryType(); break;
            case TYPE_REACTIVE_POWER: predicate = CategoryType.REACTIVE_POWER.getCategoryType(); break;
            case TYPE_APPARENT_POWER: predicate = CategoryType.APPARENT_POWER.getCategoryType(); break;
            // User-defined and unknown codes fall back to the CONSUMPTION constant, the same codes
            // that get the generic labels in getUnitOptions.
            default: predicate = CategoryType.CONSUMPTION.getCategoryType();
        }

        return predicate;
    }
    
    /**
     * Compares the unboxed unit-energy value with 1, so only exactly 1 yields true; the default 0
     * and any other number yield false. A position outside 1 to 15 throws NullPointerException at
     * getValue.
     */
    @Override
    public boolean isEnergyMax(int pos)
    {
        return getUnitEnergy(pos).getValue() == 1;
    }
    
    // region --- fire -------------------------------------------------------
    
    @Override
    public void informationHasChanged(int iKind)
    {
        // Turns a kind number into one property-change event. The event name carries all the
        // information, since the old and new values are both null. The kinds form blocks: 0 is the
        // general PriceBrackets event, 1 the unit event, 2 to 16 the cos phi of brackets 1 to 15,
        // 17 to 31 the type of brackets 1 to 15, and 32 to 46 the descriptions. Any other kind
        // fires nothing.
        switch (iKind) {
            case 0:   
                getPropertyChangeSupport().firePropertyChange("PriceBrackets", null, null);
                break;            
            // Kind 1 names no bracket; the one PriceBracketsUnit event stands for all of them.
            case 1:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsUnit", null, null);
                break; 
            // Cos phi kinds are the bracket number plus 1: kind 2 is bracket 1, and kind 7 gives 7
            // − 1 = 6, the PriceBracketsCosPhi6 event.
            case 2:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi1", null, null);
                break;
            case 3:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi2", null, null);
                break;
            case 4:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi3", null, null);
                break;
            case 5:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi4", null, null);
                break;
            case 6:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi5", null, null);
                break;
            case 7:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi6", null, null);
                break;
            case 8:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi7", null, null);
                break;
            case 9:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi8", null, null);
                break;
            case 10:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi9", null, null);
                break;
            case 11:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi10", null, null);
                break;
            case 12:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi11", null, null);
                break;
            case 13:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi12", null, null);
                break;
            case 14:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi13", null, null);
                break;
            case 15:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi14", null, null);
                break;
            case 16:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi15", null, null);
                break;
            // Type kinds are the bracket number plus 16: kind 17 is bracket 1, and kind 20 gives
            // 20 − 16 = 4, the PriceBracketsTyp4 event. The event names keep the Typ spelling of
            // the storage keys.
            case 17:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp1", null, null);
                break;
            case 18:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp2", null, null);
                break;
            case 19:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp3", null, null);
                break;
            case 20:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp4", null, null);
                break;
            case 21:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp5", null, null);
                break;
            case 22:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp6", null, null);
                break;
            case 23:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp7", null, null);
                break;
            case 24:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp8", null, null);
                break;
            case 25:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp9", null, null);
                break;
            case 26:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp10", null, null);
                break;
            case 27:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp11", null, null);
                break;
            case 28:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp12", null, null);
                break;
            case 29:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp13", null, null);
                break;
            case 30:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp14", null, null);
                break;
            case 31:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp15", null, null);
                break;
            // Description kinds are the bracket number plus 31: kind 32 is bracket 1, and kind 35
            // gives 35 − 31 = 4, the PriceBracketsDesc4 event. Kind 46 is the highest kind that
            // fires anything.
            case 32:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc1", null, null);
                break;
            case 33:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc2", null, null);
                break;
            case 34:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc3", null, null);
                break;
            case 35:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc4", null, null);
                break;
            case 36:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc5", null, null);
                break;
            case 37:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc6", null, null);
                break;
            case 38:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc7", null, null);
                break;
            case 39:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc8", null, null);
                break;
            case 40:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc9", null, null);
                break;
            case 41:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc10", null, null);
                break;
            case 42:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc11", null, null);
                break;
            case 43:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc12", null, null);
                break;
            case 44:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc13", null, null);
                break;
            case 45:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc14", null, null);
                break;
            case 46:   
                getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc15", null, null);
                break;
        }
    }
    
    /**
     * Returns every bracket's description in bracket order, active or not, through getDescription,
     * so entry i holds bracket i + 1. With the defaults, the result has fifteen entries, while
     * getActivePriceBrackets returns one.
     */
    @Override
    public String[] getAllPriceBrackets()
    {
        // The array length comes from COUNT_PRICEBRACKET, giving one slot for each position the
        // getters answer.
        final String[] sAllPriceBrackets = new String[COUNT_PRICEBRACKET];
        
        // The loop index runs from 0 to COUNT_PRICEBRACKET − 1 and is shifted by one to form the
        // 1-based position for the getter.
        for (int i = 0; i <= COUNT_PRICEBRACKET-1; i++)
            sAllPriceBrackets[i] = getDescription(i+1).getValue();
        
        // Descriptions are returned as stored, so an entry can be an empty string if an empty
        // description was loaded.
        return sAllPriceBrackets;
    }
    
    /**
     * Collects the descriptions of brackets whose active flag is set, keeping bracket order, and
     * returns them as an array with exactly that many entries. Example: if brackets 1, 4 and 9 are
     * active, the result is their three descriptions in that order; if none is active, the result
     * is an empty array, not null.
     */
    @Override
    public String[] getActivePriceBrackets()
    {
        final ArrayList<String> sActiveDescription = new ArrayList<>();
        // iCount grows by one each time a description is added, so it always equals the list size
        // and gives the exact array length.
        int iCount = 0;
        
        // Positions run 1-based here, unlike the zero-based index in getAllPriceBrackets; the
        // Boolean value is unboxed for the test.
        for (int i = 1; i <= COUNT_PRICEBRACKET; i++) {
            if (getPriceBracketActive(i).getValue())
            {
                sActiveDescription.add(getDescription(i).getValue());
                iCount += 1;
            }
        }
        
        // The list is copied into a fresh array in insertion order, so entry 0 is the
        // lowest-numbered active bracket.
        final String[] priceBrackets = new String[iCount];
        int iPos = 0;
        for (String sDescription : sActiveDescription) {
            priceBrackets[iPos] = sDescription;
            iPos += 1;
        }
        
        return priceBrackets;
    }
    
    @Override
    protected void buildSummary()
    {              
    }
    
    // endregion 

}
