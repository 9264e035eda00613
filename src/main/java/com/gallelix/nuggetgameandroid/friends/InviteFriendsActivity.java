/*
 * Shows the invite screen: a themed toolbar with an up arrow, and a share button whose clicks go
 * to InviteFriendsClickListener. ThemeManager colours the toolbar, the title, the up arrow and the
 * status bar. The up arrow behaves like the back button.
 */
package com.gallelix.nuggetgameandroid.friends;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.actions.ThemeManager;
import app.invite.InviteFriendsClickListener;

import com.gallelix.nuggetgameandroid.R;

import k.b.c.g;

/**
 * Invite screen from the drawer: its button shares the invite text with the user's personal link.
 */
public class InviteFriendsActivity extends g {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // applyTheme runs before super.onCreate and setContentView, which is where Android needs a
        // theme to be set for it to apply when the layout inflates.
        themeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = findViewById(R.id.title_left);
        title.setText(R.string.drawer_invite_friends);
        toolbar.setBackgroundColor(themeManager.shadowColor);
        title.setTextColor(themeManager.secondaryColor);
        // getNavigationIcon has an icon to return only after setDisplayHomeAsUpEnabled(true).
        // SRC_ATOP paints secondaryColor over the icon's own pixels and keeps its shape.
        toolbar.getNavigationIcon().setColorFilter(new PorterDuffColorFilter(themeManager.secondaryColor, PorterDuff.Mode.SRC_ATOP));
        getWindow().setStatusBarColor(themeManager.primaryDarkColor);
        findViewById(R.id.share).setOnClickListener(new InviteFriendsClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
