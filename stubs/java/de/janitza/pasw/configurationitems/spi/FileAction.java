/*
 * Stand-in for the host: what to do with the output file name: append the date, or override an
 * existing file.
 */
package de.janitza.pasw.configurationitems.spi;

public enum FileAction {
    AppendDate,
    Override
}
