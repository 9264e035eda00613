/*
 * Relays a reminder row's switch toggle to the adapter's toggleListener, along with the row's item
 * and current position, and reaches the adapter through the holder's weak reference.
 */
package app.adapter;

import android.view.View;
import android.widget.CompoundButton;

public final class AlertItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final ReminderAdapter.ReminderHolder holder;
   public final View view;

   public AlertItemCheckedListener(ReminderAdapter.ReminderHolder holder, View view) {
      this.holder = holder;
      this.view = view;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int position = this.holder.getAdapterPosition();
      // Position -1 means the holder is not bound to a row, and a cleared reference means the
      // adapter is gone; either case drops the toggle.
      if (position != -1) {
         ReminderAdapter adapter = this.holder.adapterRef.get();
         if (adapter != null) {
            adapter.toggleListener.onItemAction(this.view, adapter.items.get(position), isChecked, position);
         }
      }
   }
}
