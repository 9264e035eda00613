/* Part of the plain stand-in for the chart library: the int form of SmartProperty (weak and strong
   values, changes reported to the listener). */
package com.ixvevio.core.framework;

public class SmartPropertyInteger {
    public interface IPropertyChangeListener {
        void onPropertyChanged(int oldValue, int newValue);
    }

    private final IPropertyChangeListener listener;
    private int value;
    private boolean hasStrongValue;

    public SmartPropertyInteger(IPropertyChangeListener listener, int defaultValue) {
        this.listener = listener;
        this.value = defaultValue;
    }

    public int getValue() {
        return value;
    }

    public void setStrongValue(int value) {
        hasStrongValue = true;
        setValue(value);
    }

    public void setWeakValue(int value) {
        if (!hasStrongValue) {
            setValue(value);
        }
    }

    private void setValue(int value) {
        int oldValue = this.value;
        this.value = value;
        if (oldValue != value && listener != null) {
            listener.onPropertyChanged(oldValue, value);
        }
    }
}
