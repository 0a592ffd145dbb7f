/*
 * Gives the configuration items their user-visible texts. Each method reads one key through
 * NbBundle.getMessage from the bundle for this class's package, so the text follows the current
 * locale and the English in each method comment is only what that entry reads. A key is the method
 * name with its underscores turned into dots, with two exceptions noted below. The methods hold no
 * state and can be called in any order.
 */
package de.com.lanmelor.core.conf;

import org.openide.util.NbBundle;

/**
 * Localized text lookups for the configuration items. Each key must exist in the package's
 * resource bundle; NbBundle.getMessage throws MissingResourceException otherwise.
 */
class Bundle {

    /**
     * Basic charge
     */
    static String Enre_FixedCosts_Description1DefaultText() {
        // The six fixed-cost description texts are numbered 1 to 6, one for each fixed-cost
        // position that IFixedCostsConfigurationItem indexes.
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Description1DefaultText");
    }

    /**
     * Value added tax
     */
    static String Enre_FixedCosts_Description2DefaultText() {
        // Like the other five, this key differs from its neighbours only in the digit after
        // Description.
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Description2DefaultText");
    }

    /**
     * Fixed costs 3
     */
    static String Enre_FixedCosts_Description3DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Description3DefaultText");
    }

    /**
     * Fixed costs 4
     */
    static String Enre_FixedCosts_Description4DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Description4DefaultText");
    }

    /**
     * Fixed costs 5
     */
    static String Enre_FixedCosts_Description5DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Description5DefaultText");
    }

    /**
     * Fixed costs 6
     */
    static String Enre_FixedCosts_Description6DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Description6DefaultText");
    }

    /**
     * Fixed costs
     */
    static String Enre_FixedCosts_DisplayName() {
        // The Enre_*_DisplayName methods each name one configuration item;
        // PositionsConfigurationItemImpl.getDisplayName returns the positions one.
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.DisplayName");
    }

    /**
     * Absolute
     */
    static String Enre_FixedCosts_Reference_Absolut() {
        // Absolut and Relativ are the two choices of a fixed cost's reference, as they stand in
        // the key and the method name.
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Reference.Absolut");
    }

    /**
     * Relative
     */
    static String Enre_FixedCosts_Reference_Relativ() {
        // Pairs with the absolute choice just above; the two form the reference choice texts.
        return NbBundle.getMessage(Bundle.class, "Enre.FixedCosts.Reference.Relativ");
    }

    /**
     * Period before
     */
    static String Enre_Graphic_ComparisonMode_PeriodBefore() {
        // The two comparison mode texts for the graphic settings follow.
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.ComparisonMode.PeriodBefore");
    }

    /**
     * Same period of the previous year
     */
    static String Enre_Graphic_ComparisonMode_SamePeriodPreviousYear() {
        // The key carries the full phrase SamePeriodPreviousYear, so it must match the bundle
        // entry exactly.
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.ComparisonMode.SamePeriodPreviousYear");
    }

    /**
     * Graphic
     */
    static String Enre_Graphic_DisplayName() {
        return NbBundle.getMessage(Bundle.class, "Enre.Graphic.DisplayName");
    }

    /**
     * Information
     */
    static String Enre_Information_DisplayName() {
        return NbBundle.getMessage(Bundle.class, "Enre.Information.DisplayName");
    }

    /**
     * Cost centre
     */
    static String Enre_OptionsOverview_CostCentreDefaultText() {
        // The OptionsOverview default texts are the column labels offered before the user types
        // their own, one per column of the positions table.
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.CostCentreDefaultText");
    }

    /**
     * Options overview
     */
    static String Enre_OptionsOverview_DisplayName() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.DisplayName");
    }

    /**
     * End value
     */
    static String Enre_OptionsOverview_EndValueDefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.EndValueDefaultText");
    }

    /**
     * Energy value
     */
    static String Enre_OptionsOverview_EnergyValueDefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.EnergyValueDefaultText");
    }

    /**
     * Pos.
     */
    static String Enre_OptionsOverview_PositionDefaultText() {
        // The position column's default label is the short text Pos., not a full word.
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.PositionDefaultText");
    }

    /**
     * Measured value
     */
    static String Enre_OptionsOverview_PositionValueDefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.PositionValueDefaultText");
    }

    /**
     * Price
     */
    static String Enre_OptionsOverview_PriceDefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.PriceDefaultText");
    }

    /**
     * By cost centre
     */
    static String Enre_OptionsOverview_Sorting_ByCostCentre() {
        // The three sorting choice texts come in the order cost centre, measured value, total.
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Sorting.ByCostCentre");
    }

    /**
     * By measured value
     */
    static String Enre_OptionsOverview_Sorting_ByPositionValue() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Sorting.ByPositionValue");
    }

    /**
     * By total costs
     */
    static String Enre_OptionsOverview_Sorting_ByTotal() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.Sorting.ByTotal");
    }

    /**
     * Start value
     */
    static String Enre_OptionsOverview_StartValueDefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.StartValueDefaultText");
    }

    /**
     * Total
     */
    static String Enre_OptionsOverview_TotalDefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.TotalDefaultText");
    }

    /**
     * Unit
     */
    static String Enre_OptionsOverview_UnitDefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.OptionsOverview.UnitDefaultText");
    }

    /**
     * Positions
     */
    static String Enre_Positions_DisplayName() {
        return NbBundle.getMessage(Bundle.class, "Enre.Positions.DisplayName");
    }

    /**
     * EUR
     */
    static String Enre_PriceBrackets_Currency() {
        // One currency text is used as the shared currency of all price brackets.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Currency");
    }

    /**
     * Price bracket 10
     */
    static String Enre_PriceBrackets_Description10DefaultText() {
        // The description methods are sorted as text, so 10 to 15 stand before 1 to 9. The lookup
        // does not depend on that order.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description10DefaultText");
    }

    /**
     * Price bracket 11
     */
    static String Enre_PriceBrackets_Description11DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description11DefaultText");
    }

    /**
     * Price bracket 12
     */
    static String Enre_PriceBrackets_Description12DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description12DefaultText");
    }

    /**
     * Price bracket 13
     */
    static String Enre_PriceBrackets_Description13DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description13DefaultText");
    }

    /**
     * Price bracket 14
     */
    static String Enre_PriceBrackets_Description14DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description14DefaultText");
    }

    /**
     * Price bracket 15
     */
    static String Enre_PriceBrackets_Description15DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description15DefaultText");
    }

    /**
     * Price bracket 1
     */
    static String Enre_PriceBrackets_Description1DefaultText() {
        // Brackets 1 to 9 follow here; all fifteen keys share the Description<n>DefaultText
        // pattern.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description1DefaultText");
    }

    /**
     * Price bracket 2
     */
    static String Enre_PriceBrackets_Description2DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description2DefaultText");
    }

    /**
     * Price bracket 3
     */
    static String Enre_PriceBrackets_Description3DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description3DefaultText");
    }

    /**
     * Price bracket 4
     */
    static String Enre_PriceBrackets_Description4DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description4DefaultText");
    }

    /**
     * Price bracket 5
     */
    static String Enre_PriceBrackets_Description5DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description5DefaultText");
    }

    /**
     * Price bracket 6
     */
    static String Enre_PriceBrackets_Description6DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description6DefaultText");
    }

    /**
     * Price bracket 7
     */
    static String Enre_PriceBrackets_Description7DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description7DefaultText");
    }

    /**
     * Price bracket 8
     */
    static String Enre_PriceBrackets_Description8DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description8DefaultText");
    }

    /**
     * Price bracket 9
     */
    static String Enre_PriceBrackets_Description9DefaultText() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Description9DefaultText");
    }

    /**
     * Price brackets
     */
    static String Enre_PriceBrackets_DisplayName() {
        // This display name heads the fifteen price brackets.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.DisplayName");
    }

    /**
     * Active energy
     */
    static String Enre_PriceBrackets_Type_ActiveEnergy() {
        // Seven bracket type texts follow: three energy kinds, three power kinds and a
        // user-defined one. They line up with the CategoryType constants and its extra CONSUMPTION
        // entry only by name, not by any code link.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Type.ActiveEnergy");
    }

    /**
     * Active power
     */
    static String Enre_PriceBrackets_Type_ActivePower() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Type.ActivePower");
    }

    /**
     * Apparent energy
     */
    static String Enre_PriceBrackets_Type_ApparentEnergy() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Type.ApparentEnergy");
    }

    /**
     * Apparent power
     */
    static String Enre_PriceBrackets_Type_ApparentPower() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Type.ApparentPower");
    }

    /**
     * Reactive energy
     */
    static String Enre_PriceBrackets_Type_ReactiveEnergy() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Type.ReactiveEnergy");
    }

    /**
     * Reactive power
     */
    static String Enre_PriceBrackets_Type_ReactivePower() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Type.ReactivePower");
    }

    /**
     * User defined
     */
    static String Enre_PriceBrackets_Type_UserDefined() {
        // The only type without a physical quantity. Its units are the generic Unit series below.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Type.UserDefined");
    }

    /**
     * GUnit
     */
    static String Enre_PriceBrackets_Unit_GUnit() {
        // The unit texts come in series for W, var, VA and a generic Unit, with and without h,
        // each scaled by k, M and G. Their methods are sorted by name, so the G and M series come
        // first.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.GUnit");
    }

    /**
     * GVA
     */
    static String Enre_PriceBrackets_Unit_GVA() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.GVA");
    }

    /**
     * GVAh
     */
    static String Enre_PriceBrackets_Unit_GVAh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.GVAh");
    }

    /**
     * Gvar
     */
    static String Enre_PriceBrackets_Unit_GVar() {
        // The method and key spell GVar while the text reads Gvar, so key case and text case do
        // not match.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.GVar");
    }

    /**
     * Gvarh
     */
    static String Enre_PriceBrackets_Unit_GVarh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.GVarh");
    }

    /**
     * GW
     */
    static String Enre_PriceBrackets_Unit_GW() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.GW");
    }

    /**
     * GWh
     */
    static String Enre_PriceBrackets_Unit_GWh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.GWh");
    }

    /**
     * Average
     */
    static String Enre_PriceBrackets_Unit_Leistung_AVG() {
        // One of the two exceptions to the naming rule: the key keeps the underscore,
        // Unit.Leistung_AVG, rather than turning it into a dot.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.Leistung_AVG");
    }

    /**
     * Maximum
     */
    static String Enre_PriceBrackets_Unit_Leistung_MAX() {
        // Same exception as AVG: the key is Unit.Leistung_MAX with its underscore kept.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.Leistung_MAX");
    }

    /**
     * MUnit
     */
    static String Enre_PriceBrackets_Unit_MUnit() {
        // The generic Unit series uses the same k, M and G prefixes as the physical units.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.MUnit");
    }

    /**
     * MVA
     */
    static String Enre_PriceBrackets_Unit_MVA() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.MVA");
    }

    /**
     * MVAh
     */
    static String Enre_PriceBrackets_Unit_MVAh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.MVAh");
    }

    /**
     * Mvar
     */
    static String Enre_PriceBrackets_Unit_MVar() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.MVar");
    }

    /**
     * Mvarh
     */
    static String Enre_PriceBrackets_Unit_MVarh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.MVarh");
    }

    /**
     * MW
     */
    static String Enre_PriceBrackets_Unit_MW() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.MW");
    }

    /**
     * MWh
     */
    static String Enre_PriceBrackets_Unit_MWh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.MWh");
    }

    /**
     * Unit
     */
    static String Enre_PriceBrackets_Unit_Unit() {
        // The unprefixed generic unit, the base of the kUnit, MUnit and GUnit texts.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.Unit");
    }

    /**
     * VA
     */
    static String Enre_PriceBrackets_Unit_VA() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.VA");
    }

    /**
     * VAh
     */
    static String Enre_PriceBrackets_Unit_VAh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.VAh");
    }

    /**
     * var
     */
    static String Enre_PriceBrackets_Unit_Var() {
        // Like Gvar, the text is lower case while the method and key use Var.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.Var");
    }

    /**
     * varh
     */
    static String Enre_PriceBrackets_Unit_Varh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.Varh");
    }

    /**
     * W
     */
    static String Enre_PriceBrackets_Unit_W() {
        // The unprefixed watt text. W and Wh head the power and energy series of the active type.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.W");
    }

    /**
     * Wh
     */
    static String Enre_PriceBrackets_Unit_Wh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.Wh");
    }

    /**
     * kUnit
     */
    static String Enre_PriceBrackets_Unit_kUnit() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.kUnit");
    }

    /**
     * kVA
     */
    static String Enre_PriceBrackets_Unit_kVA() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.kVA");
    }

    /**
     * kVAh
     */
    static String Enre_PriceBrackets_Unit_kVAh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.kVAh");
    }

    /**
     * kvar
     */
    static String Enre_PriceBrackets_Unit_kVar() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.kVar");
    }

    /**
     * kvarh
     */
    static String Enre_PriceBrackets_Unit_kVarh() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.kVarh");
    }

    /**
     * kW
     */
    static String Enre_PriceBrackets_Unit_kW() {
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.kW");
    }

    /**
     * kWh
     */
    static String Enre_PriceBrackets_Unit_kWh() {
        // The last key. A new key needs both a method here and an entry in the bundle, or the call
        // throws.
        return NbBundle.getMessage(Bundle.class, "Enre.PriceBrackets.Unit.kWh");
    }

    /**
     * Holds only static lookups and is never instantiated.
     */
    private Bundle() {
    }
}
