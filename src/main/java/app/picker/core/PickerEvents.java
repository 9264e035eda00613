/*
 * Static hooks that take a PickerCallback with either four int values or an int and a date.
 */
package app.picker.core;

import org.joda.time.DateTime;

public final class PickerEvents {
    public static void notifyChanged(PickerCallback pickerCallback, int i, int i2, int i3, int i4) {
    }

    public static void notifyDateChanged(PickerCallback pickerCallback, int i, DateTime date) {
    }
}
