/* Part of the plain stand-in for the chart library: a min..max range of axis values that tells its
   observers of every change. */
package com.ixvevio.data.model;

public interface IRange<T extends Comparable<T>> {
    T getMin();

    T getMax();

    double getMinAsDouble();

    double getMaxAsDouble();

    T getDiff();

    boolean getIsDefined();

    boolean getIsMinMaxValid();

    boolean getIsZero();

    void setMinMax(T min, T max);

    void setMinMaxDouble(double min, double max);

    void setMinMaxDoubleForced(double min, double max);

    void set(IRange<T> range);

    void union(T min, T max);

    void growBy(double minFraction, double maxFraction);

    void clipTo(IRange<T> limit, RangeClipMode clipMode);

    void addRangeChangeObserver(IRangeChangeObserver<T> observer);

    void removeRangeChangeObserver(IRangeChangeObserver<T> observer);
}
