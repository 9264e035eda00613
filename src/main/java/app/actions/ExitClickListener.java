/*
 * Click listener that closes every activity in the ErrorActivity's task affinity and then sets a
 * slide-down animation pair.
 */
package app.actions;

import android.app.Activity;
import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.global.ErrorActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final ErrorActivity activity;

    public ExitClickListener(ErrorActivity errorActivity) {
        super();
        activity = errorActivity;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        activity.finishAffinity();
        // Runs after finishAffinity so this slide-down pair replaces the default exit transition.
        activity.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }
}
