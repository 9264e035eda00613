/*
 * Selects the less-than direction, mirroring the greater-than choice. It highlights the footer,
 * resets the row to the plain border and stores "<" as the direction later copied into the saved
 * Wager.
 */
package app.alarm.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.alarm.PriceAlarmDetailActivity;

public final class LessThanClickListener implements View.OnClickListener {
    public final PriceAlarmDetailActivity activity;

    public LessThanClickListener(PriceAlarmDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.binding.footer.setBackgroundResource(R.drawable.rc_yellow);
        this.activity.binding.row.setBackgroundResource(R.drawable.rc_white_midlight_gray_border_slim);
        this.activity.direction = "<";
    }
}
