/* Part of the plain stand-in for the chart library: the double form of SmartProperty (changes reported
   to the listener). */
package com.ixvevio.core.framework;

public class SmartPropertyDouble {
    public interface IPropertyChangeListener {
        void onPropertyChanged(double oldValue, double newValue);
    }

    private final IPropertyChangeListener listener;
    private double value;

    public SmartPropertyDouble(IPropertyChangeListener listener) {
        this(listener, 0d);
    }

    public SmartPropertyDouble(IPropertyChangeListener listener, double defaultValue) {
        this.listener = listener;
        this.value = defaultValue;
    }

    public double getValue() {
        return value;
    }

    public void setStrongValue(double value) {
        double oldValue = this.value;
        this.value = value;
        if (Double.compare(oldValue, value) != 0 && listener != null) {
            listener.onPropertyChanged(oldValue, value);
        }
    }
}
