/*
 * Shows open transactions in a RecyclerView, one row per Candle in items, and the Candle's side
 * picks one of two row layouts. getItemViewType turns the side into a view id. onCreateViewHolder
 * inflates the matching layout and builds a TransactionViewHolder, which applies theme colors to
 * buy rows and attaches a cancel listener. onBindViewHolder then fills the price, expiry,
 * quantity, total and brokerage texts for the row's position.
 */
package app.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ThemeManager;
import app.model.Candle;
import app.transactions.OpenTransactionsHolder;
import app.main.support.CurrencyFormatter;

import com.gallelix.nuggetgameandroid.R;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OpenTransactionAdapter extends RecyclerView.Adapter<OpenTransactionAdapter.TransactionViewHolder> {
    public OpenTransactionsHolder presenter;
    /**
     * Rows in display order; RecyclerView positions index straight into this list, so the adapter
     * must be notified after any change to it.
     */
    public List<Candle> items;
    
    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, priceView;
        public TextView expiryView, quantityView, totalView, brokerageView;
        public Button cancelButton;
        public LinearLayout quantityAndTotalLayout;
        /**
         * A weak reference, so a holder kept in the view pool does not by itself keep the adapter
         * reachable.
         */
        public WeakReference<OpenTransactionAdapter> adapterRef;
        /**
         * Set again on every bind, so code holding this holder sees the Candle the row shows now,
         * not the one it first showed.
         */
        public Candle transaction;
        
        public TransactionViewHolder(View itemView, OpenTransactionAdapter adapter) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.priceView = itemView.findViewById(R.id.price);
            this.expiryView = itemView.findViewById(R.id.expiry_date);
            this.quantityView = itemView.findViewById(R.id.quantity);
            this.totalView = itemView.findViewById(R.id.total);
            this.brokerageView = itemView.findViewById(R.id.brokerage);
            this.cancelButton = itemView.findViewById(R.id.cancel);
            this.quantityAndTotalLayout = itemView.findViewById(R.id.quantity_and_total);
            // Theme colors are applied only when the inflated root view has the id
            // transaction_buy; other rows keep their layout's own colors.
            int id = itemView.getId();
            if (id == R.id.transaction_buy) {
                this.titleView.setBackgroundColor(ThemeManager.INSTANCE.linkColor);
                this.titleView.setTextColor(ThemeManager.INSTANCE.dividerColor);
                this.priceView.setTextColor(ThemeManager.INSTANCE.linkColor);
                
                this.quantityAndTotalLayout.setBackgroundColor(ThemeManager.INSTANCE.highlightColor);
                this.cancelButton.setBackgroundColor(ThemeManager.INSTANCE.highlightColor);
                // The cast requires the row background to be a GradientDrawable. mutate gives this
                // view its own drawable state, so the stroke change does not spread to other rows
                // sharing the same drawable.
                GradientDrawable bg = (GradientDrawable) itemView.getBackground();
                bg.mutate();
                bg.setStroke(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.border_radius_double),
                        ThemeManager.INSTANCE.linkColor);
            }
            
            adapterRef = new WeakReference<>(adapter);
            // One listener per holder, given the holder and its row view; it is not rebuilt when
            // the holder is bound to another item.
            this.cancelButton.setOnClickListener(new CancelOfferClickListener(this, itemView));
        }
    }

    public OpenTransactionAdapter(OpenTransactionsHolder presenter) {
        this.presenter = presenter;
        items = new ArrayList<>(1);
    }

    @Override
    public long getItemId(int position) {
        // Uses the transaction id as the item id for the row at this position.
        return this.items.get(position).id;
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        switch (items.get(position).side) {
            case BUY:
                return R.id.transaction_buy;
            case SELL:
                return R.id.transaction_sell;
            default:
                return 0;
        }
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransactionViewHolder viewHolder = null;
        switch (viewType) {
            case R.id.transaction_buy:
                viewHolder = new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_open_buy, parent, false), this);
                break;
            case R.id.transaction_sell:
                viewHolder = new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_open_sell, parent, false), this);
                break;
            default:
                throw new RuntimeException("transaction type not supported");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder viewHolder, int position) {
        Candle transaction = items.get(position);
        viewHolder.transaction = transaction;

        // Candle fields carry the transaction data: open is the price, high the quantity, close
        // the net, volume the total and low the brokerage.
        viewHolder.priceView.setText(CurrencyFormatter.instance.formatDecimal(transaction.open));

        Date time = new Date(transaction.time);
        // getBestDateTimePattern arranges each skeleton in the default locale's field order and
        // separators; the date and the time then go on two lines.
        CharSequence date = DateFormat.format(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"), time);
        CharSequence timeAsString = DateFormat.format(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "HH:mm:ss"), time);
        viewHolder.expiryView.setText(String.format("%s\n%s", date, timeAsString));

        // Quantity uses plain locale number formatting with grouping, not the currency format used
        // for price, total and brokerage; for example 1234.5 shows as 1,234.5 in an English
        // locale.
        viewHolder.quantityView.setText(viewHolder.itemView.getContext().getString(R.string.quantity_s,
                NumberFormat.getNumberInstance().format(transaction.high)));

        viewHolder.totalView.setText(viewHolder.itemView.getContext().getString(R.string.total_s,
                CurrencyFormatter.instance.formatDecimal(transaction.volume)));

        viewHolder.brokerageView.setText(viewHolder.itemView.getContext().getString(R.string.brokerage_s,
                CurrencyFormatter.instance.formatDecimal(transaction.low)));
    }

}
