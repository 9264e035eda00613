/* Part of the plain stand-in for the chart library: the base of the lists of floats: the
   backing array, its count and a version bumped by every change. The list operations are those of
   the FIFO buffers that extend it. */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.Arrays;
import java.util.List;

public abstract class FloatList implements ISciList<Float>, Parcelable {
    protected float[] items;
    protected int count;
    protected int version;

    public FloatList(int capacity) {
        items = allocate(capacity);
    }

    public final float[] allocate(int size) {
        return new float[size];
    }

    public abstract float get(int index);

    public abstract float set(int index, float item);

    public abstract boolean add(float item);

    public abstract boolean insert(int index, float item);

    public abstract boolean addRange(float[] values, int length);

    public abstract boolean insertRange(int index, float[] values, int length);

    public abstract void setRange(int index, float[] values, int length);

    public abstract void removeRange(int index, int length);

    public abstract List<Float> subList(int fromIndex, int toIndex);

    /** The backing array as it is; only count slots hold data. */
    public final float[] getItemsArray() {
        return getItemsArray(false);
    }

    public abstract float[] getItemsArray(boolean normalize);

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
        dest.writeFloatArray(Arrays.copyOf(items, count));
    }
}
