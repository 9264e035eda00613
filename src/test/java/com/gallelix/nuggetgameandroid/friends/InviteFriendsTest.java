/*
 * Checks that the invite screen's share button sends plain text through a chooser, with an invite
 * link built from the stored user's name.
 */
package com.gallelix.nuggetgameandroid.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.actions.UpsertRecordTransaction;
import app.model.client.User;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    @Test
    public void shareSendsTheInviteTextWithTheUsersLinkThroughAChooser() {
        // A stored user is needed because the link ends with its username; try-with-resources
        // closes the Realm instance.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UpsertRecordTransaction(new User("player", "token-1")));
        }
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        assertEquals("Invite friends", ((TextView) activity.findViewById(R.id.title_left)).getText().toString());
        activity.findViewById(R.id.share).performClick();

        // Robolectric records the chooser instead of showing it. The actual SEND intent is wrapped
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text ends with the stored username, player.
        assertEquals("Join me in the Nugget Game!\nhttps://www.example.com/invite/player",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
