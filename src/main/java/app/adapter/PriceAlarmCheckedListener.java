/*
 * Relays a price-alarm switch toggle to the adapter's checkedListener with the row's item, the new
 * checked state and the position, reaching the adapter through the holder's weak reference.
 */
package app.adapter;

import android.view.View;
import android.widget.CompoundButton;

public final class PriceAlarmCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final PriceAlarmAdapter.PriceAlarmViewHolder holder;
   public final View view;

   public PriceAlarmCheckedListener(PriceAlarmAdapter.PriceAlarmViewHolder holder, View view) {
      this.holder = holder;
      this.view = view;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int position = this.holder.getAdapterPosition();
      // Skips the toggle when the holder has no bound position (-1) or the adapter has been
      // collected.
      if (position != -1) {
         PriceAlarmAdapter adapter = this.holder.adapterRef.get();
         if (adapter != null) {
            adapter.checkedListener.onItemAction(this.view, adapter.items.get(position), isChecked, position);
         }
      }
   }
}
