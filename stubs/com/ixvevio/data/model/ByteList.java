/* Part of the plain stand-in for the chart library: the base of the lists of bytes: the
   backing array, its count and a version bumped by every change. The list operations are those of
   the FIFO buffers that extend it. */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.List;

public abstract class ByteList implements ISciList<Byte>, Parcelable {
    protected byte[] items;
    protected int count;
    protected int version;

    public ByteList(int capacity) {
        items = allocate(capacity);
    }

    public final byte[] allocate(int size) {
        return new byte[size];
    }

    public abstract byte get(int index);

    public abstract byte set(int index, byte item);

    public abstract boolean add(byte item);

    public abstract boolean insert(int index, byte item);

    public abstract boolean addRange(byte[] values, int length);

    public abstract boolean insertRange(int index, byte[] values, int length);

    public abstract void setRange(int index, byte[] values, int length);

    public abstract void removeRange(int index, int length);

    public abstract List<Byte> subList(int fromIndex, int toIndex);

    /** The backing array as it is; only count slots hold data. */
    public final byte[] getItemsArray() {
        return getItemsArray(false);
    }

    public abstract byte[] getItemsArray(boolean normalize);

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
        dest.writeByteArray(items, 0, count);
    }
}
