// Stands for DrawerBuilder's toolbar navigation listener (R8 name c.k.c.b): opens or closes the
// drawer.
package c.k.c;

import android.view.View;

public class b implements View.OnClickListener {
    private final h builder;

    public b(h builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        int gravity = builder.m;
        if (builder.h.isDrawerOpen(gravity)) {
            builder.h.closeDrawer(gravity);
        } else {
            builder.h.openDrawer(gravity);
        }
    }
}
