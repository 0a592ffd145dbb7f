package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;

/**
 * Configuration item holding the six fixed costs, each absolute or relative to the positions' total.
 */
public interface IFixedCostsConfigurationItem {

    Element<String> getPriceBracketCurrency();

    Element<Boolean> getFixedCostActive(int pos);

    Element<String> getDescription(int pos);

    Element<Integer> getReference(int pos);

    Element<Double> getPrice(int pos);

    Element<String> getCurrency(int pos);

    Element<Double> getPercent(int pos);

    String[] getReferenceOptions();

    boolean isReferenceState(int pos);
}
