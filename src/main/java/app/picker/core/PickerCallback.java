package app.picker.core;

import r.a.a.b;

/**
 * Both PickerEvents methods take this callback as their first argument.
 */
public interface PickerCallback {
    void onDateSelected(int i, b date);

    void onRangeSelected(int i, int i2, int i3, int i4);

    void onSelected(int i, int i2, int i3);
}
