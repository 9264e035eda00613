/* Part of the plain stand-in for the chart library: the base of the lists of doubles: the
   backing array, its count and a version bumped by every change. The list operations are those of
   the FIFO buffers that extend it. */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.Arrays;
import java.util.List;

public abstract class DoubleList implements ISciList<Double>, Parcelable {
    protected double[] items;
    protected int count;
    protected int version;

    public DoubleList(int capacity) {
        items = allocate(capacity);
    }

    public final double[] allocate(int size) {
        return new double[size];
    }

    public abstract double get(int index);

    public abstract double set(int index, double item);

    public abstract boolean add(double item);

    public abstract boolean insert(int index, double item);

    public abstract boolean addRange(double[] values, int length);

    public abstract boolean insertRange(int index, double[] values, int length);

    public abstract void setRange(int index, double[] values, int length);

    public abstract void removeRange(int index, int length);

    public abstract List<Double> subList(int fromIndex, int toIndex);

    /** The backing array as it is; only count slots hold data. */
    public final double[] getItemsArray() {
        return getItemsArray(false);
    }

    public abstract double[] getItemsArray(boolean normalize);

    public abstract int getStartIndex();

    public abstract void getDoubleValues(DoubleValues outValues, IntegerValues indices);

    public abstract void getDoubleValues(DoubleValues outValues, int startIndex, int count);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeDoubleArray(Arrays.copyOf(items, count));
    }
}
