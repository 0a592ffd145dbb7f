/*
 * Stand-in for the host: hands a script the host's data through the requestor interfaces that
 * the script implements.
 */
package de.janitza.pasw.scripting.gridvis.script.api;

public interface IDataProvider {

    void provide(Object requestor);
}
