/*
 * Forwards a tap on a price-alarm row to the adapter's clickListener, with the AlarmItem at the
 * holder's current position.
 */
package app.adapter;

import android.view.View;

import app.adapter.model.AlarmItem;

public final class PriceAlarmClickListener implements View.OnClickListener {
   public final PriceAlarmAdapter adapter;
   public final PriceAlarmAdapter.PriceAlarmViewHolder holder;

   public PriceAlarmClickListener(PriceAlarmAdapter adapter, PriceAlarmAdapter.PriceAlarmViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int position = this.holder.getAdapterPosition();
      // -1 means the holder is no longer bound to a row, so the tap is dropped.
      if (position != -1) {
         AlarmItem item = this.adapter.items.get(position);
         this.adapter.clickListener.onItemClick(view, item, position);
      }
   }
}
