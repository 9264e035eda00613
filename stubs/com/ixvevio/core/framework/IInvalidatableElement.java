/* Part of the plain stand-in for the chart library: an element that can ask to be redrawn. */
package com.ixvevio.core.framework;

public interface IInvalidatableElement {
    void invalidateElement();
}
