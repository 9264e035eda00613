/* Part of the plain stand-in for the chart library: a growable array of floats. */
package com.ixvevio.core.model;

import java.util.Arrays;

public final class FloatValues {
    private float[] items = new float[0];
    private int size;

    public float[] getItemsArray() {
        return items;
    }

    public int size() {
        return size;
    }

    public void setSize(int size) {
        if (size > items.length) {
            items = Arrays.copyOf(items, size);
        }
        this.size = size;
    }

    public void add(float value) {
        setSize(size + 1);
        items[size - 1] = value;
    }

    public void clear() {
        size = 0;
    }

    public void disposeItems() {
        items = new float[0];
        size = 0;
    }
}
