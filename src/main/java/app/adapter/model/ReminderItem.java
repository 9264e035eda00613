/*
 * Pairs a Schedule with a selection flag, which starts false, for the reminder list.
 */
package app.adapter.model;

import app.model.Schedule;

public class ReminderItem {

    public ReminderItem(Schedule reminder) {
        super();
        this.reminder = reminder;
        this.selected = false;
    }

    public final Schedule reminder;

    public boolean selected;
}
