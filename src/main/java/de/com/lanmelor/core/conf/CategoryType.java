package de.com.lanmelor.core.conf;

import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.function.Predicate;

/**
 * Categories of measured values that a price bracket's type asks for. Each gives a predicate
 * that accepts the tags of its category.
 */
public enum CategoryType {
    ACTIVE_ENERGY,
    REACTIVE_ENERGY,
    APPARENT_ENERGY,
    ACTIVE_POWER,
    REACTIVE_POWER,
    APPARENT_POWER,
    CONSUMPTION;

    /**
     * Accepts a tag whose category is this one's name, for example "ACTIVE_POWER".
     */
    public Predicate<ITag> getCategoryType() {
        return tag -> name().equals(tag.getCategory());
    }
}
