/*
 * Stand-in for the host: a value that a device records, named uniquely within its device.
 */
package de.janitza.pasw.value.core.api;

import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.List;

public interface IValue {

    int getDeviceId();

    String getName();

    String getUnit();

    List<ITag> getTags();
}
