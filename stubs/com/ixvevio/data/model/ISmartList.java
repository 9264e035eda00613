/* Part of the plain stand-in for the chart library: a list that knows whether its data is sorted
   and evenly spaced, and can search it. */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

public interface ISmartList<T> extends ISciList<T> {
    int findIndex(T value, SearchMode searchMode);

    boolean isDataSortedAscending();

    boolean isDataEvenlySpaced();
}
