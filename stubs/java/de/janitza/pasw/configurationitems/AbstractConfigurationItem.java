/*
 * Stand-in for the host: base of the configuration items. It keeps the item's elements and
 * passes each element's changes on to the item's listeners.
 */
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractConfigurationItem implements IConfigurationItem {

    private final PropertyChangeSupport m_PropertyChangeSupport = new PropertyChangeSupport(this);
    private final Map<String, Element<?>> m_Elements = new LinkedHashMap<>();

    protected void putElementAndAddPCListener(Element<?> element) {
        m_Elements.put(element.getName(), element);
        element.addPropertyChangeListener(m_PropertyChangeSupport::firePropertyChange);
    }

    /**
     * Sets every registered element to its default value.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void initWithDefaults() {
        for (Element element : m_Elements.values()) {
            element.setValue(element.getDefaultValue());
        }
        buildSummary();
    }

    protected PropertyChangeSupport getPropertyChangeSupport() {
        return m_PropertyChangeSupport;
    }

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        m_PropertyChangeSupport.addPropertyChangeListener(pcl);
    }

    protected abstract void buildSummary();
}
