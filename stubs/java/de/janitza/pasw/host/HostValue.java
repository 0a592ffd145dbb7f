/*
 * Stand-in for the host: a recorded value of a device with its time-stamped readings (time in
 * nanoseconds to average and maximum). The value is its own category tag, so a category
 * predicate accepts the value itself; a time-period value carries the TIME_PERIOD tag as well.
 */
package de.janitza.pasw.host;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class HostValue implements IValue, ITag {

    private final int m_DeviceId;
    private final String m_Name;
    private final String m_Unit;
    private final String m_Category;
    private final List<ITag> m_Tags = new ArrayList<>();
    final TreeMap<Long, double[]> m_Readings = new TreeMap<>();

    HostValue(int deviceId, String name, String unit, String category, boolean timePeriod) {
        m_DeviceId = deviceId;
        m_Name = name;
        m_Unit = unit;
        m_Category = category;
        m_Tags.add(this);
        if (timePeriod) {
            m_Tags.add(() -> "TIME_PERIOD");
        }
    }

    @Override
    public int getDeviceId() {
        return m_DeviceId;
    }

    @Override
    public String getName() {
        return m_Name;
    }

    @Override
    public String getUnit() {
        return m_Unit;
    }

    @Override
    public List<ITag> getTags() {
        return m_Tags;
    }

    @Override
    public String getCategory() {
        return m_Category;
    }

    boolean isTimePeriod() {
        return m_Tags.size() > 1;
    }
}
