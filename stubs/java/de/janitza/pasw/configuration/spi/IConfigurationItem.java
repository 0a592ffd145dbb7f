/*
 * Stand-in for the host: one page of a script's configuration dialog.
 */
package de.janitza.pasw.configuration.spi;

public interface IConfigurationItem {

    String getDisplayName();

    String getName();

    void load(IConfigLoader loader);

    void save(IConfigSaver saver);

    /**
     * Marks every element whose value is not accepted; validate then reads those marks.
     */
    void setElementFailureStatus();

    boolean validate();

    boolean isValid();
}
