// Stands for com.mikepenz.materialdrawer.model.ContainerDrawerItem (R8 name c.k.c.l.f) and its
// Position (f.b): the code sets its view (f_3), height (e), divider (h) and position (g) as fields;
// handOn() passes them to the real item's setters (when the item is added or its view made).
package c.k.c.l;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.holder.DimenHolder;
import com.mikepenz.materialdrawer.model.ContainerDrawerItem;

public class f extends ContainerDrawerItem {
    public View f_3;
    public DimenHolder e;
    public boolean h = true;
    public b g = b.TOP;

    public enum b {
        TOP, BOTTOM, NONE
    }

    public void handOn() {
        withView(f_3);
        withHeight(e);
        withDivider(h);
        withViewPosition(Position.valueOf(g.name()));
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        handOn();
        return super.generateView(context, parent);
    }
}
