/*
 * Opens a time picker preset to the reminder's stored hour and minute on today's date, unless one
 * is already showing. The current time gets the activity's hour and minute, that value goes into a
 * builder with a title and OK button, and the builder's values are copied into the fragment's
 * argument bundle before the fragment is committed under the tag the duplicate check looks for.
 */
package app.alarm.listeners;

import android.os.Bundle;
import android.view.View;

import com.gallelix.datetimepicker.views.TimePickerDialogFragment;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

import org.joda.time.DateTime;

public final class ReminderTimeClickListener implements View.OnClickListener {
    public final ReminderDetailActivity activity;

    public ReminderTimeClickListener(ReminderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ReminderDetailActivity activity = this.activity;
        DateTime now = new DateTime();
        int hour = activity.hour;
        // Only the hour and then the minute change; the date, seconds and millis stay from now.
        // Example: at 14:37:12.500 with hour 7 and minute 5 the picker starts at 07:05:12.500
        // today.
        DateTime withHour = now.withMillis(now.getChronology().hourOfDay().set(now.getMillis(), hour));
        int minute = activity.minute;
        DateTime selectedTime = withHour.withMillis(withHour.getChronology().minuteOfHour().set(withHour.getMillis(), minute));
        TimePickerDialogFragment.Builder builder = new TimePickerDialogFragment.Builder(0);
        builder.title = R.string.choose_time;
        builder.selectedDateTime = selectedTime;
        builder.buttonTitle = android.R.string.ok;
        // Only show the picker if it is not already on screen
        if (activity.getSupportFragmentManager().findFragmentByTag("tp_dialog_frag") == null) {
            k.m.b.q_2 fragmentManager = activity.s();
            k.m.b.a transaction = new k.m.b.a(fragmentManager);
            if (!transaction.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.g_2 = true;
            transaction.i = null;
            TimePickerDialogFragment fragment = new TimePickerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("listener_id", builder.listenerId);
            int title = builder.title;
            // Zero means no resource was set, so the title and button keys are left out of the
            // bundle rather than stored as 0; the size and colour values below are stored whatever
            // they hold.
            if (title != 0) {
                bundle.putInt("title", title);
            }
            int buttonTitle = builder.buttonTitle;
            if (buttonTitle != 0) {
                bundle.putInt("BUTTON_title", buttonTitle);
            }
            bundle.putInt("text_size", builder.textSize);
            bundle.putInt("color_text", builder.textColor);
            bundle.putInt("color_text_selected", builder.selectedTextColor);
            bundle.putParcelable("color_button", builder.buttonColor);
            bundle.putSerializable("selected_date_time", builder.selectedDateTime);
            fragment.setArguments(bundle);
            fragment.h0 = false;
            fragment.i0 = true;
            // This tag must match the one checked above, or repeated taps would stack pickers.
            transaction.f(0, fragment, "tp_dialog_frag", 1);
            fragment.g0 = false;
            fragment.d0 = transaction.j();
        }
    }
}
