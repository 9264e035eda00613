/*
 * Click listener that disables the given button and asks AppStore for the newest app version,
 * handing over an UpdateCheckCallback for the reply.
 */
package app.actions;

import android.view.View;
import android.widget.Button;

import com.gallelix.nuggetgameandroid.global.UpdateRequiredActivity;

import java.util.Objects;

public final class RetryUpdateListener implements View.OnClickListener {
    public final UpdateRequiredActivity activity;
    public final Button button;

    public RetryUpdateListener(UpdateRequiredActivity updateRequiredActivity, Button button) {
        super();
        activity = updateRequiredActivity;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        UpdateRequiredActivity updateRequiredActivity = this.activity;
        Button button = this.button;
        Objects.requireNonNull(updateRequiredActivity);
        // Disabled before the request so repeat taps cannot start overlapping checks;
        // UpdateCheckCallback turns the button back on when a result arrives.
        button.setEnabled(false);
        AppStore.INSTANCE.fetchNewestAppVersion(new UpdateCheckCallback(updateRequiredActivity, button));
    }
}
