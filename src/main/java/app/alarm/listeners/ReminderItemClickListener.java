/*
 * Handles long presses in the reminder list as multi-select. The first press opens an action mode,
 * each press toggles an item's selection and redraws its row, and the action mode title tracks how
 * many items are selected. The fragment owns the action mode, the adapter and the selection count
 * used here.
 */
package app.alarm.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.gallelix.nuggetgameandroid.alarm.ReminderFragment;

import app.adapter.ReminderAdapter;
import app.adapter.model.ReminderItem;
import app.ui.common.listener.ItemLongClickListener;

public final class ReminderItemClickListener implements ItemLongClickListener {
    public final ReminderFragment fragment;

    public ReminderItemClickListener(ReminderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemLongClick(View v, Object o, int position) {
        ReminderFragment fragment = this.fragment;
        // The object must be a ReminderItem from the adapter's list.
        ReminderItem item = (ReminderItem) o;
        // The first long press starts action mode if none is running.
        if (fragment.actionMode == null) {
            ActionMode.Callback value = fragment.actionModeCallback;
            fragment.actionMode = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(value);
        }
        ActionMode actionMode = fragment.actionMode;

        // If starting action mode returned null, the long press does nothing.
        if ((actionMode != null)) {
            // A second press on the same item clears its selection again.
            item.selected = !item.selected;
            ReminderAdapter reminderAdapter = fragment.adapter;
            // indexOf finds the row with equals, which for ReminderItem as shown is identity, so
            // the item must be the same instance that the list holds.
            reminderAdapter.notifyItemChanged(reminderAdapter.items.indexOf(item));
            int selected = fragment.countSelected();
            // When the last selected item is cleared the action mode ends; otherwise its title
            // shows the count, for example "3" with three selected.
            if (selected <= 0) {
                fragment.actionMode.finish();
            } else {
                fragment.actionMode.setTitle(String.valueOf(selected));
            }
        }
    }
}
