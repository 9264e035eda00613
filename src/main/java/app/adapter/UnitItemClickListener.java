/*
 * Sends a tap on a value-picker row to the adapter's presenter, through onItemLongClick, with the
 * item at the holder's current position; taps on an unbound holder (-1) are ignored.
 */
package app.adapter;

import android.view.View;

public final class UnitItemClickListener implements View.OnClickListener {
   public final ValuePickerAdapter adapter;
   public final ValuePickerAdapter.ValueViewHolder holder;

   public UnitItemClickListener(ValuePickerAdapter adapter, ValuePickerAdapter.ValueViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int position = this.holder.getAdapterPosition();
      if (position != -1) {
         this.adapter.presenter.onItemLongClick(view, this.adapter.items.get(position), position);
      }
   }
}
