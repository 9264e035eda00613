// Stands for com.mikepenz.materialdrawer.model.interfaces.IDrawerItem (R8 name c.k.c.l.i.a):
// f() is getIdentifier(), m(..) generateView(context, parent). handOn() passes the fields the code
// set on an item to the real item's setters.
package c.k.c.l.i;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public interface a<T, VH extends RecyclerView.ViewHolder> extends IDrawerItem<T, VH> {
    default long f() {
        return getIdentifier();
    }

    default View m(Context context, ViewGroup parent) {
        handOn();
        return generateView(context, parent);
    }

    default void handOn() {
    }
}
