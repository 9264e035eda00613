/* Part of the plain stand-in for the chart library: turns doubles into values of one type. */
package com.ixvevio.data.numerics.math;

public interface IMath<T> {
    T fromDouble(double value);
}
