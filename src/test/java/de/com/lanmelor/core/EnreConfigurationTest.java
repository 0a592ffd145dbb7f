/*
 * Builds the plug-in's configuration items over a small in-memory history store, loads them from
 * Properties through a HostConfiguration as the host does, and checks their order, round trip,
 * validation, price bracket rules and change events. createItems reads DATA into a HistoryStore,
 * asks Enre for its items through a HostDataProvider and loads each item from the given settings;
 * save writes them back into empty Properties. Tests reach items by fixed index in the returned
 * list (2 price brackets, 3 fixed costs, 4 positions, 5 information, 6 options overview, 7
 * graphic), so every test depends on the order asserted first.
 */
package de.com.lanmelor.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.com.lanmelor.core.conf.FixedCostsConfigurationItemImpl;
import de.com.lanmelor.core.conf.GraphicConfigurationItemImpl;
import de.com.lanmelor.core.conf.InformationConfigurationItemImpl;
import de.com.lanmelor.core.conf.OptionsOverviewConfigurationItemImpl;
import de.com.lanmelor.core.conf.PositionsConfigurationItemImpl;
import de.com.lanmelor.core.conf.PriceBracketsConfigurationItemImpl;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.host.HistoryStore;
import de.janitza.pasw.host.HostConfiguration;
import de.janitza.pasw.host.HostDataProvider;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

/**
 * The configuration items as the host gets them from Enre: order, settings kept, checks, the
 * price bracket rules and the change events.
 */
class EnreConfigurationTest {

    /**
     * One device with id 1 and three values, each given as device id, name, unit and category;
     * positions refer to these values by name, as "ActiveEnergy" and "ReactiveEnergy" below.
     */
    private static final String DATA = "device;1;Main feed\n"
            + "value;1;ActiveEnergy;kWh;ACTIVE_ENERGY\n"
            + "value;1;ReactiveEnergy;kvarh;REACTIVE_ENERGY\n"
            + "value;1;ActivePower;W;ACTIVE_POWER\n";

    /**
     * The HostConfiguration wraps the same list the items came in, and loading starts only after
     * it holds every item.
     */
    private static List<IConfigurationItem> createItems(Properties settings) throws Exception {
        HistoryStore store = HistoryStore.read(new StringReader(DATA));
        List<IConfigurationItem> items = new Enre().createConfigurationItems(new HostDataProvider(null, store));
        HostConfiguration conf = new HostConfiguration(items, settings);
        items.forEach(item -> item.load(conf));
        return items;
    }

    /**
     * The returned Properties hold only what the items write, starting from empty settings, which
     * is what everySettingIsKept compares against.
     */
    private static Properties save(List<IConfigurationItem> items) {
        HostConfiguration conf = new HostConfiguration(items, new Properties());
        items.forEach(item -> item.save(conf));
        return conf.getSettings();
    }

    /**
     * One position per argument: Count is the argument count and position i gets bracket
     * brackets[i] and the value "ActiveEnergy"; positions("2", "3") gives Count 2, PriceBracket.0
     * = 2 and PriceBracket.1 = 3.
     */
    private static Properties positions(String... brackets) {
        Properties settings = new Properties();
        settings.setProperty("Enre.Positions.Count", String.valueOf(brackets.length));
        for (int i = 0; i < brackets.length; i++) {
            settings.setProperty("Enre.Positions.PriceBracket." + i, brackets[i]);
            settings.setProperty("Enre.Positions.MeasuredValue." + i, "ActiveEnergy");
        }
        return settings;
    }

    @Test
    void itemsComeInTheirOrderWithTheHostsData() throws Exception {
        // One position on bracket 1 gives the positions item a measured value to resolve at index
        // 0.
        List<IConfigurationItem> items = createItems(positions("1"));
        List<Class<?>> classes = new ArrayList<>();
        items.forEach(item -> classes.add(item.getClass()));
        // The host's time period and device list come first, the output file last, with the six
        // plug-in items between them.
        assertEquals(List.of(TimePeriodConfigItem.class, ConfigurationItemDeviceList.class, PriceBracketsConfigurationItemImpl.class,
                FixedCostsConfigurationItemImpl.class, PositionsConfigurationItemImpl.class, InformationConfigurationItemImpl.class,
                OptionsOverviewConfigurationItemImpl.class, GraphicConfigurationItemImpl.class, ConfigurationItemOutputFile.class), classes);
        // The name comes from DATA's device line, so the device list is filled from the
        // HostDataProvider.
        assertEquals("Main feed", ((ConfigurationItemDeviceList) items.get(1)).getDevices().get(0).getName());
        // The setting holds only the name; loading resolves it to the value object read from DATA.
        assertEquals("ActiveEnergy", ((PositionsConfigurationItemImpl) items.get(4)).getMeasuredValue(0).getValue().getName());
        assertEquals("Price brackets", items.get(2).getDisplayName());
        // With empty settings, fixed cost slot 1 defaults to the currency "EUR".
        assertEquals("EUR", ((FixedCostsConfigurationItemImpl) items.get(3)).getCurrency(1).getValue());
    }

    @Test
    void scriptIsFoundWithItsIdentity() {
        // Enre is taken from the default Lookup rather than constructed, so this checks its
        // registration as a script service; the cast throws ClassCastException if the first
        // service found is another class.
        Enre enre = (Enre) Lookup.getDefault().lookup(de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript.class);
        assertEquals("Energy Costs Invoice", enre.getDisplayName());
        assertEquals("enre-Enre", enre.getUniqueName());
        assertTrue(enre.getDescription().startsWith("Writes an energy costs invoice"));
        // The properties object refers back to the very instance it came from.
        assertSame(enre, enre.getReWiProperties().getScript());
        assertTrue(enre.getReWiProperties().getHintText().startsWith("This is the energy costs invoice"));
    }

    /**
     * Every setting of the plug-in's own items, changed from its default, is saved and loaded back
     * as it was, the positions' measured and reference values found again.
     */
    @Test
    void everySettingIsKept() throws Exception {
        // First pass: save the defaults of an unconfigured run and derive a changed value for each
        // key with the "Enre." prefix, so each plug-in setting differs from its default; keys of
        // the host's own items are skipped.
        Properties changed = new Properties();
        save(createItems(new Properties())).forEach((k, v) -> {
            String key = (String) k;
            String value = (String) v;
            if (!key.startsWith("Enre.")) {
                return;
            }
            if (value.equals("true") || value.equals("false")) {
                changed.setProperty(key, String.valueOf(!Boolean.parseBoolean(value)));
            } else if (value.matches("\\d+")) {
                changed.setProperty(key, String.valueOf(Integer.parseInt(value) % 3 + 1));
            } else if (value.matches("[\\d.]+")) {
                changed.setProperty(key, String.valueOf(Double.parseDouble(value) / 2));
            } else {
                // Any other text, an empty one included, gets " changed" appended.
                changed.setProperty(key, value + " changed");
            }
        });
        // putAll overwrites the position keys derived from the defaults with two positions on
        // brackets 2 and 3.
        changed.putAll(positions("2", "3"));
        // Position 1 gets device, description, reference value and threshold; the reference and
        // unit must name a value and unit known from DATA to be resolved again on load.
        changed.setProperty("Enre.Positions.Device.1", "1");
        changed.setProperty("Enre.Positions.Description.1", "Hall");
        changed.setProperty("Enre.Positions.ReferenceValue.1", "ReactiveEnergy");
        changed.setProperty("Enre.Positions.ThresholdValueActive.1", "true");
        changed.setProperty("Enre.Positions.ThresholdValue.1", "250");
        changed.setProperty("Enre.Positions.ThresholdValueUnit.1", "kWh");

        // Second pass: load the changed settings and save again; each changed key must come back
        // as the same string, while extra saved keys are not checked.
        List<IConfigurationItem> items = createItems(changed);
        Properties saved = save(items);
        // The key is the assertion message, so a failure names the setting that was lost.
        changed.forEach((key, value) -> assertEquals(value, saved.getProperty((String) key), (String) key));
        PositionsConfigurationItemImpl cfgPositions = (PositionsConfigurationItemImpl) items.get(4);
        assertEquals("ReactiveEnergy", cfgPositions.getReferenceValue(1).getValue().getName());
        // Position 0 was given a measured value only, and its reference value resolves to none.
        assertNull(cfgPositions.getReferenceValue(0).getValue());
    }

    @Test
    void priceBracketsAndLogoAreChecked() throws Exception {
        List<IConfigurationItem> items = createItems(new Properties());
        PriceBracketsConfigurationItemImpl cfgPriceBrackets = (PriceBracketsConfigurationItemImpl) items.get(2);
        // Each case is currency, cos phi of bracket 15 and the expected result; blank and
        // whitespace-only currencies fail, and of the cos phi values tried 1.0 and 0.9 pass while
        // 0.0 and 1.05 fail.
        String[][] cases = {{"EUR", "1.0", "true"}, {"", "1.0", "false"}, {"  ", "1.0", "false"},
            {"EUR", "0.0", "false"}, {"EUR", "1.05", "false"}, {"EUR", "0.9", "true"}};
        for (String[] c : cases) {
            cfgPriceBrackets.getCurrency().setValue(c[0]);
            cfgPriceBrackets.getCosPhi(15).setValue(Double.parseDouble(c[1]));
            // The failure status is set after each change and before validate, and isValid must
            // then agree with validate.
            cfgPriceBrackets.setElementFailureStatus();
            assertEquals(Boolean.parseBoolean(c[2]), cfgPriceBrackets.validate(), c[0] + "/" + c[1]);
            assertEquals(cfgPriceBrackets.validate(), cfgPriceBrackets.isValid());
        }

        InformationConfigurationItemImpl cfgInformation = (InformationConfigurationItemImpl) items.get(5);
        // Showing the logo with no logo fails; any logo text makes it pass; with the logo off, an
        // empty logo passes again.
        cfgInformation.getShowLogo().setValue(true);
        cfgInformation.setElementFailureStatus();
        assertFalse(cfgInformation.validate());
        cfgInformation.getLogo().setValue("iVBORw0KGgo=");
        cfgInformation.setElementFailureStatus();
        assertTrue(cfgInformation.validate());
        cfgInformation.getLogo().setValue("");
        cfgInformation.getShowLogo().setValue(false);
        cfgInformation.setElementFailureStatus();
        assertTrue(cfgInformation.isValid());
    }

    @Test
    void priceBracketTypesGiveTheirUnitsAndRules() throws Exception {
        // Bracket 2 is used throughout; its type is an index into getTypeOptions.
        PriceBracketsConfigurationItemImpl cfg = (PriceBracketsConfigurationItemImpl) createItems(new Properties()).get(2);
        assertEquals(List.of("Active energy", "Reactive energy", "Apparent energy", "Active power", "Reactive power",
                "Apparent power", "User defined"), List.of(cfg.getTypeOptions()));
        // Row i lists the four unit options of type i: base unit, then the k, M and G prefixed
        // ones.
        String[][] units = {{"Wh", "kWh", "MWh", "GWh"}, {"varh", "kvarh", "Mvarh", "Gvarh"}, {"VAh", "kVAh", "MVAh", "GVAh"},
            {"W", "kW", "MW", "GW"}, {"var", "kvar", "Mvar", "Gvar"}, {"VA", "kVA", "MVA", "GVA"}, {"Unit", "kUnit", "MUnit", "GUnit"}};
        // Entry i is the value category that the predicate for type i accepts.
        String[] categories = {"ACTIVE_ENERGY", "REACTIVE_ENERGY", "APPARENT_ENERGY", "ACTIVE_POWER", "REACTIVE_POWER",
            "APPARENT_POWER", "CONSUMPTION"};
        for (int type = 0; type <= 6; type++) {
            cfg.getType(2).setValue(type);
            assertArrayEquals(units[type], cfg.getUnitOptions(2));
            // Types 0 to 2 are energy, 3 to 5 power, 1 and 4 reactive, and 6 user defined.
            assertEquals(type <= 2, cfg.isUnitEnergy(2));
            assertEquals(type >= 3 && type <= 5, cfg.isUnitPower(2));
            assertEquals(type == 1 || type == 4, cfg.isUnitReactive(2));
            assertEquals(type == 6, cfg.isUnitUserDefinded(2));
            String category = categories[type];
            // The predicate is tested on a lambda that supplies only a category, and "TIME_PERIOD"
            // fits no type.
            assertTrue(cfg.getPredicateForUnit(2).test(() -> category));
            assertFalse(cfg.getPredicateForUnit(2).test(() -> "TIME_PERIOD"));
        }
        // Bracket 0 keeps its default type and is not reactive.
        assertFalse(cfg.isUnitReactive(0));
        assertEquals(List.of("Average", "Maximum"), List.of(cfg.getUnitPowerOptions()));
        // UnitEnergy is 0 by default and the bracket is not at maximum; index 1, matching
        // "Maximum" in the options, makes it so.
        assertFalse(cfg.isEnergyMax(2));
        cfg.getUnitEnergy(2).setValue(1);
        assertTrue(cfg.isEnergyMax(2));

        // Bracket indices are 1-based here: bracket 1 is active by default and activating 4 gives
        // two names, while getAllPriceBrackets is 0-based, so index 14 holds bracket 15.
        cfg.getPriceBracketActive(4).setValue(true);
        assertEquals(List.of("Price bracket 1", "Price bracket 4"), List.of(cfg.getActivePriceBrackets()));
        assertEquals("Price bracket 15", cfg.getAllPriceBrackets()[14]);
    }

    @Test
    void onlyOneUnitWhenEveryPositionsBracketShowsTheSameUnit() throws Exception {
        // Two positions on brackets 1 and 2 with default settings show the same unit, so one unit
        // suffices.
        List<IConfigurationItem> items = createItems(positions("1", "2"));
        PriceBracketsConfigurationItemImpl cfgPriceBrackets = (PriceBracketsConfigurationItemImpl) items.get(2);
        assertTrue(((GraphicConfigurationItemImpl) items.get(7)).useOnlyOneUnit());
        // Unit index 2 on bracket 2 gives the positions different units.
        cfgPriceBrackets.getUnit(2).setValue(2);
        assertFalse(((OptionsOverviewConfigurationItemImpl) items.get(6)).useOnlyOneUnit());
        // With the unit restored, type 3 (active power) on bracket 2 again gives different units;
        // each of the three items answers the question once.
        cfgPriceBrackets.getUnit(2).setValue(1);
        cfgPriceBrackets.getType(2).setValue(3);
        assertFalse(((PositionsConfigurationItemImpl) items.get(4)).useOnlyOneUnit());
    }

    @Test
    void informationChangesAreNamedByKind() throws Exception {
        List<IConfigurationItem> items = createItems(new Properties());
        PriceBracketsConfigurationItemImpl cfgPriceBrackets = (PriceBracketsConfigurationItemImpl) items.get(2);
        List<String> names = new ArrayList<>();
        ((GraphicConfigurationItemImpl) items.get(7)).addPropertyChangeListenerToPanel(evt -> names.add(evt.getPropertyName()));
        // Kind 0 names PriceBrackets and 1 PriceBracketsUnit; 2 to 16 name CosPhi of bracket kind
        // − 1, 17 to 31 Typ of kind − 16, 32 to 46 Desc of kind − 31, so 5 gives CosPhi4 and 46
        // gives Desc15; 47 and −1 fire nothing, which leaves ten names for twelve kinds.
        for (int kind : new int[]{0, 1, 2, 5, 16, 17, 20, 31, 32, 46, 47, -1}) {
            cfgPriceBrackets.informationHasChanged(kind);
        }
        assertEquals(List.of("PriceBrackets", "PriceBracketsUnit", "PriceBracketsCosPhi1", "PriceBracketsCosPhi4", "PriceBracketsCosPhi15",
                "PriceBracketsTyp1", "PriceBracketsTyp4", "PriceBracketsTyp15", "PriceBracketsDesc1", "PriceBracketsDesc15"), names);
    }
}
