/*
 * Stand-in for the host: the project's devices, their values and time-stamped readings, read
 * from a data file, and the history the host computes from them (times in nanoseconds).
 *
 * Data file lines (';' separated, '#' starts a comment, times as 2026-10-01T00:00 in the default
 * time zone):
 *   device;<id>;<name>
 *   value;<device id>;<name>;<unit>;<category>[;TIME_PERIOD]
 *   reading;<device id>;<value name>;<time>;<average>;<maximum>
 *   series;<device id>;<value name>;<from>;<to>;<step minutes>;<counter start>;<steps>
 * A series writes a reading every step from 'from' up to before 'to'. With a counter start, the
 * reading is the counter, which grows by the next of the comma separated steps each time; without
 * one, each step is "average/maximum", taken in turn.
 * The energy of a counter within a range is its last reading at the end less its last reading at
 * the start (or its first one in the range); that of a time-period value is the sum of its
 * readings from start to before end. A range without readings has NaN.
 */
package de.janitza.pasw.host;

import de.janitza.pasw.database.DeviceInformation;
import de.janitza.pasw.db.core.measure.api.IHistoricalMeasuresAvailable;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalEnergyProvider;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;

public class HistoryStore implements IHistoricalEnergyProvider, IHistoricalMeasuresProvider, IHistoricalMeasuresAvailable {

    private final List<DeviceInformation> m_Devices = new ArrayList<>();
    private final List<HostValue> m_Values = new ArrayList<>();

    public static HistoryStore read(Reader reader) throws IOException {
        HistoryStore store = new HistoryStore();
        BufferedReader in = new BufferedReader(reader);
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] f = line.trim().split(";", -1);
            switch (f[0]) {
                case "device":
                    store.m_Devices.add(new DeviceInformation(Integer.parseInt(f[1]), f[2]));
                    break;
                case "value":
                    store.m_Values.add(new HostValue(Integer.parseInt(f[1]), f[2], f[3], f[4], f.length > 5 && "TIME_PERIOD".equals(f[5])));
                    break;
                case "reading":
                    store.find(f[1], f[2]).m_Readings.put(nanos(f[3]), new double[]{Double.parseDouble(f[4]), Double.parseDouble(f[5])});
                    break;
                case "series":
                    store.series(store.find(f[1], f[2]), f);
                    break;
                default:
                    if (!f[0].isEmpty() && !f[0].startsWith("#")) {
                        throw new IOException("Unknown line: " + line);
                    }
            }
        }
        return store;
    }

    private void series(HostValue value, String[] f) {
        long step = Long.parseLong(f[5]) * 60_000_000_000L;
        String[] steps = f[7].split(",");
        double counter = f[6].isEmpty() ? 0 : Double.parseDouble(f[6]);
        int i = 0;
        for (long t = nanos(f[3]); t < nanos(f[4]); t += step, i++) {
            String next = steps[i % steps.length];
            if (f[6].isEmpty()) {
                String[] avgMax = next.split("/");
                value.m_Readings.put(t, new double[]{Double.parseDouble(avgMax[0]), Double.parseDouble(avgMax[1])});
            } else {
                value.m_Readings.put(t, new double[]{counter, counter});
                counter += Double.parseDouble(next);
            }
        }
    }

    private static long nanos(String time) {
        return LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() * 1_000_000;
    }

    private HostValue find(String deviceId, String name) {
        return m_Values.stream().filter(v -> String.valueOf(v.getDeviceId()).equals(deviceId) && v.getName().equals(name))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("No value " + name + " of device " + deviceId));
    }

    public List<DeviceInformation> getDevices() {
        return m_Devices;
    }

    @Override
    public List<IValue> getAvailableValues(int deviceId) {
        List<IValue> values = new ArrayList<>();
        m_Values.stream().filter(v -> v.getDeviceId() == deviceId).forEach(values::add);
        return values;
    }

    @Override
    public double getEnergyDouble(IValue value, long start, long end) {
        HostValue hostValue = (HostValue) value;
        NavigableMap<Long, double[]> range = hostValue.m_Readings.subMap(start, true, end, true);
        if (range.isEmpty()) {
            return Double.NaN;
        }
        if (hostValue.isTimePeriod()) {
            return range.headMap(end, false).values().stream().mapToDouble(r -> r[0]).sum();
        }
        Map.Entry<Long, double[]> first = hostValue.m_Readings.floorEntry(start);
        return range.lastEntry().getValue()[0] - (first != null ? first : range.firstEntry()).getValue()[0];
    }

    @Override
    public IMeasureList getValues(IValue value, long start, long end) {
        List<IMeasurePoint> points = new ArrayList<>();
        ((HostValue) value).m_Readings.subMap(start, true, end, true).forEach((time, reading) -> points.add(new IMeasurePoint() {
            @Override
            public long getTime() {
                return time;
            }

            @Override
            public double getMaximum() {
                return reading[1];
            }

            @Override
            public double getAverage() {
                return reading[0];
            }
        }));
        return new IMeasureList() {
            @Override
            public int size() {
                return points.size();
            }

            @Override
            public IMeasurePoint get(int index) {
                return points.get(index);
            }
        };
    }
}
