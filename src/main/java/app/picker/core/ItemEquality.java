/*
 * Compares picker items: the same reference matches, a null or different class does not, otherwise
 * their values compare with equals.
 */
package app.picker.core;

public final class ItemEquality {
    public static boolean equalItems(PickerItem item, PickerItem other) {
        if (item == other) {
            return true;
        }
        if (other == null || item.getClass() != other.getClass()) {
            return false;
        }
        return item.getValue().equals(other.getValue());
    }
}
