/*
 * Observes an Integer and opens a detail screen for it: 0 starts ReminderDetailActivity, 1 starts
 * PriceAlarmDetailActivity, and any other value does nothing.
 */
package app.alarm.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.gallelix.nuggetgameandroid.alarm.AlarmFragment;
import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;
import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

public final class AlarmTypeSelectListener implements Observer {
    public final AlarmFragment fragment;

    public AlarmTypeSelectListener(AlarmFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        AlarmFragment fragment = this.fragment;
        Integer type = (Integer) t;
        // The switch unboxes the value, so a null value would throw before any case runs.
        switch (type) {
            default:
                break;
            case 0:
                // Both intents carry no extras, only the target activity.
                Intent intent = new Intent(fragment.getActivity(), ReminderDetailActivity.class);
                fragment.startActivity(intent, null);
                break;
            case 1:
                Intent priceAlarmIntent = new Intent(fragment.getActivity(), PriceAlarmDetailActivity.class);
                fragment.startActivity(priceAlarmIntent, null);
                break;
        }
    }
}
