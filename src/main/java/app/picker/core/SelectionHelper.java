/*
 * Static dispatch point that the hour and minute listeners route selection events through.
 */
package app.picker.core;

public final class SelectionHelper {
    public static void dispatchSelect(ItemListener listener, PickerItem item) {
    }
}
