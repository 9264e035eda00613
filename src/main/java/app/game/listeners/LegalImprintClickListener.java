/*
 * Opens a web page from the main activity when the drawer footer's imprint link is tapped.
 */
package app.game.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivity;

/** Drawer footer "imprint" link: opens the imprint page like the other legal links. */
public final class LegalImprintClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LegalImprintClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity mainActivity = this.activity;
        // The URL comes from a string resource, so it can differ per locale, and Android resolves
        // the ACTION_VIEW intent to an app that handles its scheme.
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(R.string.legal_imprint_url))));
    }
}
