/*
 * Opens the address held in the legal_gamecare_url string resource with an ACTION_VIEW intent
 * started from the main activity, leaving the choice of app to the system.
 */
package app.game.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivity;

public final class GameCareLinkListener implements View.OnClickListener {
    public final MainActivity activity;

    public GameCareLinkListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity mainActivity = this.activity;
        // The resource is read again on every click.
        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(R.string.legal_gamecare_url))));
    }
}
