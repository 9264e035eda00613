// Stands for com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
// (R8 name c.j.a.a.a.c.e): c_4 is its wrapper adapter, set once it wraps an adapter; a(..) is
// isGroupExpanded, b(..) scrollToGroup(group, childItemHeight).
package c.j.a.a.a.c;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public class e extends RecyclerViewExpandableItemManager {
    public d c_4;

    public e(Parcelable savedState) {
        super(savedState);
    }

    @Override
    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter wrapped = super.createWrappedAdapter(adapter);
        c_4 = new d(this);
        return wrapped;
    }

    public boolean a(int groupPosition) {
        return isGroupExpanded(groupPosition);
    }

    public void b(int groupPosition, int childItemHeight) {
        scrollToGroup(groupPosition, childItemHeight);
    }
}
