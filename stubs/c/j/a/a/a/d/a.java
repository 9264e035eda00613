// Stands for com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter (R8
// name c.j.a.a.a.d.a): the adapter's methods under the names the code overrides, handed on to the
// real ones: z getGroupCount, g getChildCount, n getGroupId, v getChildId, l and r the group and
// child view types, m and k onCreateGroupViewHolder / onCreateChildViewHolder, x
// onCheckCanExpandOrCollapseGroup.
package c.j.a.a.a.d;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

public abstract class a extends AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    public abstract int z();

    public abstract int g(int groupPosition);

    public abstract long n(int groupPosition);

    public abstract long v(int groupPosition, int childPosition);

    public abstract int l(int groupPosition);

    public abstract int r(int groupPosition, int childPosition);

    public abstract RecyclerView.ViewHolder m(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder k(ViewGroup parent, int viewType);

    public abstract boolean x(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand);

    @Override
    public int getGroupCount() {
        return z();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return g(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return n(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return v(groupPosition, childPosition);
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return l(groupPosition);
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return r(groupPosition, childPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return m(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return k(parent, viewType);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y,
            boolean expand) {
        return x(holder, groupPosition, x, y, expand);
    }
}
