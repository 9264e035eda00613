/*
 * Click listener that either restarts the app at StartActivity in a fresh task or simply closes
 * the NuggetMasterAcquiredActivity, chosen by its restartApp flag.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.gallelix.nuggetgameandroid.global.NuggetMasterAcquiredActivity;
import com.gallelix.nuggetgameandroid.start.StartActivity;

public final class RestartOrExitListener implements View.OnClickListener {
    public final NuggetMasterAcquiredActivity activity;

    public RestartOrExitListener(NuggetMasterAcquiredActivity nuggetMasterAcquiredActivity) {
        super();
        activity = nuggetMasterAcquiredActivity;
    }

    @Override
    public final void onClick(View v) {
        NuggetMasterAcquiredActivity activity = this.activity;
        // The flag is read at click time, so a change made after the listener was created still
        // takes effect.
        if (activity.restartApp) {
            Intent intent = new Intent(activity, StartActivity.class);
            // NEW_TASK with CLEAR_TASK clears the existing task before StartActivity starts;
            // finishAffinity then closes the current activity, and the return skips the plain
            // finish below.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finishAffinity();
            return;
        }
        activity.finish();
    }
}
