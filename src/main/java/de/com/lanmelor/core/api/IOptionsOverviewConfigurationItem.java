/*
 * Declares the options overview accessors. Nine getShow switches each pair with one label element,
 * for example getShowPrice with getDescPrice. The position column's label accessor is named
 * geDescPosition, so callers must use that exact name.
 */
package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;

import java.beans.PropertyChangeListener;

/**
 * Configuration item holding the positions table's columns (shown or not, labels) and its sorting.
 */
public interface IOptionsOverviewConfigurationItem {

    /**
     * Unlike the Element getters, these options come back as a plain array.
     */
    String[] getSortingOptions();

    void addPropertyChangeListenerToPanel(PropertyChangeListener pcl);

    boolean useOnlyOneUnit();

    Element<Boolean> getShowPosition();

    Element<Boolean> getShowCostCentre();

    Element<Boolean> getShowPositionValue();

    Element<Boolean> getShowStartValue();

    Element<Boolean> getShowEndValue();

    Element<Boolean> getShowEnergyValue();

    Element<Boolean> getShowPrice();

    Element<Boolean> getShowUnit();

    Element<Boolean> getShowTotal();

    Element<String> geDescPosition();

    Element<String> getDescCostCentre();

    Element<String> getDescPositionValue();

    Element<String> getDescEnergyValue();

    Element<String> getDescStartValue();

    Element<String> getDescEndValue();

    Element<String> getDescPrice();

    Element<String> getDescUnit();

    Element<String> getDescTotal();

    /**
     * A single Integer element, kept apart from the switches and labels above.
     */
    Element<Integer> getSorting();
}
