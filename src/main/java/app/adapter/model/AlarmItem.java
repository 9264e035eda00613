/*
 * Pairs a Wager with a selection flag, which starts false.
 */
package app.adapter.model;

import app.model.Wager;

public class AlarmItem {

    public AlarmItem(Wager alarm) {
        super();
        this.alarm = alarm;
        this.selected = false;
    }

    public final Wager alarm;
    public boolean selected;
}
