/*
 * Lists OrderRequest amounts as tappable text cells for choosing how much to buy or sell. Each
 * holder gets one click listener when it is created, and onBindViewHolder picks the text format
 * and colors from the request's flags and side. nearestIndex finds the cell whose amount is
 * closest to a given value.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ThemeManager;
import app.model.OrderRequest;
import app.main.support.CurrencyFormatter;
import app.ui.common.listener.ItemLongClickListener;

import com.gallelix.nuggetgameandroid.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for picking amounts to buy or sell.
 */
public class ValuePickerAdapter extends RecyclerView.Adapter<ValuePickerAdapter.ValueViewHolder> {
    public List<OrderRequest> items;
    public ItemLongClickListener presenter;

    public static class ValueViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ValueViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    public ValuePickerAdapter() {
        items = new ArrayList<>(1);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ValuePickerAdapter.ValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_value_picker, parent, false);

        ValuePickerAdapter.ValueViewHolder viewHolder = new ValueViewHolder(view);
        // The listener is built once per holder with this adapter and the holder, and is not
        // rebuilt on rebind.
        UnitItemClickListener clickListener = new UnitItemClickListener(this, viewHolder);
        viewHolder.textView.setOnClickListener(clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ValuePickerAdapter.ValueViewHolder viewHolder, int position) {
        final OrderRequest request = items.get(position);

        // Filled requests show the amount in currency format; others show it as a plain locale
        // number.
        if (request.filled) {
            viewHolder.textView.setText(CurrencyFormatter.instance.formatDecimal(request.amount));
        } else {
            viewHolder.textView.setText(NumberFormat.getNumberInstance().format(request.amount));
        }

        // A cancelled request gets the yellow style whatever its side. A side other than BUY or
        // SELL sets no style, so the reused view keeps whatever it had.
        if (request.cancelled) {
            viewHolder.textView.setTextColor(Color.BLACK);
            viewHolder.textView.setBackgroundResource(R.drawable.rc_button_yellow);
        } else {
            switch (request.side) {
                case BUY:
                    viewHolder.textView.setTextColor(ThemeManager.INSTANCE.dividerColor);
                    viewHolder.textView.setBackgroundResource(ThemeManager.INSTANCE.buttonBackground);
                    break;
                case SELL:
                    viewHolder.textView.setTextColor(Color.WHITE);
                    viewHolder.textView.setBackgroundResource(R.drawable.rc_button_gray);
                    break;
            }
        }
    }

    public int nearestIndex(BigDecimal amount) {
        // An empty list gives 0, and a null amount gives the middle index, for example 2 for four
        // items.
        int index = items.size()/2; // defaults to the middle item

        if (amount != null) {
            BigDecimal delta = new BigDecimal("9999999");
            for (int i = 0; i < items.size(); i++) {
                BigDecimal current = items.get(i).amount;
                BigDecimal diff = amount.subtract(current).abs();

                // Only a strictly smaller difference moves the index, so on a tie the earlier item
                // wins, and items 9999999 or more away never replace the middle default. Example:
                // amounts 10, 20, 30, 40 and amount 25 give differences 15, 5, 5, 15, so the
                // result is 1.
                if (diff.compareTo(delta) == -1) {
                    delta = diff;
                    index = i;
                }
            }
        }

        return index;
    }
}
