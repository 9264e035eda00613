/*
 * Stateless click listener, shared through one instance, whose every click calls logout() on the
 * application's static instance regardless of the clicked view.
 */
package app.actions;

import android.view.View;

import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;

public final class RetryClickListener implements View.OnClickListener {
    public static final RetryClickListener instance = new RetryClickListener();

    @Override
    public final void onClick(View v) {
        NuggetGameApplication.instance.logout();
    }
}
