/*
 * Stand-in for the host: one named, observable setting of a configuration item (default, initial
 * and current value, failure flag and message).
 */
package de.janitza.pasw.configuration;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class Element<T> {

    private final String m_Name;
    private final PropertyChangeSupport m_Support = new PropertyChangeSupport(this);
    private T m_DefaultValue;
    private T m_InitialValue;
    private T m_Value;
    private boolean m_Failure;
    private String m_FailureMessage = "";

    public Element(String name) {
        m_Name = name;
    }

    public String getName() {
        return m_Name;
    }

    public T getDefaultValue() {
        return m_DefaultValue;
    }

    public void setDefaultValue(T value) {
        m_DefaultValue = value;
    }

    public T getInitialValue() {
        return m_InitialValue;
    }

    public void setInitialValue(T value) {
        m_InitialValue = value;
    }

    public T getValue() {
        return m_Value;
    }

    /**
     * Sets the current value and tells the listeners under the element's name.
     */
    public void setValue(T value) {
        T old = m_Value;
        m_Value = value;
        m_Support.firePropertyChange(m_Name, old, value);
    }

    public boolean hasFailure() {
        return m_Failure;
    }

    public String getFailureMessage() {
        return m_FailureMessage;
    }

    public void setFailure(boolean failure, String message) {
        m_Failure = failure;
        m_FailureMessage = message;
    }

    public void resetFailure() {
        setFailure(false, "");
    }

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        m_Support.addPropertyChangeListener(pcl);
    }
}
