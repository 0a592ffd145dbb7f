/*
 * Stand-in for the host: a script implementing this is handed the matching host data.
 */
package de.janitza.pasw.scripting.gridvis.script.requestor;

public interface IDevicesRequestor {

    void setDevices(java.util.List<de.janitza.pasw.database.DeviceInformation> devices);
}
