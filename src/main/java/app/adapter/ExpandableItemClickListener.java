package app.adapter;

import android.view.View;

public final class ExpandableItemClickListener implements View.OnClickListener {
   public final TransactionAdapter adapter;
   public final TransactionAdapter.ChildHolder holder;

   public ExpandableItemClickListener(TransactionAdapter adapter, TransactionAdapter.ChildHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // The holder's result is mapped to a group first, and -1 from that mapping means nothing
      // happens.
      int groupPosition = this.adapter.getGroupPosition(this.holder.getAdapterPosition());
      if (groupPosition != -1) {
         // When isGroupExpanded(groupPosition) is true only collapseGroup runs; otherwise
         // expandGroup runs and scrollToGroup may follow.
         if (this.adapter.expandableItemManager.isGroupExpanded(groupPosition)) {
            c.j.a.a.a.c.d expandableAdapter = this.adapter.expandableItemManager.mWrapperAdapter;
            if (expandableAdapter != null) {
               expandableAdapter.collapseGroup(groupPosition, false, null);
            }
         } else {
            // mWrapperAdapter may be null; expandGroup is then skipped, but the scrollToGroup call
            // below still runs.
            c.j.a.a.a.c.d expandableAdapter = this.adapter.expandableItemManager.mWrapperAdapter;
            if (expandableAdapter != null) {
               expandableAdapter.expandGroup(groupPosition, false, null);
            }
            // scrollToGroup gets the tapped view's height only when this group is at or after the
            // group of the first visible item.
            if (groupPosition >= this.adapter.getGroupPosition(this.adapter.layoutManager.findFirstVisibleItemPosition())) {
               this.adapter.expandableItemManager.scrollToGroup(groupPosition, view.getHeight());
            }
         }
      }
   }
}
