// Stands for DrawerBuilder's item long-click listener (R8 name c.k.c.g): the builder has no
// long-click listener, so a long click is not consumed.
package c.k.c;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnLongClickListener;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class g implements OnLongClickListener<IDrawerItem> {
    public g(h builder) {
    }

    @Override
    public boolean onLongClick(View view, IAdapter<IDrawerItem> adapter, IDrawerItem item, int position) {
        return false;
    }
}
