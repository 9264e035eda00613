/* Part of the plain stand-in for the chart library: makes the lists for one value type. */
package com.ixvevio.data.model;

public interface ListFactory<T> {
    ISciList<T> createList(int size);

    ISmartList<T> createSmartList(int size);
}
