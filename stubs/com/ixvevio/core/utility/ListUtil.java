/* Part of the plain stand-in for the chart library: queries over lists. */
package com.ixvevio.core.utility;

import com.ixvevio.core.common.Predicate;

import java.util.Collection;
import java.util.Iterator;

public final class ListUtil {
    private ListUtil() {
    }

    public static <T> boolean any(Iterable<T> items, Predicate<T> predicate) {
        return firstOrDefault(items, predicate) != null;
    }

    public static <T> T firstOrDefault(Iterable<T> items) {
        Iterator<T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <T> T firstOrDefault(Iterable<T> items, Predicate<T> predicate) {
        for (T item : items) {
            if (predicate.select(item)) {
                return item;
            }
        }
        return null;
    }

    /** The only item the predicate selects, null if none; more than one throws. */
    @SuppressWarnings("unchecked")
    public static <T> T singleOrDefault(Iterable<T> items, Predicate predicate) {
        T result = null;
        boolean found = false;
        for (T item : items) {
            if (predicate.select(item)) {
                if (found) {
                    throw new UnsupportedOperationException("More than one item matches");
                }
                result = item;
                found = true;
            }
        }
        return result;
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }
}
