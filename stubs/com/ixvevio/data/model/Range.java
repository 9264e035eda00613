/* Part of the plain stand-in for the chart library: the common work of DateRange and DoubleRange.
   Values are handled as doubles; an undefined end is NaN. */
package com.ixvevio.data.model;

import java.util.ArrayList;
import java.util.Objects;

public abstract class Range<T extends Comparable<T>> implements IRange<T> {
    private T min;
    private T max;
    private final ArrayList<IRangeChangeObserver<T>> observers = new ArrayList<>();

    protected Range(T min, T max) {
        this.min = min;
        this.max = max;
    }

    /** The value for a double; NaN gives the undefined value. */
    protected abstract T fromDouble(double value);

    /** The double for a value; the undefined value gives NaN. */
    protected abstract double toDouble(T value);

    @Override
    public final T getMin() {
        return min;
    }

    @Override
    public final T getMax() {
        return max;
    }

    @Override
    public final double getMinAsDouble() {
        return toDouble(min);
    }

    @Override
    public final double getMaxAsDouble() {
        return toDouble(max);
    }

    @Override
    public final T getDiff() {
        return fromDouble(getMaxAsDouble() - getMinAsDouble());
    }

    @Override
    public final boolean getIsDefined() {
        return !Double.isNaN(getMinAsDouble()) && !Double.isNaN(getMaxAsDouble());
    }

    @Override
    public final boolean getIsMinMaxValid() {
        return getMinAsDouble() <= getMaxAsDouble();
    }

    @Override
    public final boolean getIsZero() {
        return getMaxAsDouble() - getMinAsDouble() == 0;
    }

    @Override
    public final void setMinMax(T min, T max) {
        update(min, max, false);
    }

    @Override
    public final void setMinMaxDouble(double min, double max) {
        update(fromDouble(min), fromDouble(max), false);
    }

    /** Sets the values and tells the observers even when they do not change. */
    @Override
    public final void setMinMaxDoubleForced(double min, double max) {
        update(fromDouble(min), fromDouble(max), true);
    }

    @Override
    public final void set(IRange<T> range) {
        update(range.getMin(), range.getMax(), false);
    }

    @Override
    public final void union(T min, T max) {
        if (!getIsDefined()) {
            update(min, max, false);
        } else {
            update(toDouble(min) < getMinAsDouble() ? min : this.min, toDouble(max) > getMaxAsDouble() ? max : this.max, false);
        }
    }

    /** Widens the range by the given fractions of its span (a zero span grows by fractions of |min|,
     *  or of 1 at zero). */
    @Override
    public final void growBy(double minFraction, double maxFraction) {
        double min = getMinAsDouble();
        double max = getMaxAsDouble();
        double span = max - min;
        if (span == 0) {
            span = min != 0 ? Math.abs(min) : 1;
        }
        update(fromDouble(min - span * minFraction), fromDouble(max + span * maxFraction), false);
    }

    /** Keeps each end within the limit; a range wholly outside the limit becomes the limit. An
     *  undefined or reversed range is left as it is. */
    @Override
    public final void clipTo(IRange<T> limit, RangeClipMode clipMode) {
        if (limit == null || !limit.getIsDefined() || !getIsDefined() || !getIsMinMaxValid()) {
            return;
        }
        double min = Math.max(getMinAsDouble(), limit.getMinAsDouble());
        double max = Math.min(getMaxAsDouble(), limit.getMaxAsDouble());
        if (min > max) {
            min = limit.getMinAsDouble();
            max = limit.getMaxAsDouble();
        }
        T newMin = min == getMinAsDouble() ? this.min : fromDouble(min);
        T newMax = max == getMaxAsDouble() ? this.max : fromDouble(max);
        update(newMin, newMax, false);
    }

    @Override
    public final void addRangeChangeObserver(IRangeChangeObserver<T> observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    @Override
    public final void removeRangeChangeObserver(IRangeChangeObserver<T> observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    private void update(T newMin, T newMax, boolean forced) {
        T oldMin = this.min;
        T oldMax = this.max;
        this.min = newMin;
        this.max = newMax;
        if (forced || !Objects.equals(oldMin, newMin) || !Objects.equals(oldMax, newMax)) {
            ArrayList<IRangeChangeObserver<T>> snapshot;
            synchronized (observers) {
                snapshot = new ArrayList<>(observers);
            }
            for (IRangeChangeObserver<T> observer : snapshot) {
                observer.onRangeChanged(oldMin, oldMax, newMin, newMax, 0);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Range<?> range = (Range<?>) other;
        return Objects.equals(min, range.min) && Objects.equals(max, range.max);
    }

    @Override
    public int hashCode() {
        return Objects.hash(min, max);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{min=" + min + ", max=" + max + "}";
    }
}
