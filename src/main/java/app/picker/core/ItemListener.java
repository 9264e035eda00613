/*
 * Receives picker item change and selection events; implementations update dialog date or time.
 */
package app.picker.core;

public interface ItemListener {
    void onItemChanged(PickerItem item);

    void onItemSelected(PickerItem item);
}
