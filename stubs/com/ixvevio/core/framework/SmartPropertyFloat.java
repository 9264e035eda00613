/* Part of the plain stand-in for the chart library: the float form of SmartProperty (weak and strong
   values, changes reported to the listener). */
package com.ixvevio.core.framework;

public class SmartPropertyFloat {
    public interface IPropertyChangeListener {
        void onPropertyChanged(float oldValue, float newValue);
    }

    private final IPropertyChangeListener listener;
    private float value;
    private boolean hasStrongValue;

    public SmartPropertyFloat(IPropertyChangeListener listener, float defaultValue) {
        this.listener = listener;
        this.value = defaultValue;
    }

    public float getValue() {
        return value;
    }

    public void setStrongValue(float value) {
        hasStrongValue = true;
        setValue(value);
    }

    public void setWeakValue(float value) {
        if (!hasStrongValue) {
            setValue(value);
        }
    }

    private void setValue(float value) {
        float oldValue = this.value;
        this.value = value;
        if (Float.compare(oldValue, value) != 0 && listener != null) {
            listener.onPropertyChanged(oldValue, value);
        }
    }
}
