/*
 * Click listener that closes the UpdateRequiredActivity it was built with by calling finish(),
 * whatever view was clicked.
 */
package app.actions;

import android.view.View;

import com.gallelix.nuggetgameandroid.global.UpdateRequiredActivity;

public final class DismissActivityListener implements View.OnClickListener {
    public final UpdateRequiredActivity activity;

    public DismissActivityListener(UpdateRequiredActivity updateRequiredActivity) {
        super();
        activity = updateRequiredActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
