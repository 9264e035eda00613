package app.alarm.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmFragment;

import java.util.Objects;

/**
 * Long press on a price alarm. It starts an action mode when there is none, and the same press
 * selects the item.
 */
public final class PriceAlarmSelectionListener implements app.ui.common.listener.ItemLongClickListener {
    public final PriceAlarmFragment fragment;

    public PriceAlarmSelectionListener(PriceAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemLongClick(View view, Object obj, int position) {
        PriceAlarmFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        app.adapter.model.AlarmItem alarmItem = (app.adapter.model.AlarmItem) obj;

        if (fragment.actionMode == null) {
            AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
            ActionMode.Callback actionModeCallback = fragment.actionModeCallback;
            // Stored on the fragment, which is how the tap listener knows it is in
            // selection mode.
            fragment.actionMode = activity.startSupportActionMode(actionModeCallback);
        }
        // If no action mode came back, the press changes nothing.
        if (fragment.actionMode != null) {
            alarmItem.selected ^= true;

            app.adapter.PriceAlarmAdapter priceAlarmAdapter = fragment.adapter;
            priceAlarmAdapter.notifyItemChanged(priceAlarmAdapter.items.indexOf(alarmItem));
            int countSelected = fragment.countSelected();
            // Zero selections calls actionMode.finish() instead of showing "0".
            if (countSelected > 0) {
                fragment.actionMode.setTitle(String.valueOf(countSelected));
            } else {
                fragment.actionMode.finish();
            }
        }
    }
}
