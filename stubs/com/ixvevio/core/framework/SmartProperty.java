/* Part of the plain stand-in for the chart library: a property with a weak (default, theme) and a
   strong (set by the user) value; a weak value never replaces a strong one. Changes are reported
   to the listener. */
package com.ixvevio.core.framework;

import java.util.Objects;

public class SmartProperty<T> {
    public interface IPropertyChangeListener<T> {
        void onPropertyChanged(T oldValue, T newValue);
    }

    private final IPropertyChangeListener<T> listener;
    private T value;
    private boolean hasStrongValue;

    public SmartProperty(IPropertyChangeListener<T> listener) {
        this(listener, null);
    }

    public SmartProperty(IPropertyChangeListener<T> listener, T defaultValue) {
        this.listener = listener;
        this.value = defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setStrongValue(T value) {
        hasStrongValue = true;
        setValue(value);
    }

    public void setWeakValue(T value) {
        if (!hasStrongValue) {
            setValue(value);
        }
    }

    private void setValue(T value) {
        T oldValue = this.value;
        this.value = value;
        if (!Objects.equals(oldValue, value) && listener != null) {
            listener.onPropertyChanged(oldValue, value);
        }
    }
}
