// Stands for DrawerBuilder's click listener of sticky footer items (R8 name c.k.c.e): selects the
// item's view, tells the item click listener and closes the drawer unless it consumed the click.
package c.k.c;

import android.view.View;

public class e implements View.OnClickListener {
    private final h builder;

    public e(h builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        c.k.c.l.i.a item = (c.k.c.l.i.a) view.getTag();
        if (item.isSelectable()) {
            builder.B.T();
            view.setActivated(true);
            view.setSelected(true);
        }
        boolean consumed = builder.K != null && builder.K.E(view, -1, item);
        if (!consumed) {
            builder.closeDrawer();
        }
    }
}
