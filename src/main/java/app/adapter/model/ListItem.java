/*
 * Holds one list row's data: its kind, title, optional subtitle, selection and header flags, and
 * an optional listener. The two-argument constructor always marks the row as a header and leaves
 * subtitle and valuePicker null and selected false.
 */
package app.adapter.model;

import app.ui.common.listener.ItemLongClickListener;

public class ListItem {

    public enum ItemType {
        GROUP_HEADER,
        TEXT,
        CHECKBOX,
        SWITCH
    }

    public ItemType type;
    public String title;
    public String subtitle;

    public boolean selected;
    public boolean header;
    public ItemLongClickListener valuePicker;

    public ListItem(ItemType type, String title, String subtitle, boolean header) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
    }

    public ListItem(ItemType type, String title) {
        this.type = type;
        this.title = title;
        this.header = true;
    }
}
