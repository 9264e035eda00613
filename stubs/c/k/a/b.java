// Stands for com.mikepenz.fastadapter.FastAdapter (R8 name c.k.a.b), the drawer's adapter. The code
// writes its click listeners (k, l) and its selection's allow-deselection flag (i.b) directly:
// the listeners are handed on by the ones registered here, the flag when i.n(..) selects.
package c.k.a;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.listeners.OnLongClickListener;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

@SuppressWarnings({"rawtypes", "unchecked"})
public class b extends FastAdapter<IDrawerItem> {
    public final Selection i = new Selection();
    public OnClickListener<IDrawerItem> k;
    public OnLongClickListener<IDrawerItem> l;

    public b(ItemAdapter... adapters) {
        for (int index = 0; index < adapters.length; index++) {
            addAdapter(index, adapters[index]);
        }
        withSelectable(true);
        withMultiSelect(false);
        withOnClickListener((view, adapter, item, position) -> k != null && k.onClick(view, adapter, item, position));
        withOnLongClickListener((view, adapter, item, position) -> l != null && l.onLongClick(view, adapter, item, position));
    }

    /** The selection: b is allowDeselection, n(..) is select(position, fireEvent, considerSelectableFlag). */
    public final class Selection {
        public boolean b = true;

        public void n(int position, boolean fireEvent, boolean considerSelectableFlag) {
            withAllowDeselection(b);
            select(position, fireEvent, considerSelectableFlag);
        }
    }
}
