/*
 * Rebuilds the label under the month-day picker each time its selection changes. It lists the
 * chosen days in the picker's order, such as "1., 15.", and clears the label when none are picked.
 */
package app.alarm.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

import java.util.ArrayList;

public final class ReminderDaysSelectionListener implements app.ui.common.listener.SelectionListener {
    public final ReminderDetailActivity activity;

    public ReminderDaysSelectionListener(ReminderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(View view, int position, boolean selected) {
        ReminderDetailActivity activity = this.activity;
        ArrayList<Integer> selectedItems = activity.binding.dayPicker.getSelectedItems();
        // The early return also keeps the later setLength calls from going negative.
        if (selectedItems.size() == 0) {
            activity.binding.daysLabel.setText("");
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (Integer num : selectedItems) {
            // 32 stands for the last day of the month
            builder.append(num == 32 ? activity.getString(R.string.last_day_of_month) : String.valueOf(num));
            builder.append(".");
            // Every entry ends in ".," plus a space, so the trailing separator is trimmed
            // afterwards.
            builder.append(", ");
        }
        // the last-day entry ends the list and drops its dot as well
        if (selectedItems.contains(32)) {
            // Example: days 5 and 32 build "5., <last>., ", and cutting three characters leaves
            // "5., <last>". Days 5 and 12 build "5., 12., ", and cutting two leaves "5., 12.".
            builder.setLength(builder.length() - 3);
        } else {
            builder.setLength(builder.length() - 2);
        }
        activity.binding.daysLabel.setText(builder.toString());
    }
}
