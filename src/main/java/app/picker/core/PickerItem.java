/*
 * A picker entry exposing its display text and a match test against another entry.
 */
package app.picker.core;

public interface PickerItem {
    String getValue();

    boolean matches(PickerItem other);
}
