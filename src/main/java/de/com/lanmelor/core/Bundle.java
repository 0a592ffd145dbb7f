package de.com.lanmelor.core;

import org.openide.util.NbBundle;

/**
 * Localized text lookups for this package. Each key must exist in the package's resource bundle;
 * NbBundle.getMessage throws MissingResourceException otherwise.
 */
class Bundle {

    /**
     * Devices connected with this measurement
     */
    static String ConfigurationItemDeviceListEnre_Title() {
        return NbBundle.getMessage(Bundle.class, "ConfigurationItemDeviceListEnre.Title");
    }

    static String Enre_Bank_BIC() {
        return NbBundle.getMessage(Bundle.class, "Enre.Bank.BIC");
    }

    static String Enre_Bank_IBAN() {
        return NbBundle.getMessage(Bundle.class, "Enre.Bank.IBAN");
    }

    /**
     * Last day
     *
     */
    static String Enre_ComparisonDay() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonDay");
    }

    /**
     * Last month
     *
     */
    static String Enre_ComparisonMonth() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonMonth");
    }

    /**
     * Last quarter
     *
     */
    static String Enre_ComparisonQuarter() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonQuarter");
    }

    /**
     * Last week
     *
     */
    static String Enre_ComparisonWeek() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonWeek");
    }

    /**
     * Last year
     *
     */
    static String Enre_ComparisonYear() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonYear");
    }

    /**
     * Day {0}
     */
    static String Enre_DayForMonth(Object daynumber) {
        // The argument fills the {0} placeholder of the message pattern.
        return NbBundle.getMessage(Bundle.class, "Enre.DayForMonth", daynumber);
    }

    static String Enre_Desc() {
        return NbBundle.getMessage(Bundle.class, "Enre.Desc");
    }

    static String Enre_Email() {
        return NbBundle.getMessage(Bundle.class, "Enre.Email");
    }

    /**
     * Period
     *
     */
    static String Enre_EnreReport_Period() {
        return NbBundle.getMessage(Bundle.class, "Enre.EnreReport.Period");
    }

    static String Enre_Fax() {
        return NbBundle.getMessage(Bundle.class, "Enre.Fax");
    }

    /**
     * Days
     *
     */
    static String Enre_OverviewDay() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewDay");
    }

    /**
     * Months
     *
     */
    static String Enre_OverviewMonth() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewMonth");
    }

    /**
     * Quarter
     *
     */
    static String Enre_OverviewQuarter() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewQuarter");
    }

    /**
     * Weeks
     *
     */
    static String Enre_OverviewWeek() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewWeek");
    }

    /**
     * Year
     *
     */
    static String Enre_OverviewYear() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewYear");
    }

    /**
     * Page
     *
     */
    static String Enre_Page() {
        return NbBundle.getMessage(Bundle.class, "Enre.Page");
    }

    static String Enre_Phone() {
        return NbBundle.getMessage(Bundle.class, "Enre.Phone");
    }

    /**
     * W
     *
     */
    static String Enre_Timerange_WeekOfYear() {
        // getWeekBez places this text directly before " w yyyy", so the value needs no trailing
        // space.
        return NbBundle.getMessage(Bundle.class, "Enre.Timerange.WeekOfYear");
    }

    /**
     * Energy Costs Invoice
     */
    static String Enre_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.Title");
    }

    /**
     * Total
     *
     */
    static String Enre_Total() {
        return NbBundle.getMessage(Bundle.class, "Enre.Total");
    }

    static String Enre_Website() {
        return NbBundle.getMessage(Bundle.class, "Enre.Website");
    }

    static String Enre_WeekForQuarter(Object weeknumber) {
        // The argument fills the message's placeholder in the same way as Enre_DayForMonth.
        return NbBundle.getMessage(Bundle.class, "Enre.WeekForQuarter", weeknumber);
    }

    /**
     * This is the energy costs invoice based on the values measured during the
     * billing period. Operators, employees and all agents must make sure that
     * they can access this information within the enterprise. Dissemination or
     * forwarding of this information to third parties is not permitted under
     * any circumstance. Any violation of these rules can lead to civil liable
     * compensation.
     */
    static String ReWi_EnergyInvoice_V2_Hint_text() {
        return NbBundle.getMessage(Bundle.class, "ReWi.EnergyInvoice.V2.Hint.text");
    }

    /**
     * Holds only static lookups and is never instantiated.
     */
    private Bundle() {
    }
}
