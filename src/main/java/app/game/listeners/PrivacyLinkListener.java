/*
 * Opens the address in the legal_privacy_url string resource with an ACTION_VIEW intent from the
 * main activity, letting the system choose the viewing app.
 */
package app.game.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivity;

public final class PrivacyLinkListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyLinkListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity mainActivity = this.activity;
        // The resource is read again on every click.
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(R.string.legal_privacy_url))));
    }
}
