/*
 * Forwards a settings row click to the row item's valuePicker as an item long-click, passing the
 * view, the item and its current position. The click is ignored when the item has no picker or the
 * holder is no longer bound to a position.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ReminderItemClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final SettingsAdapter.BaseSettingHolder holder;

    public ReminderItemClickListener(SettingsAdapter adapter, SettingsAdapter.BaseSettingHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = this.holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && (this.adapter.items.get(position).valuePicker) != null) {
            this.adapter.items.get(position).valuePicker.onItemLongClick(v, this.adapter.items.get(position), position);
        }
    }
}
