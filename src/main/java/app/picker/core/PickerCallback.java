/*
 * Callback for reporting a chosen date, a three-int selection, or a four-int range.
 */
package app.picker.core;

import org.joda.time.DateTime;

public interface PickerCallback {
    void onDateSelected(int i, DateTime date);

    void onRangeSelected(int i, int i2, int i3, int i4);

    void onSelected(int i, int i2, int i3);
}
