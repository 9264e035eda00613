/*
 * Forwards a long press on a reminder row to the adapter's longClickListener, with that row's item
 * and position.
 */
package app.adapter;

import android.view.View;

import app.adapter.model.ReminderItem;

public final class AlertItemLongClickListener implements View.OnLongClickListener {
   public final ReminderAdapter adapter;
   public final ReminderAdapter.ReminderHolder holder;

   public AlertItemLongClickListener(ReminderAdapter adapter, ReminderAdapter.ReminderHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final boolean onLongClick(View view) {
      int position = this.holder.getAdapterPosition();
      if (position != -1) {
         ReminderItem item = this.adapter.items.get(position);
         this.adapter.longClickListener.onItemLongClick(view, item, position);
      }
      // Returns true even when the position is -1, so every long press is consumed and no click
      // follows it.
      return true;
   }
}
