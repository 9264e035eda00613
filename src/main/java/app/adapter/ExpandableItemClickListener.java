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
         // When a(groupPosition) is true only X runs; otherwise Y runs and b may follow.
         if (this.adapter.expandableItemManager.a(groupPosition)) {
            c.j.a.a.a.c.d expandableAdapter = this.adapter.expandableItemManager.c_4;
            if (expandableAdapter != null) {
               expandableAdapter.X(groupPosition, false, null);
            }
         } else {
            // c_4 may be null; Y is then skipped, but the b call below still runs.
            c.j.a.a.a.c.d expandableAdapter = this.adapter.expandableItemManager.c_4;
            if (expandableAdapter != null) {
               expandableAdapter.Y(groupPosition, false, null);
            }
            // b gets the tapped view's height only when this group is at or after the group
            // resolved from r1.
            if (groupPosition >= this.adapter.getGroupPosition(this.adapter.layoutManager.findFirstVisibleItemPosition())) {
               this.adapter.expandableItemManager.b(groupPosition, view.getHeight());
            }
         }
      }
   }
}
