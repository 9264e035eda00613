/* Part of the plain stand-in for the chart library: the boolean form of SmartProperty (weak and strong
   values, changes reported to the listener). */
package com.ixvevio.core.framework;

public class SmartPropertyBoolean {
    public interface IPropertyChangeListener {
        void onPropertyChanged(boolean oldValue, boolean newValue);
    }

    private final IPropertyChangeListener listener;
    private boolean value;
    private boolean hasStrongValue;

    public SmartPropertyBoolean(IPropertyChangeListener listener) {
        this(listener, false);
    }

    public SmartPropertyBoolean(IPropertyChangeListener listener, boolean defaultValue) {
        this.listener = listener;
        this.value = defaultValue;
    }

    public boolean getValue() {
        return value;
    }

    public void setStrongValue(boolean value) {
        hasStrongValue = true;
        setValue(value);
    }

    public void setWeakValue(boolean value) {
        if (!hasStrongValue) {
            setValue(value);
        }
    }

    private void setValue(boolean value) {
        boolean oldValue = this.value;
        this.value = value;
        if (oldValue != value && listener != null) {
            listener.onPropertyChanged(oldValue, value);
        }
    }
}
