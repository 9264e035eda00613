/* Part of the plain stand-in for the chart library: a growable array of ints. */
package com.ixvevio.core.model;

import java.util.Arrays;

public final class IntegerValues {
    private int[] items = new int[0];
    private int size;

    public int[] getItemsArray() {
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

    public void add(int value) {
        setSize(size + 1);
        items[size - 1] = value;
    }

    public void clear() {
        size = 0;
    }
}
