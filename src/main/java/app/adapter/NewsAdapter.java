/*
 * Shows Record news entries as rows with a title, a short description and a day-month date, using
 * one view type and one layout. Each holder's container forwards taps through
 * NewsItemClickListener to the clickListener given at construction, which receives the record and
 * its position. Callers fill items directly; the adapter itself never adds to it.
 */
package app.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.listener.ItemLongClickListener;
import app.model.Record;

import com.gallelix.nuggetgameandroid.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NewsAdapter extends RecyclerView.Adapter {
   public ItemLongClickListener clickListener;
   public ArrayList<Record> items;

   public NewsAdapter(ItemLongClickListener clickListener) {
      this.clickListener = clickListener;
      // Starts empty with room for one entry, so getItemCount is 0 until items is filled.
      this.items = new ArrayList<>(1);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public long getItemId(int position) {
      return this.items.get(position).id;
   }

   @Override
   public int getItemViewType(int position) {
      return 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      NewsAdapter.NewsViewHolder holder = (NewsAdapter.NewsViewHolder)viewHolder;
      Record record = this.items.get(position);
      holder.titleText.setText(record.title);
      // reference holds epoch milliseconds, and the "dd MM" skeleton lets the locale choose the
      // order and separators of day and month. A null reference clears the date, so a recycled
      // holder never keeps the previous record's date.
      if (record.reference != null) {
         String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM");
         holder.dateText.setText(DateFormat.format(pattern, new Date(record.reference.longValue())));
      } else {
         holder.dateText.setText((CharSequence)null);
      }

      holder.shortText.setText(record.description);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      NewsAdapter.NewsViewHolder holder = new NewsAdapter.NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
      // One listener is created per holder, and it looks up the position only when tapped, so
      // rebinding needs no new listener.
      NewsItemClickListener listener = new NewsItemClickListener(this, holder);
      holder.container.setOnClickListener(listener);
      return holder;
   }

   public static class NewsViewHolder extends RecyclerView.ViewHolder {
      public LinearLayout container;
      public TextView dateText;
      public TextView shortText;
      public TextView titleText;

      public NewsViewHolder(View view) {
         super(view);
         this.container = view.findViewById(R.id.container);
         this.titleText = view.findViewById(R.id.title);
         this.dateText = view.findViewById(R.id.date);
         this.shortText = view.findViewById(R.id.shortText);
      }
   }
}
