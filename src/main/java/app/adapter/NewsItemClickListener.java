/*
 * Routes a tap on a news row to the adapter's clickListener, through its onItemLongClick method,
 * with the record at the holder's current position; -1 (no bound row) is ignored.
 */
package app.adapter;

import android.view.View;

public class NewsItemClickListener implements View.OnClickListener {
   public final NewsAdapter adapter;
   public final NewsAdapter.NewsViewHolder holder;

   public NewsItemClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      int position = this.holder.getAdapterPosition();
      if (position != -1) {
         NewsAdapter adapter = this.adapter;
         adapter.clickListener.onItemLongClick(view, adapter.items.get(position), position);
      }
   }
}
