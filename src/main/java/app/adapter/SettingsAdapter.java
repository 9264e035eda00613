/*
 * Shows a settings screen as a RecyclerView of ListItem rows, choosing one of four holder kinds
 * from each item's type: group header, plain text, checkbox or switch. Every created holder gets a
 * ReminderItemClickListener, which hands clicks to the item's value picker. Checkbox and switch
 * holders wrap that listener so that a click first flips the item's selected flag and rebinds the
 * row. Holders reach the adapter through a weak reference, and the items list is the shared state
 * that binding and clicks both read by position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ThemeManager;
import app.adapter.model.ListItem;
import app.util.Helpers;

import com.gallelix.nuggetgameandroid.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter {
    /**
     * Text row plus a checkbox that mirrors the item's selected flag.
     */
    public static class CheckBoxHolder extends TextHolder {
        public CheckBox checkBox;

        @Override
        public void bind(ListItem item) {
            super.bind(item);
            this.checkBox.setChecked(item.selected);
        }

        public CheckBoxHolder(View view, SettingsAdapter adapter) {
            super(view, adapter);
            this.checkBox = view.findViewById(R.id.checkbox);
        }

        /**
         * A click flips the item's selected flag, then rebinds the row so the checkbox shows the
         * new state, then forwards to the given listener, which therefore sees the flipped value.
         * Clicks on a holder without a position, or after the adapter was collected, are dropped,
         * listener included.
         */
        @Override
        public void setItemClickListener(final View.OnClickListener listener) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = CheckBoxHolder.this.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        SettingsAdapter adapter = CheckBoxHolder.this.adapterRef.get();
                        if (adapter != null) {
                            // XOR with true inverts the flag: true becomes false and false becomes
                            // true.
                            adapter.items.get(position).selected ^= true;
                            adapter.notifyItemChanged(position);
                            listener.onClick(v);
                        }
                    }
                }
            });
        }
    }

    public static class HeaderHolder extends BaseSettingHolder {
        public TextView headerView;

        @Override
        public void bind(ListItem item) {
            this.headerView.setText(item.title);
        }

        public HeaderHolder(View view, SettingsAdapter adapter) {
            super(view, adapter);
            this.headerView = view.findViewById(R.id.header);
            // The header colour comes from the theme's accent colour once, when the holder is
            // created.
            this.headerView.setTextColor(ThemeManager.INSTANCE.accentColor);
        }

        @Override
        public void setItemClickListener(View.OnClickListener listener) {
            this.itemView.setOnClickListener(listener);
        }
    }

    public static class SwitchHolder extends TextHolder {
        public SwitchCompat switchView;

        @Override
        public void bind(ListItem item) {
            super.bind(item);
            this.switchView.setChecked(item.selected);
        }

        public SwitchHolder(View view, SettingsAdapter adapter) {
            super(view, adapter);
            this.switchView = view.findViewById(R.id.switch_enabled);
            this.switchView.setTrackResource(ThemeManager.INSTANCE.switchTrackDrawable);
        }

        /**
         * Same flip, rebind and forward order as CheckBoxHolder, here driving the switch state.
         */
        @Override
        public void setItemClickListener(final View.OnClickListener listener) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = SwitchHolder.this.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        SettingsAdapter adapter = SwitchHolder.this.adapterRef.get();
                        if (adapter != null) {
                            adapter.items.get(position).selected ^= true;
                            adapter.notifyItemChanged(position);
                            listener.onClick(v);
                        }
                    }
                }
            });
        }
    }

    /**
     * Base for the four row holders: bind fills the views from a ListItem, and
     * setItemClickListener decides how a click reaches the given listener.
     */
    public abstract static class BaseSettingHolder extends RecyclerView.ViewHolder {
        public WeakReference<SettingsAdapter> adapterRef;

        public abstract void bind(ListItem listItem);

        public abstract void setItemClickListener(View.OnClickListener onClickListener);

        public BaseSettingHolder(View view, SettingsAdapter adapter) {
            super(view);
            this.adapterRef = new WeakReference<>(adapter);
        }
    }

    public static class TextHolder extends BaseSettingHolder {
        public View borderView;
        public TextView subtitleView;
        public TextView titleView;

        @Override
        public void bind(ListItem item) {
            this.titleView.setText(item.title);
            // The subtitle is GONE when absent, so it takes no space; the border is INVISIBLE
            // instead, keeping its space, and shows only on items flagged header.
            if (item.subtitle != null) {
                this.subtitleView.setVisibility(View.VISIBLE);
                this.subtitleView.setText(item.subtitle);
            } else {
                this.subtitleView.setVisibility(View.GONE);
            }
            if (item.header) {
                this.borderView.setVisibility(View.VISIBLE);
            } else {
                this.borderView.setVisibility(View.INVISIBLE);
            }
        }

        public TextHolder(View view, SettingsAdapter adapter) {
            super(view, adapter);
            this.titleView = view.findViewById(R.id.title);
            this.subtitleView = view.findViewById(R.id.subtitle);
            this.borderView = view.findViewById(R.id.border);
        }

        @Override
        public void setItemClickListener(final View.OnClickListener listener) {
            this.itemView.setOnClickListener(listener);
        }
    }

    public ArrayList<ListItem> items = new ArrayList<>(0);

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the item's type, turned back into a holder kind in
        // onCreateViewHolder.
        return this.items.get(position).type.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseSettingHolder) holder).bind(this.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseSettingHolder holder;
        View view;
        // Ordinals 0 to 3 map to the header, text, checkbox and switch layouts, so ItemType must
        // keep that order; any other ordinal leaves holder null.
        switch (ListItem.ItemType.values()[viewType].ordinal()) {
            case 0:
                view = Helpers.inflate(parent, R.layout.item_setting_group_header, parent, false);
                holder = new HeaderHolder(view, this);
                break;
            case 1:
                view = Helpers.inflate(parent, R.layout.item_setting_text, parent, false);
                holder = new TextHolder(view, this);
                break;
            case 2:
                view = Helpers.inflate(parent, R.layout.item_setting_checkbox, parent, false);
                holder = new CheckBoxHolder(view, this);
                break;
            case 3:
                view = Helpers.inflate(parent, R.layout.item_setting_switch, parent, false);
                holder = new SwitchHolder(view, this);
                break;
            default:
                holder = null;
                break;
        }
        // One listener per holder; it looks the item up by the holder's current position at click
        // time, so it still finds the right item after rows move.
        holder.setItemClickListener(new ReminderItemClickListener(this, holder));
        return holder;
    }
}
