/* Part of the plain stand-in for the chart library: a property listener that invalidates an
   element on every change. */
package com.ixvevio.core.framework;

public class InvalidatableElementCallback implements SmartProperty.IPropertyChangeListener, SmartPropertyFloat.IPropertyChangeListener {
    private final IInvalidatableElement element;

    public InvalidatableElementCallback(IInvalidatableElement element) {
        this.element = element;
    }

    @Override
    public void onPropertyChanged(Object oldValue, Object newValue) {
        element.invalidateElement();
    }

    @Override
    public void onPropertyChanged(float oldValue, float newValue) {
        element.invalidateElement();
    }
}
