/* Part of the plain stand-in for the chart library: a test on one item. */
package com.ixvevio.core.common;

public interface Predicate<T> {
    boolean select(T item);
}
