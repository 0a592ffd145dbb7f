/*
 * Stand-in for the host: a device of the project.
 */
package de.janitza.pasw.database;

public class DeviceInformation {

    private final int m_Id;
    private final String m_Name;

    public DeviceInformation(int id, String name) {
        m_Id = id;
        m_Name = name;
    }

    public int getId() {
        return m_Id;
    }

    public String getName() {
        return m_Name;
    }
}
