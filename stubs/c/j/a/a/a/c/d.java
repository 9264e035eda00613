// Stands for com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableRecyclerViewWrapperAdapter
// (R8 name c.j.a.a.a.c.d), package-private in the library: handed on to its manager's public
// calls. X and Y collapse and expand a group; h is its position translator (h.d(flatPosition) is
// the packed expandable position).
package c.j.a.a.a.c;

public class d {
    private final e manager;
    public final Positions h;

    d(e manager) {
        this.manager = manager;
        h = new Positions();
    }

    public boolean X(int groupPosition, boolean fromUser, Object payload) {
        return manager.collapseGroup(groupPosition, payload);
    }

    public boolean Y(int groupPosition, boolean fromUser, Object payload) {
        return manager.expandGroup(groupPosition, payload);
    }

    public final class Positions {
        public long d(int flatPosition) {
            return manager.getExpandablePosition(flatPosition);
        }
    }
}
