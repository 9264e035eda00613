package app.alarm.listeners;

import android.content.Intent;
import android.view.View;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;
import com.gallelix.nuggetgameandroid.alarm.ReminderFragment;

import java.util.Objects;

/**
 * Tap on a reminder. Without an action mode it opens the detail screen; with one it toggles
 * the item's selection.
 */
public final class ReminderClickListener implements app.ui.common.listener.ItemClickListener {
    public final ReminderFragment fragment;

    public ReminderClickListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        ReminderFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        app.adapter.model.ReminderItem reminderItem = (app.adapter.model.ReminderItem) item;
        if (fragment.actionMode == null) {
            Intent intent = new Intent(fragment.getActivity(), ReminderDetailActivity.class);
            // The reminder goes to the detail screen under the "reminder" extra.
            intent.putExtra("reminder", reminderItem.reminder);
            fragment.startActivity(intent, null);
        } else {
            // XOR with true flips the selection flag.
            reminderItem.selected ^= true;
            app.adapter.ReminderAdapter reminderAdapter = fragment.adapter;
            reminderAdapter.notifyItemChanged(reminderAdapter.items.indexOf(reminderItem));
            int countSelected = fragment.countSelected();
            // The count is shown only while it is above zero. At zero, actionMode.finish() runs
            // instead.
            if (countSelected > 0) {
                fragment.actionMode.setTitle(String.valueOf(countSelected));
            } else {
                fragment.actionMode.finish();
            }
        }
    }
}
