/*
 * Stand-in for the host's data export library: builds the device list item of a report.
 */
package de.janitza.dataexport.common.core;

import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.database.DeviceInformation;

import java.util.List;

public final class ConfigurationItemDeviceListHelper {

    private ConfigurationItemDeviceListHelper() {
    }

    public static ConfigurationItemDeviceList getConfigurationItemDeviceListForEnergy(List<DeviceInformation> devices, String title) {
        return new ConfigurationItemDeviceList(devices, title);
    }
}
