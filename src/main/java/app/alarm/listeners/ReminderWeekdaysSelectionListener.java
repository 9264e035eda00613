/*
 * Rebuilds the weekdays label each time the week picker's selection changes. It joins the short
 * names of the selected days with commas, or clears the label when none is selected.
 */
package app.alarm.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

import java.util.ArrayList;

public final class ReminderWeekdaysSelectionListener implements app.ui.common.listener.SelectionListener {
    public final ReminderDetailActivity activity;

    public ReminderWeekdaysSelectionListener(ReminderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(View view, int position, boolean selected) {
        ReminderDetailActivity activity = this.activity;
        ArrayList<Integer> list = activity.binding.weekPicker.getSelectedItems();
        if (list.size() == 0) {
            activity.binding.weekdaysLabel.setText("");
        } else {
            StringBuilder builder = new StringBuilder();
            for (Integer i : list) {
                // Each selected value is used as an index into getWeekdaysShort(), so every value
                // must lie within that array.
                builder.append(activity.binding.weekPicker.getWeekdaysShort()[i]);
                builder.append(", ");
            }
            // Cutting two characters drops the trailing ", ". For example, names A and B build "A,
            // B, " and become "A, B".
            builder.setLength(builder.length() - 2);
            activity.binding.weekdaysLabel.setText(builder.toString());
        }
    }
}
