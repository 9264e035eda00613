// Stands for com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableRecyclerViewWrapperAdapter
// (package-private in the library): handed on to its manager's public calls. collapseGroup and
// expandGroup take (group, fromUser, payload) as the wrapper's own do;
// mPositionTranslator.getExpandablePosition(flatPosition) is the packed expandable position.
package c.j.a.a.a.c;

public class d {
    private final e manager;
    public final Positions mPositionTranslator;

    d(e manager) {
        this.manager = manager;
        mPositionTranslator = new Positions();
    }

    public boolean collapseGroup(int groupPosition, boolean fromUser, Object payload) {
        return manager.collapseGroup(groupPosition, payload);
    }

    public boolean expandGroup(int groupPosition, boolean fromUser, Object payload) {
        return manager.expandGroup(groupPosition, payload);
    }

    public final class Positions {
        public long getExpandablePosition(int flatPosition) {
            return manager.getExpandablePosition(flatPosition);
        }
    }
}
