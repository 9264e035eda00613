/*
 * Provides fixed-capacity first-in-first-out ring buffers for double, float, long, int, short,
 * byte and timestamp values, plus a lookup that picks a buffer type from a boxed element class.
 * Once a buffer is full, each new value overwrites the oldest one. One offset, startIndex, holds
 * the array slot of the newest item, or -1 when logical order equals array order. get, set,
 * setRange, removeRange and the value readers turn logical positions into slots through wrapIndex
 * using that offset. getItemsArray(true) rotates the storage back into oldest-first order and
 * clears the offset, and the Smart variants add a search and report their data as ascending and
 * evenly spaced.
 */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.numerics.SearchMode;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unchecked", "UnusedReturnValue"})
public final class FifoBufferFactory {
    // Marks a buffer whose logical order matches array order, so logical index i is slot i. Any
    // value of 0 or more is instead the slot of the most recently written item, and the oldest
    // item sits one slot after it.
    public static final int NORMALIZED_BASE_INDEX = -1;

    // Maps an exact boxed element class to the factory for its two buffer kinds. Only the static
    // block below writes to it, so every later lookup sees the same seven entries. Lookup is by
    // class equality, so a subclass of Date or a primitive token such as double.class finds no
    // entry.
    private static final HashMap<Class<?>, ListFactory<?>> factories = new HashMap<>();

    static {
        // Each entry pairs a plain buffer with its Smart subclass of the same element type, and
        // both are built with the requested size as their capacity.
        factories.put(Double.class, new ListFactory<Double>() {
            @Override public ISciList<Double> createList(int size) { return new DoubleFifoBuffer(size); }
            @Override public ISmartList<Double> createSmartList(int size) { return new SmartDoubleFifoBuffer(size); }
        });
        factories.put(Float.class, new ListFactory<Float>() {
            @Override public ISciList<Float> createList(int size) { return new FloatFifoBuffer(size); }
            @Override public ISmartList<Float> createSmartList(int size) { return new SmartFloatFifoBuffer(size); }
        });
        factories.put(Long.class, new ListFactory<Long>() {
            @Override public ISciList<Long> createList(int size) { return new LongFifoBuffer(size); }
            @Override public ISmartList<Long> createSmartList(int size) { return new SmartLongFifoBuffer(size); }
        });
        factories.put(Integer.class, new ListFactory<Integer>() {
            @Override public ISciList<Integer> createList(int size) { return new IntegerFifoBuffer(size); }
            @Override public ISmartList<Integer> createSmartList(int size) { return new SmartIntegerFifoBuffer(size); }
        });
        factories.put(Short.class, new ListFactory<Short>() {
            @Override public ISciList<Short> createList(int size) { return new ShortFifoBuffer(size); }
            @Override public ISmartList<Short> createSmartList(int size) { return new SmartShortFifoBuffer(size); }
        });
        factories.put(Byte.class, new ListFactory<Byte>() {
            @Override public ISciList<Byte> createList(int size) { return new ByteFifoBuffer(size); }
            @Override public ISmartList<Byte> createSmartList(int size) { return new SmartByteFifoBuffer(size); }
        });
        // Date values are held by DateFifoBuffer in a long array, as its long-based set, add and
        // addRange signatures show.
        factories.put(Date.class, new ListFactory<Date>() {
            @Override public ISciList<Date> createList(int size) { return new DateFifoBuffer(size); }
            @Override public ISmartList<Date> createSmartList(int size) { return new SmartDateFifoBuffer(size); }
        });
    }

    // Maps logical position index to an array slot. The index is returned unchanged when the
    // buffer is normalized; otherwise counting starts at the slot after startIndex, which holds
    // the oldest item, and wraps modulo size. With startIndex 2 and size 5, index 0 maps to slot 3
    // and index 3 maps to (2 + 1 + 3) % 5 = 1. The buffers pass their current count as size, and
    // no bounds check is made here.
    public static int wrapIndex(int index, int size, int startIndex) {
        return startIndex == NORMALIZED_BASE_INDEX ? index : (startIndex + 1 + index) % size;
    }

    // Returns a new plain ring buffer for the element class. The unchecked cast holds because each
    // factory in the map was registered under the matching key. A class without an entry raises
    // UnsupportedOperationException, with the class's simple name in the message.
    public static <T extends Comparable<T>> ISciList<T> create(Class<T> clazz, int size) {
        ListFactory<T> factory = (ListFactory<T>)factories.get(clazz);
        if (null == factory) {
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", clazz.getSimpleName()));
        }
        return factory.createList(size);
    }

    // Same lookup as create, but builds the Smart variant, which adds findIndex and the two data
    // flags.
    public static <T extends Comparable<T>> ISmartList<T> createSmart(Class<T> clazz, int size) {
        ListFactory<T> factory = (ListFactory<T>)factories.get(clazz);
        if (null == factory) {
            throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", clazz.getSimpleName()));
        }
        return factory.createSmartList(size);
    }

    // Double ring buffer that also implements ISmartList. Storage and wrapping come entirely from
    // DoubleFifoBuffer; this class adds the search and the two constant flags.
    public static class SmartDoubleFifoBuffer extends DoubleFifoBuffer implements ISmartList<Double> {
        public static final Parcelable.Creator<SmartDoubleFifoBuffer> CREATOR = new Parcelable.Creator<SmartDoubleFifoBuffer>() {
            @Override public SmartDoubleFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public SmartDoubleFifoBuffer[] newArray(int size) { return new SmartDoubleFifoBuffer[size]; }
        };

        public SmartDoubleFifoBuffer(int size) { super(size); }

        /**
         * These overrides only forward to DoubleFifoBuffer. Appends, overwrites and removals
         * follow the ring rules there, and insert and insertRange still throw
         * UnsupportedOperationException.
         */
        @Override public boolean addRange(double[] items, int length) { return super.addRange(items, length); }
        @Override public boolean insertRange(int index, double[] items, int length) { return super.insertRange(index, items, length); }
        @Override public void clear() { super.clear(); }
        @Override public void removeRange(int index, int length) { super.removeRange(index, length); }
        @Override public double set(int index, double item) { return super.set(index, item); }
        @Override public boolean add(double item) { return super.add(item); }
        @Override public boolean insert(int index, double item) { return super.insert(index, item); }

        @Override
        public int findIndex(Double value, SearchMode searchMode) {
            // Searches positions 0 to count of the array returned by the no-argument
            // getItemsArray. It passes the value, the search mode and isDataSortedAscending(),
            // which is always true in this class.
            return SciListUtil.instance().findIndex(getItemsArray(), 0, count,
                    isDataSortedAscending(), value, searchMode);
        }

        /**
         * Both flags are the constant true; neither is computed from the stored values.
         */
        @Override public boolean isDataSortedAscending() { return true; }
        @Override public boolean isDataEvenlySpaced() { return true; }
    }

    // Ring buffer of doubles with a fixed capacity: appends beyond capacity overwrite the oldest
    // value, and every positional access is routed through startIndex.
    public static class DoubleFifoBuffer extends DoubleList {
        public static final Parcelable.Creator<DoubleFifoBuffer> CREATOR = new Parcelable.Creator<DoubleFifoBuffer>() {
            @Override public DoubleFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public DoubleFifoBuffer[] newArray(int size) { return new DoubleFifoBuffer[size]; }
        };

        /**
         * Maximum item count. count never exceeds it because add clamps with Math.min and addRange
         * either clamps or sets count to exactly capacity.
         */
        private final int capacity;
        /**
         * Slot of the newest item once writes have wrapped, or NORMALIZED_BASE_INDEX while logical
         * order and array order agree. Every read and write below depends on it.
         */
        private int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Scratch space used only by getItemsArray(true); it is zero-filled again after each
         * rotation.
         */
        private double[] rotationBuffer;

        public DoubleFifoBuffer(int size) {
            super(size);
            capacity = size;
            // A rotation moves only the smaller of the two wrapped parts through this buffer. The
            // two parts sum to count, so the smaller one is at most count / 2, which is at most
            // size / 2 under integer division. For example, count 7 splits at worst into 3 and 4,
            // and 3 fits in 7 / 2 = 3.
            rotationBuffer = allocate(size / 2); // half the capacity is enough to rotate the smaller part
        }

        // until the buffer is full and normalized, items are appended at the end without moving startIndex
        private int nextWriteIndex() {
            // For a normalized buffer that is not yet full, the next slot is simply count. For
            // example, count 3 writes to slot 3 and leaves startIndex at -1.
            if (startIndex < 0 && count != capacity) {
                return count;
            }
            // Otherwise the write goes one slot past the newest item, wrapping at capacity. On the
            // first overwrite of a full normalized buffer, startIndex -1 becomes slot 0, which
            // held the oldest item.
            int nextIndex = (startIndex + 1) % capacity;
            // The slot is capped at count so it never lands beyond the current number of items.
            // The chosen slot is recorded as the newest before it is returned.
            startIndex = nextIndex > count ? count : nextIndex;
            return startIndex;
        }

        @Override
        public double set(int index, double item) {
            // The logical position is translated before writing, so set(0, x) replaces the oldest
            // item rather than array slot 0. The replaced value is returned and version is bumped
            // for the change.
            index = wrapIndex(index, count, startIndex);
            double oldItem = items[index];
            items[index] = item;
            ++version;
            return oldItem;
        }

        @Override
        public boolean add(double item) {
            // nextWriteIndex may move startIndex, so it must run before the store. Once the buffer
            // is full, the store overwrites the oldest value. For example, a capacity-4 buffer
            // holding a, b, c, d in normalized order stores e at slot 0 with startIndex 0, and
            // get(0) then reads slot 1, which holds b.
            int nextIndex = nextWriteIndex();
            items[nextIndex] = item;
            // count grows until it reaches capacity and then stays there, because each later add
            // replaces one item instead of adding a slot.
            count = Math.min(count + 1, capacity);
            ++version;
            return true;
        }

        /**
         * Both insert forms throw UnsupportedOperationException. Values enter only at the newest
         * end through add and addRange, and existing values change in place through set and
         * setRange.
         */
        @Override public boolean insertRange(int index, double[] items, int length) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override public boolean insert(int index, double item) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override
        public void clear() {
            // Zeroes only the used slots and returns to the normalized state, so the next add
            // writes slot 0. An empty buffer is left as it is, and its version is not bumped.
            if (count > 0) {
                Arrays.fill(items, 0, count, 0);
                count = 0;
                startIndex = NORMALIZED_BASE_INDEX;
                ++version;
            }
        }

        @Override
        public double get(int index) { return items[wrapIndex(index, count, startIndex)]; }

        @Override
        public List<Double> subList(int fromIndex, int toIndex) {
            // A view over a range is not offered, and this always throws. getDoubleValues with a
            // start and a count reads a contiguous logical range instead.
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        @Override
        public double[] getItemsArray(boolean normalize) {
            // Only an offset buffer is rotated. When normalize is false, or startIndex is already
            // -1, the array is returned as stored, and an offset buffer's array may then be in
            // wrapped order.
            if (normalize && startIndex >= 0) {
                // Slots 0 to startIndex hold the newer part, which is index items long, and slots
                // index to count - 1 hold the older part, which is left items long. The smaller
                // part goes through rotationBuffer, while the larger part is moved within items by
                // System.arraycopy, which handles overlapping ranges.
                int index = startIndex + 1;
                int left = count - index;
                // Example: count 5 and startIndex 1 give index 2 and left 3. Slots 0 and 1 go to
                // scratch, slots 2 to 4 move down to 0 to 2, and the scratch pair lands at slots 3
                // and 4, leaving the items oldest first.
                if (index < left) {
                    System.arraycopy(items, 0, rotationBuffer, 0, index);
                    System.arraycopy(items, index, items, 0, left);
                    System.arraycopy(rotationBuffer, 0, items, left, index);
                    // Clearing the scratch slots leaves no old values in rotationBuffer between
                    // calls.
                    Arrays.fill(rotationBuffer, 0, index, 0);
                } else {
                    // Here the older part is no longer than the newer one. Example: count 5 and
                    // startIndex 2 give index 3 and left 2. Slots 3 and 4 go to scratch, slots 0
                    // to 2 shift right to 2 to 4, and the scratch pair fills slots 0 and 1.
                    System.arraycopy(items, index, rotationBuffer, 0, left);
                    System.arraycopy(items, 0, items, left, index);
                    System.arraycopy(rotationBuffer, 0, items, 0, left);
                    Arrays.fill(rotationBuffer, 0, left, 0);
                }
                // After the rotation the newest item sits at slot count - 1 and the offset is
                // cleared, so later reads and writes use array order until a write wraps again.
                startIndex = NORMALIZED_BASE_INDEX;
            }
            // The backing array itself is returned. Its order holds only until the next add or
            // addRange sets startIndex again.
            return items;
        }

        /**
         * Exposes the ring offset so that code reading the raw array without normalizing can apply
         * it.
         */
        @Override public int getStartIndex() { return startIndex; }

        @Override public boolean addRange(double[] items, int length) {
            // Reserving the first write slot also advances startIndex when the buffer is already
            // wrapped or full. The three branches below then overwrite startIndex with its final
            // value.
            int nextIndex = nextWriteIndex();
            // Number of slots from the first write slot to the end of the array.
            int availableSize = capacity - nextIndex;
            // More values than capacity: only the last capacity values are kept, copied in order
            // from slot 0, so the buffer ends full and normalized. For example, capacity 4 with
            // length 6 copies items[2] to items[5].
            if (length > capacity) {
                System.arraycopy(items, length - capacity, this.items, 0, capacity);
                startIndex = NORMALIZED_BASE_INDEX;
                count = capacity;
            } else if (length < availableSize) {
                System.arraycopy(items, 0, this.items, nextIndex, length);
                count = Math.min(count + length, capacity);
                startIndex = nextIndex + length - 1;
            } else {
                // The run fills to the array end and wraps the rest to the front. For example, a
                // full capacity-4 buffer with startIndex 1 taking 3 values gets first slot 2 and
                // availableSize 2. Two values go to slots 2 and 3, one goes to slot 0, and
                // startIndex becomes 0. When the run ends exactly at the array end, remaining is 0
                // and startIndex becomes -1.
                int remaining = length - availableSize;
                System.arraycopy(items, 0, this.items, nextIndex, availableSize);
                System.arraycopy(items, availableSize, this.items, 0, remaining);
                count = Math.min(count + length, capacity);
                startIndex = remaining - 1;
            }
            ++version;
            return true;
        }

        @Override
        public void setRange(int index, double[] items, int length) {
            // The start and the exclusive end are translated separately. An end slot at or before
            // the start slot means the range crosses the array end.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            if (wrappedEnd <= wrappedIndex) {
                // Example: count 5, startIndex 2 and setRange(1, v, 3) give slots 4 and 2. left is
                // 1, so v[0] goes to slot 4, and v[1] and v[2] go to slots 0 and 1.
                int left = count - wrappedIndex;
                System.arraycopy(items, 0, this.items, wrappedIndex, left);
                System.arraycopy(items, left, this.items, 0, wrappedEnd);
            } else {
                // A normalized buffer with a positive length always takes this contiguous copy,
                // because wrapIndex leaves both positions unchanged.
                System.arraycopy(items, 0, this.items, wrappedIndex, length);
            }
            ++version;
        }

        @Override public void removeRange(int index, int length) {
            // Positions are mapped as in setRange, and newSize is the item count left after the
            // removal.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            int newSize = count - length;
            // When the range crosses the array end, the surviving items begin at slot wrappedEnd.
            // They shift down to slot 0 and the offset drops by the same amount. For example,
            // count 5, startIndex 3 and removeRange(0, 2) map to slots 4 and 1. Slots 1 to 3 move
            // to 0 to 2, startIndex becomes 2 and count becomes 3, keeping the three newest items
            // in order.
            if (wrappedEnd <= wrappedIndex) {
                startIndex -= wrappedEnd;
                System.arraycopy(items, wrappedEnd, items, 0, newSize);
            } else {
                // Otherwise the items after the range close the gap in place. For example, a
                // normalized count-5 buffer with removeRange(1, 2) moves slots 3 and 4 down to 1
                // and 2. With count 5 and startIndex 1, removeRange(0, 2) maps to slots 2 and 4
                // and moves slot 4 to slot 2. With count 3, logical 0 then maps to slot 2.
                System.arraycopy(items, wrappedEnd, items, wrappedIndex, count - wrappedEnd);
            }
            // The slots from newSize up to the old count are zeroed, so the freed positions hold
            // no leftover values.
            Arrays.fill(items, newSize, count, 0);
            count = newSize;
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, IntegerValues indices) {
            // Collects the values at the given logical positions into outXValues. outXValues is
            // first resized to the number of indices so its backing array has room for all of
            // them.
            int size = indices.size();
            outXValues.setSize(size);
            double[] outXValuesItems = outXValues.getItemsArray();
            int[] indexItems = indices.getItemsArray();
            // The raw array is passed along with startIndex instead of being normalized first, so
            // this read leaves the stored order unchanged.
            SciListUtil.instance().getValues(items, startIndex, outXValuesItems, indexItems, size);
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, int startIndex, int count) {
            outXValues.setSize(count);
            double[] outXValuesItems = outXValues.getItemsArray();
            SciListUtil.instance().getValues(items, this.startIndex, outXValuesItems, startIndex, count);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The capacity and then the offset are written after the superclass data. Any reader
            // must take them in that order, after the superclass fields.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    // Float counterpart of the Smart double buffer. FloatFifoBuffer supplies all ring behaviour;
    // this class adds the search and two fixed flags.
    public static class SmartFloatFifoBuffer extends FloatFifoBuffer implements ISmartList<Float> {
        public static final Parcelable.Creator<SmartFloatFifoBuffer> CREATOR = new Parcelable.Creator<SmartFloatFifoBuffer>() {
            @Override public SmartFloatFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public SmartFloatFifoBuffer[] newArray(int size) { return new SmartFloatFifoBuffer[size]; }
        };

        public SmartFloatFifoBuffer(int size) { super(size); }

        /**
         * Forwarding only: the insert forms still reach the throwing versions in FloatFifoBuffer.
         */
        @Override public boolean addRange(float[] items, int length) { return super.addRange(items, length); }
        @Override public boolean insertRange(int index, float[] items, int length) { return super.insertRange(index, items, length); }
        @Override public void clear() { super.clear(); }
        @Override public void removeRange(int index, int length) { super.removeRange(index, length); }
        @Override public float set(int index, float item) { return super.set(index, item); }
        @Override public boolean add(float item) { return super.add(item); }
        @Override public boolean insert(int index, float item) { return super.insert(index, item); }

        @Override
        public int findIndex(Float value, SearchMode searchMode) {
            // Searches for the float value over the first count slots of the array from
            // getItemsArray(), passing the constant ascending flag.
            return SciListUtil.instance().findIndex(getItemsArray(), 0, count,
                    isDataSortedAscending(), value, searchMode);
        }

        /**
         * Constant answers, not computed from the stored floats.
         */
        @Override public boolean isDataSortedAscending() { return true; }
        @Override public boolean isDataEvenlySpaced() { return true; }
    }

    // Same ring logic as the double buffer over a float array. capacity, startIndex and
    // rotationBuffer play the same roles.
    public static class FloatFifoBuffer extends FloatList {
        public static final Parcelable.Creator<FloatFifoBuffer> CREATOR = new Parcelable.Creator<FloatFifoBuffer>() {
            @Override public FloatFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public FloatFifoBuffer[] newArray(int size) { return new FloatFifoBuffer[size]; }
        };

        private final int capacity;
        private int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Holds at most capacity / 2 floats while a rotation runs.
         */
        private float[] rotationBuffer;

        public FloatFifoBuffer(int size) {
            super(size);
            capacity = size;
            rotationBuffer = allocate(size / 2); // half the capacity is enough to rotate the smaller part
        }

        // until the buffer is full and normalized, items are appended at the end without moving startIndex
        private int nextWriteIndex() {
            // A normalized buffer that still has room appends at slot count and keeps startIndex
            // at -1.
            if (startIndex < 0 && count != capacity) {
                return count;
            }
            int nextIndex = (startIndex + 1) % capacity;
            // Example: capacity 3, startIndex 2 and count 3 give nextIndex 0, so the write
            // replaces slot 0, and slot 0 becomes the newest.
            startIndex = nextIndex > count ? count : nextIndex;
            return startIndex;
        }

        @Override
        public float set(int index, float item) {
            // Logical index to slot, then overwrite. For example, count 3 with startIndex 0 sends
            // set(0, x) to slot 1.
            index = wrapIndex(index, count, startIndex);
            float oldItem = items[index];
            items[index] = item;
            ++version;
            return oldItem;
        }

        @Override
        public boolean add(float item) {
            // Once full, the reserved slot is the oldest item's slot, so the oldest float is
            // dropped.
            int nextIndex = nextWriteIndex();
            items[nextIndex] = item;
            count = Math.min(count + 1, capacity);
            ++version;
            return true;
        }

        @Override public boolean insertRange(int index, float[] items, int length) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override public boolean insert(int index, float item) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override
        public void clear() {
            if (count > 0) {
                // Only the first count slots are zeroed. An already empty buffer skips the reset
                // and the version bump.
                Arrays.fill(items, 0, count, 0);
                count = 0;
                startIndex = NORMALIZED_BASE_INDEX;
                ++version;
            }
        }

        /**
         * Example: count 3 with startIndex 0 maps get(0) to slot 1 and get(2) to slot 0.
         */
        @Override public float get(int index) { return items[wrapIndex(index, count, startIndex)]; }

        @Override
        public List<Float> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        @Override
        public float[] getItemsArray(boolean normalize) {
            // Rotation happens only when asked for and only when the buffer is offset.
            if (normalize && startIndex >= 0) {
                int index = startIndex + 1;
                int left = count - index;
                // Example for the other branch: a full capacity-6 buffer with startIndex 3 gives
                // index 4 and left 2. Slots 4 and 5 go to scratch, slots 0 to 3 shift right by 2,
                // and the scratch pair fills slots 0 and 1.
                if (index < left) {
                    System.arraycopy(items, 0, rotationBuffer, 0, index);
                    System.arraycopy(items, index, items, 0, left);
                    System.arraycopy(rotationBuffer, 0, items, left, index);
                    Arrays.fill(rotationBuffer, 0, index, 0);
                } else {
                    System.arraycopy(items, index, rotationBuffer, 0, left);
                    System.arraycopy(items, 0, items, left, index);
                    System.arraycopy(rotationBuffer, 0, items, 0, left);
                    Arrays.fill(rotationBuffer, 0, left, 0);
                }
                // Clearing the offset here is what lets later callers treat the array as
                // oldest-first.
                startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override public int getStartIndex() { return startIndex; }

        @Override public boolean addRange(float[] items, int length) {
            // The call may advance startIndex; each branch below assigns its final value.
            int nextIndex = nextWriteIndex();
            int availableSize = capacity - nextIndex;
            // Oversized input keeps only its newest capacity floats, starting at slot 0, and
            // leaves the buffer normalized.
            if (length > capacity) {
                System.arraycopy(items, length - capacity, this.items, 0, capacity);
                startIndex = NORMALIZED_BASE_INDEX;
                count = capacity;
            } else if (length < availableSize) {
                System.arraycopy(items, 0, this.items, nextIndex, length);
                count = Math.min(count + length, capacity);
                startIndex = nextIndex + length - 1;
            } else {
                // Values equal to or beyond the space before the end: the tail part wraps to slot
                // 0, and startIndex ends on the last wrapped slot, or -1 if nothing wrapped.
                int remaining = length - availableSize;
                System.arraycopy(items, 0, this.items, nextIndex, availableSize);
                System.arraycopy(items, availableSize, this.items, 0, remaining);
                count = Math.min(count + length, capacity);
                startIndex = remaining - 1;
            }
            ++version;
            return true;
        }

        @Override
        public void setRange(int index, float[] items, int length) {
            // A wrapped end slot that is not after the start slot means the range crosses the
            // array end and needs two copies.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            if (wrappedEnd <= wrappedIndex) {
                // The first copy fills slots from wrappedIndex up to count; the rest continues
                // from slot 0 up to wrappedEnd.
                int left = count - wrappedIndex;
                System.arraycopy(items, 0, this.items, wrappedIndex, left);
                System.arraycopy(items, left, this.items, 0, wrappedEnd);
            } else {
                System.arraycopy(items, 0, this.items, wrappedIndex, length);
            }
            ++version;
        }

        @Override public void removeRange(int index, int length) {
            // Mapped start and end decide whether the removed range crosses the array end.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            int newSize = count - length;
            // In the crossing case the survivors are shifted down to slot 0, and startIndex drops
            // by wrappedEnd to follow the newest item.
            if (wrappedEnd <= wrappedIndex) {
                startIndex -= wrappedEnd;
                System.arraycopy(items, wrappedEnd, items, 0, newSize);
            } else {
                System.arraycopy(items, wrappedEnd, items, wrappedIndex, count - wrappedEnd);
            }
            // Freed slots beyond the new count are set back to 0.
            Arrays.fill(items, newSize, count, 0);
            count = newSize;
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, IntegerValues indices) {
            int size = indices.size();
            outXValues.setSize(size);
            double[] outXValuesItems = outXValues.getItemsArray();
            int[] indexItems = indices.getItemsArray();
            // Floats are read into the double output array at the requested logical positions,
            // with the ring offset supplied instead of rotating the storage.
            SciListUtil.instance().getValues(items, startIndex, outXValuesItems, indexItems, size);
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, int startIndex, int count) {
            outXValues.setSize(count);
            double[] outXValuesItems = outXValues.getItemsArray();
            SciListUtil.instance().getValues(items, this.startIndex, outXValuesItems, startIndex, count);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Layout after the superclass data: capacity first, then the offset.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    // Long counterpart of the Smart buffers. LongFifoBuffer holds the data; this class adds
    // findIndex and two constant flags.
    public static class SmartLongFifoBuffer extends LongFifoBuffer implements ISmartList<Long> {
        public static final Parcelable.Creator<SmartLongFifoBuffer> CREATOR = new Parcelable.Creator<SmartLongFifoBuffer>() {
            @Override public SmartLongFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public SmartLongFifoBuffer[] newArray(int size) { return new SmartLongFifoBuffer[size]; }
        };

        public SmartLongFifoBuffer(int size) { super(size); }

        /**
         * Forwarding overrides only; insert and insertRange still throw.
         */
        @Override public boolean addRange(long[] items, int length) { return super.addRange(items, length); }
        @Override public boolean insertRange(int index, long[] items, int length) { return super.insertRange(index, items, length); }
        @Override public void clear() { super.clear(); }
        @Override public void removeRange(int index, int length) { super.removeRange(index, length); }
        @Override public long set(int index, long item) { return super.set(index, item); }
        @Override public boolean add(long item) { return super.add(item); }
        @Override public boolean insert(int index, long item) { return super.insert(index, item); }

        @Override
        public int findIndex(Long value, SearchMode searchMode) {
            // The Long value is searched over positions 0 to count of the long array, marked as
            // ascending.
            return SciListUtil.instance().findIndex(getItemsArray(), 0, count,
                    isDataSortedAscending(), value, searchMode);
        }

        /**
         * Neither flag is derived from the stored longs.
         */
        @Override public boolean isDataSortedAscending() { return true; }
        @Override public boolean isDataEvenlySpaced() { return true; }
    }

    // Ring buffer of longs with the same capacity, offset and rotation scheme as the double
    // buffer.
    public static class LongFifoBuffer extends LongList {
        public static final Parcelable.Creator<LongFifoBuffer> CREATOR = new Parcelable.Creator<LongFifoBuffer>() {
            @Override public LongFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public LongFifoBuffer[] newArray(int size) { return new LongFifoBuffer[size]; }
        };

        private final int capacity;
        private int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Scratch for rotating the smaller wrapped part, sized capacity / 2 by the constructor.
         */
        private long[] rotationBuffer;

        public LongFifoBuffer(int size) {
            super(size);
            capacity = size;
            rotationBuffer = allocate(size / 2); // half the capacity is enough to rotate the smaller part
        }

        // until the buffer is full and normalized, items are appended at the end without moving startIndex
        private int nextWriteIndex() {
            // A fresh or normalized buffer below capacity writes at slot count.
            if (startIndex < 0 && count != capacity) {
                return count;
            }
            int nextIndex = (startIndex + 1) % capacity;
            // When startIndex is past count, the write slot is pulled back to count so no unfilled
            // slot is left before it.
            startIndex = nextIndex > count ? count : nextIndex;
            return startIndex;
        }

        @Override
        public long set(int index, long item) {
            // set works on logical positions: when offset, position 0 is the slot after
            // startIndex.
            index = wrapIndex(index, count, startIndex);
            long oldItem = items[index];
            items[index] = item;
            ++version;
            return oldItem;
        }

        @Override
        public boolean add(long item) {
            // For a full capacity-2 buffer with startIndex 0, the next add writes slot 1 and
            // startIndex becomes 1.
            int nextIndex = nextWriteIndex();
            items[nextIndex] = item;
            // count stops growing at capacity.
            count = Math.min(count + 1, capacity);
            ++version;
            return true;
        }

        @Override public boolean insertRange(int index, long[] items, int length) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override public boolean insert(int index, long item) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override
        public void clear() {
            // clear resets to the normalized empty state only if there was something to remove.
            if (count > 0) {
                Arrays.fill(items, 0, count, 0);
                count = 0;
                startIndex = NORMALIZED_BASE_INDEX;
                ++version;
            }
        }

        /**
         * The modulus is count, so a partly filled offset buffer wraps within its live items.
         */
        @Override public long get(int index) { return items[wrapIndex(index, count, startIndex)]; }

        @Override
        public List<Long> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        @Override
        public long[] getItemsArray(boolean normalize) {
            // Returns the raw array unchanged unless normalize is true and startIndex is at least
            // 0.
            if (normalize && startIndex >= 0) {
                int index = startIndex + 1;
                int left = count - index;
                // Newer part shorter than older part: for count 4 and startIndex 0, index is 1 and
                // left is 3, so only slot 0 goes through scratch and ends at slot 3.
                if (index < left) {
                    System.arraycopy(items, 0, rotationBuffer, 0, index);
                    System.arraycopy(items, index, items, 0, left);
                    System.arraycopy(rotationBuffer, 0, items, left, index);
                    Arrays.fill(rotationBuffer, 0, index, 0);
                } else {
                    // Older part no longer: for count 4 and startIndex 2, index is 3 and left is
                    // 1, so slot 3 goes through scratch and lands at slot 0.
                    System.arraycopy(items, index, rotationBuffer, 0, left);
                    System.arraycopy(items, 0, items, left, index);
                    System.arraycopy(rotationBuffer, 0, items, 0, left);
                    Arrays.fill(rotationBuffer, 0, left, 0);
                }
                // The array is now oldest-first, so the offset marker is reset.
                startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override public int getStartIndex() { return startIndex; }

        @Override public boolean addRange(long[] items, int length) {
            // Reserving the first slot may advance startIndex before the branch chooses its final
            // value.
            int nextIndex = nextWriteIndex();
            int availableSize = capacity - nextIndex;
            // Input longer than capacity: its last capacity longs overwrite the whole array in
            // order.
            if (length > capacity) {
                System.arraycopy(items, length - capacity, this.items, 0, capacity);
                startIndex = NORMALIZED_BASE_INDEX;
                count = capacity;
            } else if (length < availableSize) {
                System.arraycopy(items, 0, this.items, nextIndex, length);
                count = Math.min(count + length, capacity);
                startIndex = nextIndex + length - 1;
            } else {
                // Wrapping case: fill to the end, continue at slot 0, and end startIndex at slot
                // remaining - 1.
                int remaining = length - availableSize;
                System.arraycopy(items, 0, this.items, nextIndex, availableSize);
                System.arraycopy(items, availableSize, this.items, 0, remaining);
                count = Math.min(count + length, capacity);
                startIndex = remaining - 1;
            }
            ++version;
            return true;
        }

        @Override
        public void setRange(int index, long[] items, int length) {
            // Both ends of the range are turned into slots before choosing between one copy and
            // two.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            if (wrappedEnd <= wrappedIndex) {
                // left is the number of values that fit from wrappedIndex up to count before the
                // copy wraps.
                int left = count - wrappedIndex;
                System.arraycopy(items, 0, this.items, wrappedIndex, left);
                System.arraycopy(items, left, this.items, 0, wrappedEnd);
            } else {
                System.arraycopy(items, 0, this.items, wrappedIndex, length);
            }
            ++version;
        }

        @Override public void removeRange(int index, int length) {
            // removeRange maps both ends like setRange; the item count drops by length.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            int newSize = count - length;
            // Crossing case: the survivors move down to slot 0, and the offset moves down with
            // them.
            if (wrappedEnd <= wrappedIndex) {
                startIndex -= wrappedEnd;
                System.arraycopy(items, wrappedEnd, items, 0, newSize);
            } else {
                // Non-crossing case: the tail beyond the range slides into the gap.
                System.arraycopy(items, wrappedEnd, items, wrappedIndex, count - wrappedEnd);
            }
            // Zeroes the vacated tail.
            Arrays.fill(items, newSize, count, 0);
            count = newSize;
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, IntegerValues indices) {
            int size = indices.size();
            outXValues.setSize(size);
            double[] outXValuesItems = outXValues.getItemsArray();
            int[] indexItems = indices.getItemsArray();
            // The long values are written into the double output array for each requested logical
            // index.
            SciListUtil.instance().getValues(items, startIndex, outXValuesItems, indexItems, size);
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, int startIndex, int count) {
            outXValues.setSize(count);
            double[] outXValuesItems = outXValues.getItemsArray();
            SciListUtil.instance().getValues(items, this.startIndex, outXValuesItems, startIndex, count);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Appends capacity and then startIndex after the superclass fields.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    // Int counterpart of the Smart buffers, built on IntegerFifoBuffer with an added search and
    // two fixed flags.
    public static class SmartIntegerFifoBuffer extends IntegerFifoBuffer implements ISmartList<Integer> {
        public static final Parcelable.Creator<SmartIntegerFifoBuffer> CREATOR = new Parcelable.Creator<SmartIntegerFifoBuffer>() {
            @Override public SmartIntegerFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public SmartIntegerFifoBuffer[] newArray(int size) { return new SmartIntegerFifoBuffer[size]; }
        };

        public SmartIntegerFifoBuffer(int size) { super(size); }

        /**
         * Each override defers to IntegerFifoBuffer without changing behaviour.
         */
        @Override public boolean addRange(int[] items, int length) { return super.addRange(items, length); }
        @Override public boolean insertRange(int index, int[] items, int length) { return super.insertRange(index, items, length); }
        @Override public void clear() { super.clear(); }
        @Override public void removeRange(int index, int length) { super.removeRange(index, length); }
        @Override public int set(int index, int item) { return super.set(index, item); }
        @Override public boolean add(int item) { return super.add(item); }
        @Override public boolean insert(int index, int item) { return super.insert(index, item); }

        @Override
        public int findIndex(Integer value, SearchMode searchMode) {
            // Searches the first count ints of the array from getItemsArray() for value, flagged
            // as ascending.
            return SciListUtil.instance().findIndex(getItemsArray(), 0, count,
                    isDataSortedAscending(), value, searchMode);
        }

        /**
         * Fixed true values, not checked against the data.
         */
        @Override public boolean isDataSortedAscending() { return true; }
        @Override public boolean isDataEvenlySpaced() { return true; }
    }

    // Ring buffer of ints; startIndex, capacity and rotationBuffer work as in the double buffer.
    public static class IntegerFifoBuffer extends IntegerList {
        public static final Parcelable.Creator<IntegerFifoBuffer> CREATOR = new Parcelable.Creator<IntegerFifoBuffer>() {
            @Override public IntegerFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public IntegerFifoBuffer[] newArray(int size) { return new IntegerFifoBuffer[size]; }
        };

        private final int capacity;
        private int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Scratch ints for normalizing; never more than capacity / 2 are in use.
         */
        private int[] rotationBuffer;

        public IntegerFifoBuffer(int size) {
            super(size);
            capacity = size;
            rotationBuffer = allocate(size / 2); // half the capacity is enough to rotate the smaller part
        }

        // until the buffer is full and normalized, items are appended at the end without moving startIndex
        private int nextWriteIndex() {
            // Append at count while the buffer is normalized and still has room.
            if (startIndex < 0 && count != capacity) {
                return count;
            }
            int nextIndex = (startIndex + 1) % capacity;
            // The newest slot advances by one modulo capacity, capped at count.
            startIndex = nextIndex > count ? count : nextIndex;
            return startIndex;
        }

        @Override
        public int set(int index, int item) {
            // The logical position is resolved against count and startIndex, then the old int is
            // returned.
            index = wrapIndex(index, count, startIndex);
            int oldItem = items[index];
            items[index] = item;
            ++version;
            return oldItem;
        }

        @Override
        public boolean add(int item) {
            // The slot comes from nextWriteIndex, which has already updated startIndex when the
            // buffer has wrapped or is full.
            int nextIndex = nextWriteIndex();
            items[nextIndex] = item;
            count = Math.min(count + 1, capacity);
            ++version;
            return true;
        }

        @Override public boolean insertRange(int index, int[] items, int length) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override public boolean insert(int index, int item) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override
        public void clear() {
            // Skips all work, including the version bump, when count is 0.
            if (count > 0) {
                Arrays.fill(items, 0, count, 0);
                count = 0;
                startIndex = NORMALIZED_BASE_INDEX;
                ++version;
            }
        }

        /**
         * With startIndex -1, get(i) reads slot i directly.
         */
        @Override public int get(int index) { return items[wrapIndex(index, count, startIndex)]; }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        @Override
        public int[] getItemsArray(boolean normalize) {
            // Normalization touches the array only when an offset is in effect.
            if (normalize && startIndex >= 0) {
                int index = startIndex + 1;
                int left = count - index;
                // The newer part, slots 0 to startIndex, is parked in scratch and then placed
                // after the older part.
                if (index < left) {
                    System.arraycopy(items, 0, rotationBuffer, 0, index);
                    System.arraycopy(items, index, items, 0, left);
                    System.arraycopy(rotationBuffer, 0, items, left, index);
                    Arrays.fill(rotationBuffer, 0, index, 0);
                } else {
                    // The older part is parked in scratch while the newer part slides right by
                    // left slots.
                    System.arraycopy(items, index, rotationBuffer, 0, left);
                    System.arraycopy(items, 0, items, left, index);
                    System.arraycopy(rotationBuffer, 0, items, 0, left);
                    Arrays.fill(rotationBuffer, 0, left, 0);
                }
                // Afterwards logical index i is again slot i.
                startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override public int getStartIndex() { return startIndex; }

        @Override public boolean addRange(int[] items, int length) {
            // The first free slot is reserved, and startIndex may move here.
            int nextIndex = nextWriteIndex();
            int availableSize = capacity - nextIndex;
            // When the input exceeds capacity, only its last capacity values are stored, oldest
            // first.
            if (length > capacity) {
                System.arraycopy(items, length - capacity, this.items, 0, capacity);
                startIndex = NORMALIZED_BASE_INDEX;
                count = capacity;
            } else if (length < availableSize) {
                System.arraycopy(items, 0, this.items, nextIndex, length);
                count = Math.min(count + length, capacity);
                startIndex = nextIndex + length - 1;
            } else {
                // Otherwise the run is split at the array end, with the remainder written from
                // slot 0.
                int remaining = length - availableSize;
                System.arraycopy(items, 0, this.items, nextIndex, availableSize);
                System.arraycopy(items, availableSize, this.items, 0, remaining);
                count = Math.min(count + length, capacity);
                startIndex = remaining - 1;
            }
            ++version;
            return true;
        }

        @Override
        public void setRange(int index, int[] items, int length) {
            // Mapped start and end slots decide whether the range has to be split.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            if (wrappedEnd <= wrappedIndex) {
                // The first copy fills up to slot count - 1; the second continues at slot 0.
                int left = count - wrappedIndex;
                System.arraycopy(items, 0, this.items, wrappedIndex, left);
                System.arraycopy(items, left, this.items, 0, wrappedEnd);
            } else {
                System.arraycopy(items, 0, this.items, wrappedIndex, length);
            }
            ++version;
        }

        @Override public void removeRange(int index, int length) {
            // Start and end are mapped as in setRange.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            int newSize = count - length;
            // When the range wraps, the survivors slide to slot 0 and startIndex drops by the same
            // amount.
            if (wrappedEnd <= wrappedIndex) {
                startIndex -= wrappedEnd;
                System.arraycopy(items, wrappedEnd, items, 0, newSize);
            } else {
                System.arraycopy(items, wrappedEnd, items, wrappedIndex, count - wrappedEnd);
            }
            // Slots beyond the new count are cleared to 0.
            Arrays.fill(items, newSize, count, 0);
            count = newSize;
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, IntegerValues indices) {
            int size = indices.size();
            outXValues.setSize(size);
            double[] outXValuesItems = outXValues.getItemsArray();
            int[] indexItems = indices.getItemsArray();
            // Ints are written into the double output array at the requested logical indices, with
            // the offset passed along.
            SciListUtil.instance().getValues(items, startIndex, outXValuesItems, indexItems, size);
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, int startIndex, int count) {
            outXValues.setSize(count);
            double[] outXValuesItems = outXValues.getItemsArray();
            SciListUtil.instance().getValues(items, this.startIndex, outXValuesItems, startIndex, count);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The superclass data comes first, followed by capacity and startIndex in that order.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    // Short counterpart of the Smart buffers, over ShortFifoBuffer.
    public static class SmartShortFifoBuffer extends ShortFifoBuffer implements ISmartList<Short> {
        public static final Parcelable.Creator<SmartShortFifoBuffer> CREATOR = new Parcelable.Creator<SmartShortFifoBuffer>() {
            @Override public SmartShortFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public SmartShortFifoBuffer[] newArray(int size) { return new SmartShortFifoBuffer[size]; }
        };

        public SmartShortFifoBuffer(int size) { super(size); }

        /**
         * Delegating overrides; the insert forms still throw.
         */
        @Override public boolean addRange(short[] items, int length) { return super.addRange(items, length); }
        @Override public boolean insertRange(int index, short[] items, int length) { return super.insertRange(index, items, length); }
        @Override public void clear() { super.clear(); }
        @Override public void removeRange(int index, int length) { super.removeRange(index, length); }
        @Override public short set(int index, short item) { return super.set(index, item); }
        @Override public boolean add(short item) { return super.add(item); }
        @Override public boolean insert(int index, short item) { return super.insert(index, item); }

        @Override
        public int findIndex(Short value, SearchMode searchMode) {
            // Searches the short value within the first count slots, with the ascending flag set.
            return SciListUtil.instance().findIndex(getItemsArray(), 0, count,
                    isDataSortedAscending(), value, searchMode);
        }

        /**
         * Constant true; not computed from the shorts held.
         */
        @Override public boolean isDataSortedAscending() { return true; }
        @Override public boolean isDataEvenlySpaced() { return true; }
    }

    // Ring buffer of shorts following the same offset rules as the double buffer.
    public static class ShortFifoBuffer extends ShortList {
        public static final Parcelable.Creator<ShortFifoBuffer> CREATOR = new Parcelable.Creator<ShortFifoBuffer>() {
            @Override public ShortFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public ShortFifoBuffer[] newArray(int size) { return new ShortFifoBuffer[size]; }
        };

        private final int capacity;
        private int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Scratch shorts for getItemsArray(true), at most capacity / 2 in use.
         */
        private short[] rotationBuffer;

        public ShortFifoBuffer(int size) {
            super(size);
            capacity = size;
            rotationBuffer = allocate(size / 2); // half the capacity is enough to rotate the smaller part
        }

        // until the buffer is full and normalized, items are appended at the end without moving startIndex
        private int nextWriteIndex() {
            // No offset yet and free room: append at count.
            if (startIndex < 0 && count != capacity) {
                return count;
            }
            int nextIndex = (startIndex + 1) % capacity;
            // Advance one past the newest item modulo capacity, never past count.
            startIndex = nextIndex > count ? count : nextIndex;
            return startIndex;
        }

        @Override
        public short set(int index, short item) {
            // Writes the short at the logical position and returns the value it replaced.
            index = wrapIndex(index, count, startIndex);
            short oldItem = items[index];
            items[index] = item;
            ++version;
            return oldItem;
        }

        @Override
        public boolean add(short item) {
            // A full buffer drops its oldest short here.
            int nextIndex = nextWriteIndex();
            items[nextIndex] = item;
            count = Math.min(count + 1, capacity);
            ++version;
            return true;
        }

        @Override public boolean insertRange(int index, short[] items, int length) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override public boolean insert(int index, short item) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override
        public void clear() {
            if (count > 0) {
                // The (short) cast picks the short[] overload of Arrays.fill, which needs a short
                // fill value; an int literal matches no overload for a short array.
                Arrays.fill(items, 0, count, (short)0);
                count = 0;
                startIndex = NORMALIZED_BASE_INDEX;
                ++version;
            }
        }

        /**
         * Slot lookup goes through wrapIndex with count as the modulus.
         */
        @Override public short get(int index) { return items[wrapIndex(index, count, startIndex)]; }

        @Override
        public List<Short> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        @Override
        public short[] getItemsArray(boolean normalize) {
            // Leaves the array as stored unless a rotation is both requested and needed.
            if (normalize && startIndex >= 0) {
                int index = startIndex + 1;
                int left = count - index;
                // The newer part is the shorter one here, so it goes through scratch.
                if (index < left) {
                    System.arraycopy(items, 0, rotationBuffer, 0, index);
                    System.arraycopy(items, index, items, 0, left);
                    System.arraycopy(rotationBuffer, 0, items, left, index);
                    // The cast is needed for the same overload reason as in clear.
                    Arrays.fill(rotationBuffer, 0, index, (short)0);
                } else {
                    // The older part is no longer than the newer part, so it goes through scratch.
                    System.arraycopy(items, index, rotationBuffer, 0, left);
                    System.arraycopy(items, 0, items, left, index);
                    System.arraycopy(rotationBuffer, 0, items, 0, left);
                    Arrays.fill(rotationBuffer, 0, left, (short)0);
                }
                // Normalized again: logical order equals array order.
                startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override public int getStartIndex() { return startIndex; }

        @Override public boolean addRange(short[] items, int length) {
            // The first slot is reserved, and startIndex may advance.
            int nextIndex = nextWriteIndex();
            int availableSize = capacity - nextIndex;
            // Input longer than capacity: only the newest capacity shorts are kept.
            if (length > capacity) {
                System.arraycopy(items, length - capacity, this.items, 0, capacity);
                startIndex = NORMALIZED_BASE_INDEX;
                count = capacity;
            } else if (length < availableSize) {
                System.arraycopy(items, 0, this.items, nextIndex, length);
                count = Math.min(count + length, capacity);
                startIndex = nextIndex + length - 1;
            } else {
                // Otherwise the run wraps, and startIndex is the last slot written at the front,
                // or -1 if nothing wrapped.
                int remaining = length - availableSize;
                System.arraycopy(items, 0, this.items, nextIndex, availableSize);
                System.arraycopy(items, availableSize, this.items, 0, remaining);
                count = Math.min(count + length, capacity);
                startIndex = remaining - 1;
            }
            ++version;
            return true;
        }

        @Override
        public void setRange(int index, short[] items, int length) {
            // A wrapped end at or before the wrapped start signals a split copy.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            if (wrappedEnd <= wrappedIndex) {
                // The first part of the values fills the tail, the rest fills from slot 0.
                int left = count - wrappedIndex;
                System.arraycopy(items, 0, this.items, wrappedIndex, left);
                System.arraycopy(items, left, this.items, 0, wrappedEnd);
            } else {
                System.arraycopy(items, 0, this.items, wrappedIndex, length);
            }
            ++version;
        }

        @Override public void removeRange(int index, int length) {
            // removeRange maps its range the same way as setRange.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            int newSize = count - length;
            // The wrapped case shifts the survivors to the front and lowers startIndex.
            if (wrappedEnd <= wrappedIndex) {
                startIndex -= wrappedEnd;
                System.arraycopy(items, wrappedEnd, items, 0, newSize);
            } else {
                System.arraycopy(items, wrappedEnd, items, wrappedIndex, count - wrappedEnd);
            }
            // The cast is needed for the short fill overload; it clears the vacated slots.
            Arrays.fill(items, newSize, count, (short)0);
            count = newSize;
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, IntegerValues indices) {
            int size = indices.size();
            outXValues.setSize(size);
            double[] outXValuesItems = outXValues.getItemsArray();
            int[] indexItems = indices.getItemsArray();
            // The shorts are written as doubles at the requested logical positions.
            SciListUtil.instance().getValues(items, startIndex, outXValuesItems, indexItems, size);
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, int startIndex, int count) {
            outXValues.setSize(count);
            double[] outXValuesItems = outXValues.getItemsArray();
            SciListUtil.instance().getValues(items, this.startIndex, outXValuesItems, startIndex, count);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Appends capacity and startIndex after the superclass data.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    // Byte counterpart of the Smart buffers, on top of ByteFifoBuffer.
    public static class SmartByteFifoBuffer extends ByteFifoBuffer implements ISmartList<Byte> {
        public static final Parcelable.Creator<SmartByteFifoBuffer> CREATOR = new Parcelable.Creator<SmartByteFifoBuffer>() {
            @Override public SmartByteFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public SmartByteFifoBuffer[] newArray(int size) { return new SmartByteFifoBuffer[size]; }
        };

        public SmartByteFifoBuffer(int size) { super(size); }

        /**
         * Forwarding overrides only; insert and insertRange still throw.
         */
        @Override public boolean addRange(byte[] items, int length) { return super.addRange(items, length); }
        @Override public boolean insertRange(int index, byte[] items, int length) { return super.insertRange(index, items, length); }
        @Override public void clear() { super.clear(); }
        @Override public void removeRange(int index, int length) { super.removeRange(index, length); }
        @Override public byte set(int index, byte item) { return super.set(index, item); }
        @Override public boolean add(byte item) { return super.add(item); }
        @Override public boolean insert(int index, byte item) { return super.insert(index, item); }

        @Override
        public int findIndex(Byte value, SearchMode searchMode) {
            // Searches the byte value over positions 0 to count with the constant ascending flag.
            return SciListUtil.instance().findIndex(getItemsArray(), 0, count,
                    isDataSortedAscending(), value, searchMode);
        }

        /**
         * Fixed flags, not taken from the stored bytes.
         */
        @Override public boolean isDataSortedAscending() { return true; }
        @Override public boolean isDataEvenlySpaced() { return true; }
    }

    // Ring buffer of bytes with the same offset, overwrite and rotation rules as the other buffers
    // here.
    public static class ByteFifoBuffer extends ByteList {
        public static final Parcelable.Creator<ByteFifoBuffer> CREATOR = new Parcelable.Creator<ByteFifoBuffer>() {
            @Override public ByteFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public ByteFifoBuffer[] newArray(int size) { return new ByteFifoBuffer[size]; }
        };

        private final int capacity;
        private int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Scratch bytes, at most capacity / 2 used per rotation.
         */
        private byte[] rotationBuffer;

        public ByteFifoBuffer(int size) {
            super(size);
            capacity = size;
            rotationBuffer = allocate(size / 2); // half the capacity is enough to rotate the smaller part
        }

        // until the buffer is full and normalized, items are appended at the end without moving startIndex
        private int nextWriteIndex() {
            // Appends at count until the first wrap or until the buffer is full.
            if (startIndex < 0 && count != capacity) {
                return count;
            }
            int nextIndex = (startIndex + 1) % capacity;
            // For a full capacity-4 buffer with startIndex 3, nextIndex is 0, so slot 0 becomes
            // the newest.
            startIndex = nextIndex > count ? count : nextIndex;
            return startIndex;
        }

        @Override
        public byte set(int index, byte item) {
            // Maps the logical position, then swaps in the new byte.
            index = wrapIndex(index, count, startIndex);
            byte oldItem = items[index];
            items[index] = item;
            ++version;
            return oldItem;
        }

        @Override
        public boolean add(byte item) {
            // The oldest byte is overwritten once count has reached capacity.
            int nextIndex = nextWriteIndex();
            items[nextIndex] = item;
            count = Math.min(count + 1, capacity);
            ++version;
            return true;
        }

        @Override public boolean insertRange(int index, byte[] items, int length) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override public boolean insert(int index, byte item) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override
        public void clear() {
            if (count > 0) {
                // The (byte) cast selects the byte[] overload of Arrays.fill.
                Arrays.fill(items, 0, count, (byte)0);
                count = 0;
                startIndex = NORMALIZED_BASE_INDEX;
                ++version;
            }
        }

        /**
         * The lookup wraps within count, starting just after the newest slot.
         */
        @Override public byte get(int index) { return items[wrapIndex(index, count, startIndex)]; }

        @Override
        public List<Byte> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        @Override
        public byte[] getItemsArray(boolean normalize) {
            // Rotation only for an offset buffer when normalize is requested.
            if (normalize && startIndex >= 0) {
                int index = startIndex + 1;
                int left = count - index;
                // The shorter newer part is parked in scratch.
                if (index < left) {
                    System.arraycopy(items, 0, rotationBuffer, 0, index);
                    System.arraycopy(items, index, items, 0, left);
                    System.arraycopy(rotationBuffer, 0, items, left, index);
                    Arrays.fill(rotationBuffer, 0, index, (byte)0);
                } else {
                    // The older part is no longer than the newer part, so it is parked instead.
                    System.arraycopy(items, index, rotationBuffer, 0, left);
                    System.arraycopy(items, 0, items, left, index);
                    System.arraycopy(rotationBuffer, 0, items, 0, left);
                    Arrays.fill(rotationBuffer, 0, left, (byte)0);
                }
                // The offset is cleared once the bytes are oldest-first.
                startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override public int getStartIndex() { return startIndex; }

        @Override public boolean addRange(byte[] items, int length) {
            // The first write slot is taken, and startIndex may advance.
            int nextIndex = nextWriteIndex();
            int availableSize = capacity - nextIndex;
            // Oversized input leaves only its last capacity bytes, in order from slot 0.
            if (length > capacity) {
                System.arraycopy(items, length - capacity, this.items, 0, capacity);
                startIndex = NORMALIZED_BASE_INDEX;
                count = capacity;
            } else if (length < availableSize) {
                System.arraycopy(items, 0, this.items, nextIndex, length);
                count = Math.min(count + length, capacity);
                startIndex = nextIndex + length - 1;
            } else {
                // A wrapping run is split: part fills the tail, the rest starts at slot 0.
                int remaining = length - availableSize;
                System.arraycopy(items, 0, this.items, nextIndex, availableSize);
                System.arraycopy(items, availableSize, this.items, 0, remaining);
                count = Math.min(count + length, capacity);
                startIndex = remaining - 1;
            }
            ++version;
            return true;
        }

        @Override
        public void setRange(int index, byte[] items, int length) {
            // Logical range ends become slots, and wrap detection follows.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            if (wrappedEnd <= wrappedIndex) {
                // Tail first, up to count, then from slot 0 up to wrappedEnd.
                int left = count - wrappedIndex;
                System.arraycopy(items, 0, this.items, wrappedIndex, left);
                System.arraycopy(items, left, this.items, 0, wrappedEnd);
            } else {
                System.arraycopy(items, 0, this.items, wrappedIndex, length);
            }
            ++version;
        }

        @Override public void removeRange(int index, int length) {
            // Range ends are mapped as in setRange.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            int newSize = count - length;
            // When the range wraps, the survivors shift to slot 0 and the offset moves with them.
            if (wrappedEnd <= wrappedIndex) {
                startIndex -= wrappedEnd;
                System.arraycopy(items, wrappedEnd, items, 0, newSize);
            } else {
                System.arraycopy(items, wrappedEnd, items, wrappedIndex, count - wrappedEnd);
            }
            // Clears the slots no longer in use.
            Arrays.fill(items, newSize, count, (byte)0);
            count = newSize;
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, IntegerValues indices) {
            int size = indices.size();
            outXValues.setSize(size);
            double[] outXValuesItems = outXValues.getItemsArray();
            int[] indexItems = indices.getItemsArray();
            // The bytes are copied as doubles at the requested logical indices.
            SciListUtil.instance().getValues(items, startIndex, outXValuesItems, indexItems, size);
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, int startIndex, int count) {
            outXValues.setSize(count);
            double[] outXValuesItems = outXValues.getItemsArray();
            SciListUtil.instance().getValues(items, this.startIndex, outXValuesItems, startIndex, count);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Superclass data first, then capacity, then startIndex.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }

    // Date counterpart of the Smart buffers, with values held as long timestamps in
    // DateFifoBuffer.
    public static class SmartDateFifoBuffer extends DateFifoBuffer implements ISmartList<Date> {
        public static final Parcelable.Creator<SmartDateFifoBuffer> CREATOR = new Parcelable.Creator<SmartDateFifoBuffer>() {
            @Override public SmartDateFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public SmartDateFifoBuffer[] newArray(int size) { return new SmartDateFifoBuffer[size]; }
        };

        public SmartDateFifoBuffer(int size) { super(size); }

        /**
         * Forwarding overrides on long timestamps; the insert forms still throw.
         */
        @Override public boolean addRange(long[] items, int length) { return super.addRange(items, length); }
        @Override public boolean insertRange(int index, long[] items, int length) { return super.insertRange(index, items, length); }
        @Override public void clear() { super.clear(); }
        @Override public void removeRange(int index, int length) { super.removeRange(index, length); }
        @Override public long set(int index, long item) { return super.set(index, item); }
        @Override public boolean add(long item) { return super.add(item); }
        @Override public boolean insert(int index, long item) { return super.insert(index, item); }

        @Override
        public int findIndex(Date value, SearchMode searchMode) {
            // The Date is turned into its millisecond time with getTime() so it can be compared
            // against the stored longs. A null value throws NullPointerException at this call.
            return SciListUtil.instance().findIndex(getItemsArray(), 0, count,
                    isDataSortedAscending(), value.getTime(), searchMode);
        }

        /**
         * Constant flags, not checked against the timestamps.
         */
        @Override public boolean isDataSortedAscending() { return true; }
        @Override public boolean isDataEvenlySpaced() { return true; }
    }

    // Ring buffer of timestamps stored as longs in a TimestampList. Its List view is typed as
    // Date, while the add, set and range methods take long values.
    public static class DateFifoBuffer extends TimestampList {
        public static final Parcelable.Creator<DateFifoBuffer> CREATOR = new Parcelable.Creator<DateFifoBuffer>() {
            @Override public DateFifoBuffer createFromParcel(Parcel source) { return null; }
            @Override public DateFifoBuffer[] newArray(int size) { return new DateFifoBuffer[size]; }
        };

        private final int capacity;
        private int startIndex = NORMALIZED_BASE_INDEX;
        /**
         * Scratch longs, at most capacity / 2 used while normalizing.
         */
        private long[] rotationBuffer;

        public DateFifoBuffer(int size) {
            super(size);
            capacity = size;
            rotationBuffer = allocate(size / 2); // half the capacity is enough to rotate the smaller part
        }

        // until the buffer is full and normalized, items are appended at the end without moving startIndex
        private int nextWriteIndex() {
            // Appends at count while there is no offset and there is room.
            if (startIndex < 0 && count != capacity) {
                return count;
            }
            int nextIndex = (startIndex + 1) % capacity;
            // Advances the newest slot modulo capacity, capped at count.
            startIndex = nextIndex > count ? count : nextIndex;
            return startIndex;
        }

        @Override public long set(int index, long item) {
            // The timestamp at the logical position is replaced, and the old long is returned.
            index = wrapIndex(index, count, startIndex);
            long oldItem = items[index];
            items[index] = item;
            ++version;
            return oldItem;
        }

        @Override public boolean add(long item) {
            // Once the buffer is full, the oldest timestamp's slot is reused.
            int nextIndex = nextWriteIndex();
            items[nextIndex] = item;
            count = Math.min(count + 1, capacity);
            ++version;
            return true;
        }

        @Override public boolean insertRange(int index, long[] items, int length) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override public boolean insert(int index, long item) { throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer"); }
        @Override public void clear() {
            // Clears only when there are items to clear, and then returns to normalized order.
            if (count > 0) {
                Arrays.fill(items, 0, count, 0);
                count = 0;
                startIndex = NORMALIZED_BASE_INDEX;
                ++version;
            }
        }

        /**
         * Returns the raw long at the wrapped slot, not a Date.
         */
        @Override public long get(int index) { return items[wrapIndex(index, count, startIndex)]; }

        @Override
        public List<Date> subList(int fromIndex, int toIndex) {
            // Always throws; a Date sub-list view is not offered.
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        @Override
        public long[] getItemsArray(boolean normalize) {
            // Rotates only when normalize is true and startIndex is at least 0.
            if (normalize && startIndex >= 0) {
                int index = startIndex + 1;
                int left = count - index;
                // The shorter newer part goes through scratch and ends after the older part.
                if (index < left) {
                    System.arraycopy(items, 0, rotationBuffer, 0, index);
                    System.arraycopy(items, index, items, 0, left);
                    System.arraycopy(rotationBuffer, 0, items, left, index);
                    Arrays.fill(rotationBuffer, 0, index, 0);
                } else {
                    // The older part goes through scratch and is placed at the front.
                    System.arraycopy(items, index, rotationBuffer, 0, left);
                    System.arraycopy(items, 0, items, left, index);
                    System.arraycopy(rotationBuffer, 0, items, 0, left);
                    Arrays.fill(rotationBuffer, 0, left, 0);
                }
                // Logical order equals array order from here on.
                startIndex = NORMALIZED_BASE_INDEX;
            }
            return items;
        }

        @Override public int getStartIndex() { return startIndex; }

        @Override public boolean addRange(long[] items, int length) {
            // The first write slot is reserved, and startIndex may advance.
            int nextIndex = nextWriteIndex();
            int availableSize = capacity - nextIndex;
            // Only the newest capacity timestamps of oversized input are stored, from slot 0.
            if (length > capacity) {
                System.arraycopy(items, length - capacity, this.items, 0, capacity);
                startIndex = NORMALIZED_BASE_INDEX;
                count = capacity;
            } else if (length < availableSize) {
                System.arraycopy(items, 0, this.items, nextIndex, length);
                count = Math.min(count + length, capacity);
                startIndex = nextIndex + length - 1;
            } else {
                // The run wraps: the tail slots are filled first, then the remainder from slot 0.
                int remaining = length - availableSize;
                System.arraycopy(items, 0, this.items, nextIndex, availableSize);
                System.arraycopy(items, availableSize, this.items, 0, remaining);
                count = Math.min(count + length, capacity);
                startIndex = remaining - 1;
            }
            ++version;
            return true;
        }

        @Override public void setRange(int index, long[] items, int length) {
            // Ends are mapped to slots to detect a range that crosses the array end.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            if (wrappedEnd <= wrappedIndex) {
                // The split copy writes count - wrappedIndex values to the tail, then wrappedEnd
                // values from slot 0.
                int left = count - wrappedIndex;
                System.arraycopy(items, 0, this.items, wrappedIndex, left);
                System.arraycopy(items, left, this.items, 0, wrappedEnd);
            } else {
                System.arraycopy(items, 0, this.items, wrappedIndex, length);
            }
            ++version;
        }

        @Override public void removeRange(int index, int length) {
            // Ends are mapped the same way as for setRange.
            int wrappedIndex = wrapIndex(index, count, startIndex);
            int wrappedEnd = wrapIndex(index + length, count, startIndex);
            int newSize = count - length;
            // Wrapping removal: the survivors move down to slot 0 and startIndex falls by
            // wrappedEnd.
            if (wrappedEnd <= wrappedIndex) {
                startIndex -= wrappedEnd;
                System.arraycopy(items, wrappedEnd, items, 0, newSize);
            } else {
                System.arraycopy(items, wrappedEnd, items, wrappedIndex, count - wrappedEnd);
            }
            // Vacated slots from newSize to the old count become 0.
            Arrays.fill(items, newSize, count, 0);
            count = newSize;
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, IntegerValues indices) {
            int size = indices.size();
            outXValues.setSize(size);
            double[] outXValuesItems = outXValues.getItemsArray();
            int[] indexItems = indices.getItemsArray();
            // Writes the timestamps into the double output array at the requested logical indices.
            SciListUtil.instance().getValues(items, startIndex, outXValuesItems, indexItems, size);
        }

        @Override
        public void getDoubleValues(DoubleValues outXValues, int startIndex, int count) {
            outXValues.setSize(count);
            double[] outXValuesItems = outXValues.getItemsArray();
            SciListUtil.instance().getValues(items, this.startIndex, outXValuesItems, startIndex, count);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // capacity and startIndex are appended after the superclass fields, in that order.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.capacity);
            dest.writeInt(this.startIndex);
        }
    }
}
