/*
 * Observes the loaded list of price alarms and rebuilds the fragment's adapter from it. The
 * loading animation is hidden on every update. A non-empty list hides the empty-state label and
 * wraps each Wager in a new AlarmItem. An empty list fades the label in and gives the adapter an
 * empty list.
 */
package app.alarm.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.model.Wager;

import com.gallelix.nuggetgameandroid.alarm.PriceAlarmFragment;

import java.util.ArrayList;
import java.util.List;

public final class PriceAlarmListObserver implements Observer {
    public final PriceAlarmFragment fragment;

    public PriceAlarmListObserver(PriceAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PriceAlarmFragment fragment = this.fragment;
        // The cast is unchecked, and a null value would throw at size(), so the observed data must
        // be a non-null list.
        List<Wager> list = (List<Wager>) obj;
        fragment.binding.animation.animation.setVisibility(View.GONE);
        if (list.size() > 0) {
            fragment.binding.label.setVisibility(View.GONE);
            ArrayList<app.adapter.model.AlarmItem> arrayList = new ArrayList<>(list.size());
            for (Wager wager : list) {
                arrayList.add(new app.adapter.model.AlarmItem(wager));
            }
            app.adapter.PriceAlarmAdapter priceAlarmAdapter = fragment.adapter;
            priceAlarmAdapter.items = arrayList;
            // The whole list is replaced, so the entire view is refreshed rather than single rows.
            priceAlarmAdapter.notifyDataSetChanged();
            return;
        }
        common.util.ViewUtils.fadeIn(fragment.binding.label);
        app.adapter.PriceAlarmAdapter priceAlarmAdapter2 = fragment.adapter;
        priceAlarmAdapter2.items = new ArrayList<>(0);
        priceAlarmAdapter2.notifyDataSetChanged();
    }
}
