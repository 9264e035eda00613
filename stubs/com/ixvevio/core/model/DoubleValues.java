/* Part of the plain stand-in for the chart library: a growable array of doubles. */
package com.ixvevio.core.model;

import java.util.Arrays;

public final class DoubleValues {
    private double[] items = new double[0];
    private int size;

    public double[] getItemsArray() {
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

    public void add(double value) {
        setSize(size + 1);
        items[size - 1] = value;
    }

    public void clear() {
        size = 0;
    }
}
