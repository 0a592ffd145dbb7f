/*
 * Stand-in for the host: reads a configuration item's stored settings.
 */
package de.janitza.pasw.configuration.spi;

public interface IConfigLoader {

    /**
     * The stored text under key, or defaultValue where nothing is stored.
     */
    String getValue(String key, String defaultValue);
}
