/* Part of the plain stand-in for the chart library: a callback with one argument. */
package com.ixvevio.core.common;

public interface Action1<T> {
    void execute(T arg);
}
