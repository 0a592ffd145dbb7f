/*
 * Stand-in for the host: stores a configuration item's settings.
 */
package de.janitza.pasw.configuration.spi;

public interface IConfigSaver {

    void putValue(String key, String value);
}
