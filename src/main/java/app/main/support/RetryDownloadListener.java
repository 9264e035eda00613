package app.main.support;

import android.view.View;

import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

public final class RetryDownloadListener implements View.OnClickListener {

    public final DownloadUpdateFragment fragment;

    public RetryDownloadListener(DownloadUpdateFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every click calls D0 on the same fragment with both flags false.
     */
    @Override
    public final void onClick(View view) {
        fragment.D0(false, false);
    }
}
