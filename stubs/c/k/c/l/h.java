// Stands for com.mikepenz.materialdrawer.model.PrimaryDrawerItem (R8 name c.k.c.l.h): the code sets
// its identifier (a_4), selectable flag (c_4), icon tinting (g) and typeface (h) as fields; handOn()
// passes them to the real item's setters (when the item is added or its view made).
package c.k.c.l;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

public class h extends PrimaryDrawerItem {
    public long a_4 = -1L;
    public boolean c_4 = true;
    public boolean g;
    public Typeface h;

    public void handOn() {
        withIdentifier(a_4);
        withSelectable(c_4);
        withIconTintingEnabled(g);
        withTypeface(h);
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        handOn();
        return super.generateView(context, parent);
    }
}
