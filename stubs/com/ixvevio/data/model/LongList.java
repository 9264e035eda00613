/* Part of the plain stand-in for the chart library: the base of the lists of longs: the
   backing array, its count and a version bumped by every change. The list operations are those of
   the FIFO buffers that extend it. */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.Arrays;
import java.util.List;

public abstract class LongList implements ISciList<Long>, Parcelable {
    protected long[] items;
    protected int count;
    protected int version;

    public LongList(int capacity) {
        items = allocate(capacity);
    }

    public final long[] allocate(int size) {
        return new long[size];
    }

    public abstract long get(int index);

    public abstract long set(int index, long item);

    public abstract boolean add(long item);

    public abstract boolean insert(int index, long item);

    public abstract boolean addRange(long[] values, int length);

    public abstract boolean insertRange(int index, long[] values, int length);

    public abstract void setRange(int index, long[] values, int length);

    public abstract void removeRange(int index, int length);

    public abstract List<Long> subList(int fromIndex, int toIndex);

    /** The backing array as it is; only count slots hold data. */
    public final long[] getItemsArray() {
        return getItemsArray(false);
    }

    public abstract long[] getItemsArray(boolean normalize);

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
        dest.writeLongArray(Arrays.copyOf(items, count));
    }
}
