/* Part of the plain stand-in for the chart library: the base of the lists of shorts: the
   backing array, its count and a version bumped by every change. The list operations are those of
   the FIFO buffers that extend it. */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.List;

public abstract class ShortList implements ISciList<Short>, Parcelable {
    protected short[] items;
    protected int count;
    protected int version;

    public ShortList(int capacity) {
        items = allocate(capacity);
    }

    public final short[] allocate(int size) {
        return new short[size];
    }

    public abstract short get(int index);

    public abstract short set(int index, short item);

    public abstract boolean add(short item);

    public abstract boolean insert(int index, short item);

    public abstract boolean addRange(short[] values, int length);

    public abstract boolean insertRange(int index, short[] values, int length);

    public abstract void setRange(int index, short[] values, int length);

    public abstract void removeRange(int index, int length);

    public abstract List<Short> subList(int fromIndex, int toIndex);

    /** The backing array as it is; only count slots hold data. */
    public final short[] getItemsArray() {
        return getItemsArray(false);
    }

    public abstract short[] getItemsArray(boolean normalize);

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
        for (int i = 0; i < count; i++) {
            dest.writeInt(items[i]);
        }
    }
}
