// Stands for DrawerBuilder's drawer listener (R8 name c.k.c.d), used when there is no toggle: the
// builder has no drawer listener to tell.
package c.k.c;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class d implements DrawerLayout.DrawerListener {
    public d(h builder) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
