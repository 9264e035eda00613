/* Part of the plain stand-in for the chart library: the base of the lists of ints: the
   backing array, its count and a version bumped by every change. The list operations are those of
   the FIFO buffers that extend it. */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.Arrays;
import java.util.List;

public abstract class IntegerList implements ISciList<Integer>, Parcelable {
    protected int[] items;
    protected int count;
    protected int version;

    public IntegerList(int capacity) {
        items = allocate(capacity);
    }

    public final int[] allocate(int size) {
        return new int[size];
    }

    public abstract int get(int index);

    public abstract int set(int index, int item);

    public abstract boolean add(int item);

    public abstract boolean insert(int index, int item);

    public abstract boolean addRange(int[] values, int length);

    public abstract boolean insertRange(int index, int[] values, int length);

    public abstract void setRange(int index, int[] values, int length);

    public abstract void removeRange(int index, int length);

    public abstract List<Integer> subList(int fromIndex, int toIndex);

    /** The backing array as it is; only count slots hold data. */
    public final int[] getItemsArray() {
        return getItemsArray(false);
    }

    public abstract int[] getItemsArray(boolean normalize);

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
        dest.writeIntArray(Arrays.copyOf(items, count));
    }
}
