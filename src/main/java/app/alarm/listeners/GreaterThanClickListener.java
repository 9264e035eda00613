/*
 * Selects the greater-than direction for a price alarm. It highlights the row, resets the footer
 * to the plain border and stores ">" in the activity, where the save listener reads it into the
 * Wager it sends.
 */
package app.alarm.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

public final class GreaterThanClickListener implements View.OnClickListener {
    public final PriceAlarmDetailActivity activity;

    public GreaterThanClickListener(PriceAlarmDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.binding.row.setBackgroundResource(R.drawable.rc_yellow);
        this.activity.binding.footer.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
        this.activity.direction = ">";
    }
}
