/*
 * Binds AlarmItem rows, each wrapping a Wager, to a price-alarm layout showing a formatted amount,
 * a direction arrow, an enabled switch and a replay icon. Three caller-supplied listeners receive
 * row events: clickListener for taps, longClickListener for long presses and checkedListener for
 * switch toggles, each given the item and its current position. Selection only changes the row
 * background, while the active and enabled flags drive colours and replay visibility. items starts
 * as an empty list for the caller to fill.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ThemeManager;
import app.adapter.model.AlarmItem;
import app.main.support.CurrencyFormatter;
import app.ui.common.listener.ItemClickListener;
import app.ui.common.listener.ItemLongClickListener;
import app.ui.common.listener.OnItemActionListener;
import app.model.Wager;

import com.gallelix.nuggetgameandroid.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PriceAlarmAdapter extends RecyclerView.Adapter {
   /**
    * These three must be assigned before rows are toggled, tapped or long-pressed, because the
    * forwarding listeners call them directly.
    */
   public OnItemActionListener checkedListener;
   public ItemClickListener clickListener;
   public ItemLongClickListener longClickListener;
   public List<AlarmItem> items = new ArrayList<>(0);

   public static class PriceAlarmViewHolder extends RecyclerView.ViewHolder {
      public CompoundButton.OnCheckedChangeListener checkedListener;
      public SwitchCompat enabledSwitch;
      /**
       * The checked-change listener reaches the adapter only through this weak reference and drops
       * the toggle once it is cleared.
       */
      public WeakReference<PriceAlarmAdapter> adapterRef;
      public TextView priceText;
      public ImageView replayImage;
      public ImageView signImage;

      public PriceAlarmViewHolder(View view, PriceAlarmAdapter adapter) {
         super(view);
         this.signImage = view.findViewById(R.id.sign);
         this.priceText = view.findViewById(R.id.price);
         this.replayImage = view.findViewById(R.id.replay);
         this.enabledSwitch = view.findViewById(R.id.switch_enabled);
         // The track is set once per holder, so rebinding never reapplies a changed ThemeManager
         // drawable.
         this.enabledSwitch.setTrackResource(ThemeManager.INSTANCE.switchTrackDrawable);
         this.adapterRef = new WeakReference<>(adapter);
         // Built once per holder and reattached on every bind, after the switch state has been
         // restored.
         this.checkedListener = new PriceAlarmCheckedListener(this, view);
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public long getItemId(int position) {
      return this.items.get(position).alarm.id;
   }

   @Override
   public int getItemViewType(int position) {
      return 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      PriceAlarmAdapter.PriceAlarmViewHolder holder = (PriceAlarmAdapter.PriceAlarmViewHolder)viewHolder;
      AlarmItem item = this.items.get(position);
      Wager alarm = item.alarm;
      holder.priceText.setText(CurrencyFormatter.instance.formatDecimal(alarm.amount));
      // detach the listener so restoring the state does not report a change
      holder.enabledSwitch.setOnCheckedChangeListener(null);
      holder.enabledSwitch.setChecked(alarm.active);
      holder.enabledSwitch.setOnCheckedChangeListener(holder.checkedListener);
      if (item.selected) {
         holder.itemView.setBackgroundResource(R.drawable.rc_ripple_white_on_midlight_gray);
      } else {
         holder.itemView.setBackgroundResource(R.drawable.rc_ripple_midlight_gray_on_white);
      }

      // "<" shows the red downward arrow and ">" the green upward arrow; any other label clears
      // the image, so a recycled row never keeps an old arrow.
      switch (alarm.label) {
      case "<":
         common.util.ViewUtils.getRequestManagerForContext(holder.itemView.getContext()).u(R.drawable.ic_arrow_downward_red_24dp).into(holder.signImage);
         break;
      case ">":
         common.util.ViewUtils.getRequestManagerForContext(holder.itemView.getContext()).u(R.drawable.ic_arrow_upward_green_24dp).into(holder.signImage);
         break;
      default:
         holder.signImage.setImageDrawable(null);
      }

      // Every branch sets the text colour, the sign tint and the replay visibility, so recycled
      // rows never keep another alarm's styling. An active alarm gets the fixed text colour and an
      // untinted arrow, while an inactive one is grey throughout.
      if (alarm.active) {
         holder.priceText.setTextColor(-16777216);
         holder.signImage.setColorFilter(null);
         if (alarm.enabled) {
            // The replay icon shows only when alarm.enabled is set; INVISIBLE rather than GONE
            // keeps its space, so the row layout does not shift.
            holder.replayImage.setVisibility(View.VISIBLE);
            holder.replayImage.setColorFilter(ThemeManager.INSTANCE.backgroundColor);
         } else {
            holder.replayImage.setVisibility(View.INVISIBLE);
         }
      } else {
         TextView priceText = holder.priceText;
         Context context = holder.itemView.getContext();
         priceText.setTextColor(context.getColor(R.color.gray));
         int gray = holder.itemView.getContext().getColor(R.color.gray);
         holder.signImage.setColorFilter(gray);
         if (alarm.enabled) {
            holder.replayImage.setVisibility(View.VISIBLE);
            holder.replayImage.setColorFilter(holder.itemView.getContext().getColor(R.color.gray));
         } else {
            holder.replayImage.setVisibility(View.INVISIBLE);
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_alarm, parent, false);
      PriceAlarmAdapter.PriceAlarmViewHolder holder = new PriceAlarmAdapter.PriceAlarmViewHolder(view, this);
      // Both listeners sit on the same root view, since holder.itemView is the inflated view, and
      // each reads the position when its event fires.
      view.setOnClickListener(new PriceAlarmClickListener(this, holder));
      holder.itemView.setOnLongClickListener(new PriceAlarmLongClickListener(this, holder));
      return holder;
   }
}
