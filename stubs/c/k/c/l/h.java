// Stands for com.mikepenz.materialdrawer.model.PrimaryDrawerItem (R8 name c.k.c.l.h): the code sets
// its identifier (a_4), selectable flag (c_4), icon tinting (g) and typeface (h) as fields; s, t
// and u are withIcon(res), withName(res) and withName(text).
package c.k.c.l;

import android.graphics.Typeface;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

public class h extends PrimaryDrawerItem implements c.k.c.l.i.a<PrimaryDrawerItem, com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem.ViewHolder> {
    public long a_4 = -1L;
    public boolean c_4 = true;
    public boolean g;
    public Typeface h;

    public h s(int iconRes) {
        withIcon(iconRes);
        return this;
    }

    public h t(int nameRes) {
        withName(nameRes);
        return this;
    }

    public h u(String name) {
        withName(name);
        return this;
    }

    @Override
    public void handOn() {
        withIdentifier(a_4);
        withSelectable(c_4);
        withIconTintingEnabled(g);
        withTypeface(h);
    }
}
