// Stands for DrawerBuilder's ActionBarDrawerToggle (R8 name c.k.c.c_2); the builder has no drawer
// listener to tell, so it is the toggle itself.
package c.k.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 extends k.b.c.c_2 {
    public c_2(h builder, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}
