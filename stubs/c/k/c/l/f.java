// Stands for com.mikepenz.materialdrawer.model.ContainerDrawerItem (R8 name c.k.c.l.f) and its
// Position (f.b): the code sets its view (f_3), height (e), divider (h) and position (g) as fields.
package c.k.c.l;

import android.view.View;

import com.mikepenz.materialdrawer.holder.DimenHolder;
import com.mikepenz.materialdrawer.model.ContainerDrawerItem;

public class f extends ContainerDrawerItem implements c.k.c.l.i.a<ContainerDrawerItem, ContainerDrawerItem.ViewHolder> {
    public View f_3;
    public DimenHolder e;
    public boolean h = true;
    public b g = b.TOP;

    public enum b {
        TOP, BOTTOM, NONE
    }

    @Override
    public void handOn() {
        withView(f_3);
        withHeight(e);
        withDivider(h);
        withViewPosition(Position.valueOf(g.name()));
    }
}
