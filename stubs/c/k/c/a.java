// Stands for com.mikepenz.materialdrawer.Drawer (R8 name c.k.c.a): a is its builder; a_2 is
// Drawer.OnDrawerItemClickListener (E is onItemClick).
package c.k.c;

import android.view.View;

public class a {
    public final h a;

    public a(h builder) {
        a = builder;
    }

    public interface a_2 {
        boolean E(View view, int position, c.k.c.l.i.a drawerItem);
    }
}
