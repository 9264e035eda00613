/*
 * Forwards a long press on a price-alarm row to the adapter's longClickListener, with that row's
 * AlarmItem and position.
 */
package app.adapter;

import android.view.View;

import app.adapter.model.AlarmItem;

public final class PriceAlarmLongClickListener implements View.OnLongClickListener {
   public final PriceAlarmAdapter adapter;
   public final PriceAlarmAdapter.PriceAlarmViewHolder holder;

   public PriceAlarmLongClickListener(PriceAlarmAdapter adapter, PriceAlarmAdapter.PriceAlarmViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final boolean onLongClick(View view) {
      int position = this.holder.getAdapterPosition();
      // True consumes the long press; false, when the position is -1, leaves the event unhandled
      // so the view's default handling applies.
      boolean handled;
      if (position != -1) {
         AlarmItem item = this.adapter.items.get(position);
         this.adapter.longClickListener.onItemLongClick(view, item, position);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
