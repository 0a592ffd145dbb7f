/*
 * Stand-in for the host: the item listing the project's devices and the ones selected for the
 * report (stored as their ids, comma separated; empty selects all).
 */
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.database.DeviceInformation;

import java.util.List;
import java.util.stream.Collectors;

public class ConfigurationItemDeviceList extends AbstractConfigurationItem {

    public static final String SELECTION = "DeviceList.Selection";

    private final List<DeviceInformation> m_Devices;
    private final String m_Title;
    private final Element<String> m_Selection = new Element<>(SELECTION);

    public ConfigurationItemDeviceList(List<DeviceInformation> devices, String title) {
        m_Devices = devices;
        m_Title = title;
        m_Selection.setDefaultValue("");
        putElementAndAddPCListener(m_Selection);
        initWithDefaults();
    }

    public List<DeviceInformation> getDevices() {
        return m_Devices;
    }

    public List<DeviceInformation> getSelectedDevices() {
        List<String> ids = List.of(m_Selection.getValue().split(","));
        return m_Devices.stream()
                .filter(d -> m_Selection.getValue().isEmpty() || ids.contains(String.valueOf(d.getId())))
                .collect(Collectors.toList());
    }

    @Override
    public String getDisplayName() {
        return m_Title;
    }

    @Override
    public String getName() {
        return "deviceListConfigItem";
    }

    @Override
    public void load(IConfigLoader loader) {
        m_Selection.setValue(loader.getValue(SELECTION, m_Selection.getDefaultValue()));
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(SELECTION, m_Selection.getValue());
    }

    @Override
    public void setElementFailureStatus() {
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    protected void buildSummary() {
    }
}
