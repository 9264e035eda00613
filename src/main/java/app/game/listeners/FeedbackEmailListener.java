/*
 * On a long click of a settings item, builds a SENDTO email intent and lets the user choose an app
 * to send feedback with; the view, item and position are ignored.
 */
package app.game.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.common.listener.ItemLongClickListener;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.SettingsActivity;

public final class FeedbackEmailListener implements ItemLongClickListener {
    public final SettingsActivity activity;

    public FeedbackEmailListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onItemLongClick(View view, Object object, int n) {
        Activity activity = this.activity;
        // A SENDTO intent with a mailto: URI matches only apps that handle email. The recipient
        // comes from a string resource, the subject and blind copy are fixed, and the body starts
        // empty.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{activity.getString(R.string.feedback_email)});
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback Nugget Game Android");
        intent.putExtra("android.intent.extra.BCC", new String[]{"feedback@mail.example"});
        intent.putExtra("android.intent.extra.TEXT", "");
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_feedback)));
    }
}
