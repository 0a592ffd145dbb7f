/*
 * Stand-in for the host's data export library: small look-ups on values and reading lists
 * (times in nanoseconds).
 */
package de.janitza.dataexport.common.core;

import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.util.Optional;

import org.netbeans.api.project.Project;

public class ValueHelper {

    public static final String TIME_PERIOD = "TIME_PERIOD";

    private final Project m_Project;

    public ValueHelper(Project project) {
        m_Project = project;
    }

    public String getValueUnit(IValue value) {
        return value.getUnit();
    }

    /**
     * Whether the value is recorded per time period, so it has no start and end reading.
     */
    public static boolean containsTimePeriodTag(IValue value) {
        return value.getTags().stream().anyMatch(tag -> TIME_PERIOD.equals(tag.getCategory()));
    }

    /**
     * Largest maximum among the points within start..end, NaN where there is none.
     */
    public static double getValidMaxValue(IMeasureList list, long start, long end) {
        double max = Double.NaN;
        for (int i = 0; i < list.size(); i++) {
            IMeasurePoint point = list.get(i);
            if (point.getTime() >= start && point.getTime() <= end && !Double.isNaN(point.getMaximum())
                    && (Double.isNaN(max) || point.getMaximum() > max)) {
                max = point.getMaximum();
            }
        }
        return max;
    }

    /**
     * Mean of the averages within start..end, NaN where there is none.
     */
    public static double getValidAvgValue(IMeasureList list, long start, long end) {
        double sum = 0;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            IMeasurePoint point = list.get(i);
            if (point.getTime() >= start && point.getTime() <= end && !Double.isNaN(point.getAverage())) {
                sum += point.getAverage();
                count++;
            }
        }
        return count == 0 ? Double.NaN : sum / count;
    }

    /**
     * The newest point at or before time.
     */
    public static Optional<IMeasurePoint> getLastMeasurePoint(IMeasureList list, long time) {
        IMeasurePoint last = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTime() <= time) {
                last = list.get(i);
            }
        }
        return Optional.ofNullable(last);
    }
}
