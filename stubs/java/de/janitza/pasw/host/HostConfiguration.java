/*
 * Stand-in for the host: the configuration a script runs with, over the items the script gave
 * out, and the settings store (a properties file) that the items load from and save to.
 */
package de.janitza.pasw.host;

import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;

import java.util.List;
import java.util.Properties;

public class HostConfiguration implements IGridVisScriptConfiguration, IConfigLoader, IConfigSaver {

    private final List<IConfigurationItem> m_Items;
    private final Properties m_Settings;

    public HostConfiguration(List<IConfigurationItem> items, Properties settings) {
        m_Items = items;
        m_Settings = settings;
    }

    @Override
    public IConfigurationItem getConfigurationItem(Class<?> itemClass) {
        return m_Items.stream().filter(itemClass::isInstance).findFirst().orElse(null);
    }

    @Override
    public String getValue(String key, String defaultValue) {
        return m_Settings.getProperty(key, defaultValue);
    }

    @Override
    public void putValue(String key, String value) {
        m_Settings.setProperty(key, value);
    }

    public Properties getSettings() {
        return m_Settings;
    }
}
