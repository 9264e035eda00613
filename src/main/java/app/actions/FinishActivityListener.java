/*
 * Click listener that closes the MaintenanceActivity it holds by calling finish(), regardless of
 * which view was clicked.
 */
package app.actions;

import android.view.View;

import com.gallelix.nuggetgameandroid.global.MaintenanceActivity;

public final class FinishActivityListener implements View.OnClickListener {
    public final MaintenanceActivity activity;

    public FinishActivityListener(MaintenanceActivity maintenanceActivity) {
        super();
        activity = maintenanceActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
