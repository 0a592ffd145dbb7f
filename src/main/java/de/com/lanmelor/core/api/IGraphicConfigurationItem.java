package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;

import java.beans.PropertyChangeListener;

/**
 * Configuration item holding the graphic settings: which charts the report draws and how it compares periods.
 */
public interface IGraphicConfigurationItem {

    void addPropertyChangeListenerToPanel(PropertyChangeListener pcl);

    boolean useOnlyOneUnit();

    Element<Boolean> getNoGraphicSel();

    Element<Boolean> getBarInTableSel();

    Element<Boolean> getNoGraphic2Sel();

    Element<Boolean> getBarGraphSel();

    Element<Boolean> getBarGraphTimeSel();

    Element<Boolean> getHighestValue();

    Element<Integer> getComparisonMode();

    String[] getComparisonModeOptions();
}
