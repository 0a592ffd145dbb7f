/*
 * Stand-in for the host: a tag that sorts a value into a category (for example ACTIVE_POWER or
 * TIME_PERIOD).
 */
package de.janitza.pasw.value.core.api.tag;

public interface ITag {

    String getCategory();
}
