package app.game.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.gallelix.nuggetgameandroid.main.MainActivity;

/** The logo in the drawer header: closes the drawer, as back does while it is open. */
public final class LogoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LogoClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View it) {
        c.k.c.h drawerBuilder = this.activity.drawer.a;
        DrawerLayout drawerLayout = drawerBuilder.h;
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerBuilder.m);
        }
    }
}
