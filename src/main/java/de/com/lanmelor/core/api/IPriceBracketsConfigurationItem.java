/*
 * Declares the price brackets accessors. Most take a bracket index pos, but getCurrency takes
 * none, so all brackets share one currency. A bracket's unit element pairs with the unit labels
 * for that same pos.
 */
package de.com.lanmelor.core.api;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.function.Predicate;

/**
 * Configuration item holding the fifteen price brackets (type, unit, price, cos phi) and the shared currency.
 */
public interface IPriceBracketsConfigurationItem {

    Element<Boolean> getPriceBracketActive(int pos);

    Element<String> getDescription(int pos);

    Element<Double> getPrice(int pos);

    Element<String> getCurrency();

    Element<Integer> getType(int pos);

    Element<Integer> getUnit(int pos);

    Element<Integer> getUnitEnergy(int pos);

    Element<Double> getCosPhi(int pos);

    String[] getTypeOptions();

    /**
     * Takes pos because the unit choices vary with each bracket's type. In
     * PositionsConfigurationItemImpl a bracket's label is
     * getUnitOptions(b)[getUnit(b).getValue()].
     */
    String[] getUnitOptions(int pos);

    String[] getUnitPowerOptions();

    boolean isUnitReactive(int pos);

    boolean isUnitUserDefinded(int pos);

    boolean isUnitPower(int pos);

    boolean isUnitEnergy(int pos);

    /**
     * Yields the predicate that filters tags for that bracket's unit.
     */
    Predicate<ITag> getPredicateForUnit(int pos);

    boolean isEnergyMax(int pos);

    void informationHasChanged(int iKind);

    String[] getAllPriceBrackets();

    String[] getActivePriceBrackets();
}
