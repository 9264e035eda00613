// Stands for com.mikepenz.materialdrawer.model.DividerDrawerItem (R8 name c.k.c.l.g).
package c.k.c.l;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;

public class g extends DividerDrawerItem implements c.k.c.l.i.a<DividerDrawerItem, DividerDrawerItem.ViewHolder> {
}
