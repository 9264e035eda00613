/*
 * Click handler that closes the given DownloadUpdateFragment by calling dismiss; it starts no new
 * download.
 */
package app.main.support;

import android.view.View;

import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

public final class RetryDownloadListener implements View.OnClickListener {

    public final DownloadUpdateFragment fragment;

    public RetryDownloadListener(DownloadUpdateFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every click dismisses the same fragment.
     */
    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }
}
