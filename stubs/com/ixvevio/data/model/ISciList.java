/* Part of the plain stand-in for the chart library: a list of primitive values. */
package com.ixvevio.data.model;

public interface ISciList<T> {
    void clear();
}
