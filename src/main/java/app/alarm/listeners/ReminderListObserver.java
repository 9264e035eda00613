/*
 * Observes the loaded reminder list and rebuilds the reminder adapter from it. Each Schedule is
 * wrapped in a new ReminderItem, so any earlier selection is dropped. An empty result shows the
 * empty label and clears the list.
 */
package app.alarm.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.gallelix.nuggetgameandroid.alarm.ReminderFragment;

import app.adapter.model.ReminderItem;
import app.model.Schedule;

import common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReminderListObserver implements Observer {
    public final ReminderFragment fragment;

    public ReminderListObserver(ReminderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // The value must be a non-null List of Schedule objects; a null value would throw at
        // size().
        List reminders = (List) t;
        // The spinner is hidden whatever the result.
        this.fragment.binding.animation.animation.setVisibility(View.GONE);
        if (reminders.size() > 0) {
            this.fragment.binding.label.setVisibility(View.GONE);
            ArrayList<ReminderItem> arrayList = new ArrayList<ReminderItem>(reminders.size());
            for (Object item : reminders) {
                arrayList.add(new ReminderItem((Schedule) item));
            }
            // The adapter's list is replaced rather than edited, and notifyDataSetChanged redraws
            // every row.
            this.fragment.adapter.items = arrayList;
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            ViewUtils.fadeIn(this.fragment.binding.label);
            this.fragment.adapter.items = new ArrayList<>(0);
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
