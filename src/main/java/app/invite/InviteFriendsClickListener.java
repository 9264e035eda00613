package app.invite;

import android.content.Intent;
import android.view.View;

import app.actions.AppStore;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.friends.InviteFriendsActivity;

/**
 * Shares the invite text together with the user's personal invite link.
 */
public final class InviteFriendsClickListener implements View.OnClickListener {
    public final InviteFriendsActivity activity;

    /**
     * Creates instance for this {@code InviteFriendsClickListener} class.
     * @param p_activity {@code InviteFriendsActivity} that starts the share chooser.
     */
    public InviteFriendsClickListener(final InviteFriendsActivity p_activity) {
        super();
        activity = p_activity;
    }

    @Override
    public final void onClick(final View view) {
    	Intent sendIntent = new Intent(Intent.ACTION_SEND);
		// The shared text is the invite message, a newline, then the link built from the current
		// user's username, so getUser() must not return null here.
		sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_friends_text) + "\n" + activity.getString(R.string.invite_friends_url_s, AppStore.INSTANCE.getUser().getUsername()));
		sendIntent.setType("text/plain");
		// A chooser lets the user pick the target app each time, titled with the drawer's invite
		// label.
		activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.drawer_invite_friends)));
    }
}
