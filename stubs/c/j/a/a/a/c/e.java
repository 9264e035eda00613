// Stands for com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
// with its private mWrapperAdapter open to the code: the wrapper adapter, set once the manager
// wraps an adapter.
package c.j.a.a.a.c;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public class e extends RecyclerViewExpandableItemManager {
    public d mWrapperAdapter;

    public e(Parcelable savedState) {
        super(savedState);
    }

    @Override
    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter wrapped = super.createWrappedAdapter(adapter);
        mWrapperAdapter = new d(this);
        return wrapped;
    }
}
