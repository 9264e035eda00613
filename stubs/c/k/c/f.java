// Stands for DrawerBuilder's item click listener (R8 name c.k.c.f): tells the item click listener
// and closes the drawer unless it consumed the click.
package c.k.c;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class f implements OnClickListener<IDrawerItem> {
    private final h builder;

    public f(h builder) {
        this.builder = builder;
    }

    @Override
    public boolean onClick(View view, IAdapter<IDrawerItem> adapter, IDrawerItem item, int position) {
        boolean consumed = builder.K != null && builder.K.onItemClick(view, position, item);
        if (!consumed) {
            builder.closeDrawer();
        }
        return consumed;
    }
}
