/* Part of the plain stand-in for the chart library: searches and copies over primitive arrays,
   which may be rings (ringStartIndex is then the slot of the newest item; -1: in order). */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

import java.util.function.IntToDoubleFunction;

/**
 * Searches primitive arrays and copies them into double arrays, through one shared instance. Each
 * typed findIndex widens the elements to double and uses one private search. An unsorted range is
 * scanned for an exact match, or else the nearest value by distance; RoundUp and RoundDown also
 * get the nearest there. A sorted range is binary-searched for the first slot not below the value,
 * and the search mode then picks from it, with Nearest ties going to the lower index. findIndex
 * works on raw slots, while getValues maps each index through wrap.
 */
public final class SciListUtil {
    private static final SciListUtil INSTANCE = new SciListUtil();

    private SciListUtil() {
    }

    public static SciListUtil instance() {
        return INSTANCE;
    }

    private static int wrap(int index, int size, int ringStartIndex) {
        // For example, with a size of 5 and a ringStartIndex of 2, index 0 reads slot 3 and index
        // 3 reads (2 + 1 + 3) % 5 = 1.
        return ringStartIndex < 0 ? index : (ringStartIndex + 1 + index) % size;
    }

    /** The index of the value among count items from startIndex, or by the search mode the nearest,
     *  next lower or next higher one; -1 when there is none. */
    private static int findIndex(IntToDoubleFunction item, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode) {
        int end = startIndex + count;
        if (count <= 0) {
            return -1;
        }
        if (!isSorted) {
            int nearest = -1;
            for (int i = startIndex; i < end; i++) {
                if (item.applyAsDouble(i) == value) {
                    return i;
                }
                if (nearest < 0 || Math.abs(item.applyAsDouble(i) - value) < Math.abs(item.applyAsDouble(nearest) - value)) {
                    nearest = i;
                }
            }
            return searchMode == SearchMode.Exact ? -1 : nearest;
        }
        int low = startIndex;
        int high = end;
        while (low < high) {
            int middle = (low + high) >>> 1;
            if (item.applyAsDouble(middle) < value) {
                low = middle + 1;
            } else {
                high = middle;
            }
        }
        if (low < end && item.applyAsDouble(low) == value) {
            return low;
        }
        switch (searchMode) {
            case RoundUp:
                return low < end ? low : -1;
            case RoundDown:
                return low > startIndex ? low - 1 : -1;
            case Nearest:
                if (low == end) {
                    return end - 1;
                }
                if (low == startIndex) {
                    return low;
                }
                return value - item.applyAsDouble(low - 1) <= item.applyAsDouble(low) - value ? low - 1 : low;
            default:
                return -1;
        }
    }

    public int findIndex(byte[] items, int startIndex, int count, boolean isSorted, byte value, SearchMode searchMode) {
        return findIndex(i -> items[i], startIndex, count, isSorted, value, searchMode);
    }

    public void getValues(byte[] items, int ringStartIndex, double[] out, int startIndex, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(startIndex + i, items.length, ringStartIndex)];
        }
    }

    public void getValues(byte[] items, int ringStartIndex, double[] out, int[] indices, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(indices[i], items.length, ringStartIndex)];
        }
    }

    public int findIndex(double[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode) {
        return findIndex(i -> items[i], startIndex, count, isSorted, value, searchMode);
    }

    public void getValues(double[] items, int ringStartIndex, double[] out, int startIndex, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(startIndex + i, items.length, ringStartIndex)];
        }
    }

    public void getValues(double[] items, int ringStartIndex, double[] out, int[] indices, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(indices[i], items.length, ringStartIndex)];
        }
    }

    public int findIndex(float[] items, int startIndex, int count, boolean isSorted, float value, SearchMode searchMode) {
        return findIndex(i -> items[i], startIndex, count, isSorted, value, searchMode);
    }

    public void getValues(float[] items, int ringStartIndex, double[] out, int startIndex, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(startIndex + i, items.length, ringStartIndex)];
        }
    }

    public void getValues(float[] items, int ringStartIndex, double[] out, int[] indices, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(indices[i], items.length, ringStartIndex)];
        }
    }

    public int findIndex(int[] items, int startIndex, int count, boolean isSorted, int value, SearchMode searchMode) {
        return findIndex(i -> items[i], startIndex, count, isSorted, value, searchMode);
    }

    public void getValues(int[] items, int ringStartIndex, double[] out, int startIndex, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(startIndex + i, items.length, ringStartIndex)];
        }
    }

    public void getValues(int[] items, int ringStartIndex, double[] out, int[] indices, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(indices[i], items.length, ringStartIndex)];
        }
    }

    public int findIndex(long[] items, int startIndex, int count, boolean isSorted, long value, SearchMode searchMode) {
        return findIndex(i -> items[i], startIndex, count, isSorted, value, searchMode);
    }

    public void getValues(long[] items, int ringStartIndex, double[] out, int startIndex, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(startIndex + i, items.length, ringStartIndex)];
        }
    }

    public void getValues(long[] items, int ringStartIndex, double[] out, int[] indices, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(indices[i], items.length, ringStartIndex)];
        }
    }

    public int findIndex(short[] items, int startIndex, int count, boolean isSorted, short value, SearchMode searchMode) {
        return findIndex(i -> items[i], startIndex, count, isSorted, value, searchMode);
    }

    public void getValues(short[] items, int ringStartIndex, double[] out, int startIndex, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(startIndex + i, items.length, ringStartIndex)];
        }
    }

    public void getValues(short[] items, int ringStartIndex, double[] out, int[] indices, int count) {
        for (int i = 0; i < count; i++) {
            out[i] = items[wrap(indices[i], items.length, ringStartIndex)];
        }
    }
}
