/*
 * Forwards a tap on a reminder row to the adapter's clickListener, with the item at the holder's
 * current position.
 */
package app.adapter;

import android.view.View;

import app.adapter.model.ReminderItem;

public final class AlertItemClickListener implements View.OnClickListener {
   public final ReminderAdapter adapter;
   public final ReminderAdapter.ReminderHolder holder;

   public AlertItemClickListener(ReminderAdapter adapter, ReminderAdapter.ReminderHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // The position is read at tap time, so a moved row reports its current index; -1 (unbound)
      // is ignored.
      int position = this.holder.getAdapterPosition();
      if (position != -1) {
         ReminderItem item = this.adapter.items.get(position);
         this.adapter.clickListener.onItemClick(view, item, position);
      }
   }
}
