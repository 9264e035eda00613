/*
 * Shows the soft keyboard when the reminder view gains focus and hides it when focus leaves.
 */
package app.alarm.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gallelix.nuggetgameandroid.alarm.ReminderDetailActivity;

import common.util.ViewUtils;

public final class ReminderFocusChangeListener implements View.OnFocusChangeListener {
    public final ReminderDetailActivity activity;

    public ReminderFocusChangeListener(ReminderDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean focused) {
        if (focused) {
            ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(v, 1);
        } else {
            ViewUtils.hideSoftInputForView(this.activity, v);
        }
    }
}
