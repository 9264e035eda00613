/*
 * Wraps a plain string as a picker item. getValue returns the string unchanged, and matches
 * compares by class and text through ItemEquality.
 */
package app.picker.item;

import app.picker.core.ItemEquality;
import app.picker.core.PickerItem;

public class TextItem implements PickerItem {
    public String text;

    public TextItem(String text) {
        this.text = text;
    }

    @Override
    public String getValue() {
        return text;
    }

    @Override
    public boolean matches(PickerItem item) {
        return ItemEquality.equalItems(this, item);
    }
}
