/*
 * Click handler that opens the game's web page with an ACTION_VIEW intent, choosing the German
 * page when the default locale's language is "de" and the English page otherwise.
 */
package app.main.support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

import java.util.Locale;

public final class OpenWebsiteListener implements View.OnClickListener {

    public final DownloadUpdateFragment fragment;

    public OpenWebsiteListener(DownloadUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // open the website in the German or English version
        Intent intent = new Intent("android.intent.action.VIEW");
        // Only the language code is compared, so de-DE, de-AT and de-CH all get the German page.
        if (Locale.getDefault().getLanguage().equals("de")) {
            intent.setData(Uri.parse("https://www.vendor.example/de/game-app/"));
        } else {
            intent.setData(Uri.parse("https://www.vendor.example/en/game-app/"));
        }
        // Started through the fragment; with no app able to handle the intent, startActivity
        // throws ActivityNotFoundException.
        fragment.startActivity(intent, null);
    }
}
