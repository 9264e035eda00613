/* Part of the plain stand-in for the chart library: told when a range's min or max changes. */
package com.ixvevio.data.model;

public interface IRangeChangeObserver<T extends Comparable<T>> {
    void onRangeChanged(T oldMin, T oldMax, T newMin, T newMax, int userFlags);
}
