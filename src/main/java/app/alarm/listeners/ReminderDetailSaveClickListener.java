/*
 * Saves the reminder form. A one-off reminder set in the past is refused with a dialog. Otherwise
 * save and cancel are disabled, and a new Schedule is filled from the activity's date, time,
 * interval, frequency, amount mode and picker state. With no existing reminder the schedule is
 * added. Otherwise it is sent as an update that carries the old timestamp. The matching callback
 * finishes the screen on success or re-enables the buttons on failure.
 */
package app.alarm.listeners;

import android.view.View;

import app.actions.AddReminderForwarder;
import app.actions.AppStore;
import app.actions.UpdateReminderForwarder;
import app.model.Schedule;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;

public final class ReminderDetailSaveClickListener implements View.OnClickListener {
    public final ReminderDetailActivity activity;

    public ReminderDetailSaveClickListener(ReminderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ReminderDetailActivity activity = this.activity;
        if (activity.frequencyMode == Schedule.Frequency.ONCE) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so activity.month must already be 0 to 11. Seconds
            // are set to zero.
            calendar.set(activity.year, activity.month, activity.day, activity.hour, activity.minute, 0);
            // Zeroing the milliseconds keeps leftovers from the current
            // time out of the comparison.
            calendar.set(Calendar.MILLISECOND, 0);
            // Example: at 10:30:15 a reminder for 10:30 today is refused, because it falls 15
            // seconds in the past.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                common.util.ViewUtils.showInfoDialog(activity, activity.getString(R.string.date_in_past));
                return;
            }
        }

        // Disabling both buttons before the request stops a second tap from sending it twice. The
        // callbacks turn them back on after a failure.
        activity.binding.saveButton.setEnabled(false);
        activity.binding.cancelButton.setEnabled(false);

        Schedule reminder = new Schedule();

        // Ordinal 1 fills maxValue and ordinal 2 fills minValue from the notes input. Any other
        // mode leaves both unset.
        switch (activity.amountMode.ordinal()) {
            case 1:
                reminder.maxValue = activity.binding.notesInput.getValue();
                break;
            case 2:
                reminder.minValue = activity.binding.notesInput.getValue();
                break;
        }

        reminder.hour = activity.hour;
        reminder.minute = activity.minute;
        reminder.startDay = activity.day;
        reminder.startMonth = activity.month;
        reminder.startYear = activity.year;
        reminder.interval = activity.interval;
        reminder.frequency = activity.frequencyMode;

        // Ordinal 2 takes weekdays from the week picker and ordinal 3 takes month days from the
        // day picker. Every other frequency gets an empty list, never null.
        switch (reminder.frequency.ordinal()) {
            default:
                reminder.daysOfWeek = new ArrayList<>(0);
                break;
            case 2:
                reminder.daysOfWeek = activity.binding.weekPicker.getSelectedItems();
                break;
            case 3:
                reminder.daysOfWeek = activity.binding.dayPicker.getSelectedItems();
                break;
        }

        Schedule prevReminder = activity.reminder;
        if (prevReminder == null) {
            AppStore store = AppStore.INSTANCE;
            ReminderDetailSaveCallback callback = new ReminderDetailSaveCallback(activity);
            store.api.addReminder(reminder, new AddReminderForwarder(store, callback));
        } else {
            // The timestamp is the only field copied from the existing reminder. Everything else
            // comes from the form.
            reminder.timestamp = prevReminder.timestamp;

            AppStore store = AppStore.INSTANCE;
            ReminderUpdateCallback callback = new ReminderUpdateCallback(activity);
            store.api.updateReminder(reminder, new UpdateReminderForwarder(store, callback));
        }
    }
}
