// Stands for DrawerBuilder's click listener of sticky footer items (R8 name c.k.c.e): selects the
// item's view, tells the item click listener and closes the drawer unless it consumed the click.
package c.k.c;

import android.view.View;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class e implements View.OnClickListener {
    private final h builder;

    public e(h builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        IDrawerItem item = (IDrawerItem) view.getTag();
        if (item.isSelectable()) {
            builder.B.deselect();
            view.setActivated(true);
            view.setSelected(true);
        }
        boolean consumed = builder.K != null && builder.K.onItemClick(view, -1, item);
        if (!consumed) {
            builder.closeDrawer();
        }
    }
}
