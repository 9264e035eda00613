package app.alarm.listeners;

import android.content.Intent;
import android.view.View;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;
import com.gallelix.nuggetgameandroid.alarm.PriceAlarmFragment;

import java.util.Objects;

/**
 * Tap on a price alarm. Without an action mode it opens the detail screen; with one it
 * toggles the item's selection.
 */
public final class PriceAlarmClickListener implements app.ui.common.listener.ItemClickListener {
    public final PriceAlarmFragment fragment;

    public PriceAlarmClickListener(PriceAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        PriceAlarmFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        app.adapter.model.AlarmItem alarmItem = (app.adapter.model.AlarmItem) item;
        if (fragment.actionMode == null) {
            Intent intent = new Intent(fragment.getActivity(), PriceAlarmDetailActivity.class);
            // The alarm goes to the detail screen under the "alarm" extra.
            intent.putExtra("alarm", alarmItem.alarm);
            fragment.startActivity(intent, null);
        } else {
            // XOR with true flips the flag: selected becomes unselected and back.
            alarmItem.selected ^= true;
            app.adapter.PriceAlarmAdapter priceAlarmAdapter = fragment.adapter;
            priceAlarmAdapter.notifyItemChanged(priceAlarmAdapter.items.indexOf(alarmItem));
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
