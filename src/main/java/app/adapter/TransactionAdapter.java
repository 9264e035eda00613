/*
 * Shows transactions as an expandable list using the advrecyclerview library: each transaction is
 * one group row with exactly one child row of details. Group and child holders get click listeners
 * when they are created. Group ids combine the transaction id with its side, so buy and sell
 * entries stay distinct. The constructor stores the layout manager and expandable item manager it
 * is given, and getGroupPosition uses the item manager to turn a flat list position into a group
 * index.
 */
package app.adapter;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.OrderEntry;
import app.model.Transaction;
import app.main.support.CurrencyFormatter;
import app.util.Helpers;

import com.gallelix.nuggetgameandroid.R;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    public static class ChildHolder extends RecyclerView.ViewHolder {
        public TextView brokerageView;
        public TextView idView;
        public TextView timeView;
        public TextView typeView;

        public ChildHolder(View view) {
            super(view);
            this.timeView = view.findViewById(R.id.time);
            this.typeView = view.findViewById(R.id.type);
            this.idView = view.findViewById(R.id.id);
            this.brokerageView = view.findViewById(R.id.brokerage);
        }
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        public WeakReference<TransactionAdapter> adapterRef;
        public TextView dateView;
        public TextView netView;
        public TextView priceView;
        public TextView quantityView;

        public GroupHolder(View view, TransactionAdapter adapter) {
            super(view);
            this.priceView = view.findViewById(R.id.price);
            this.dateView = view.findViewById(R.id.date);
            this.quantityView = view.findViewById(R.id.quantity);
            this.netView = view.findViewById(R.id.net);
            this.adapterRef = new WeakReference<>(adapter);
        }
    }

    public c.j.a.a.a.c.e expandableItemManager;
    public LinearLayoutManager layoutManager;
    public List<Transaction> items;

    @Override
    public int getGroupCount() {
        return this.items.size();
    }

    /**
     * A null mWrapperAdapter gives -1L instead of a lookup for this position.
     */
    public int getGroupPosition(int position) {
        c.j.a.a.a.c.d state = this.expandableItemManager.mWrapperAdapter;
        // getPackedPositionGroup takes the group index out of the packed expandable position
        // returned by the translator.
        return RecyclerViewExpandableItemManager.getPackedPositionGroup(state == null ? -1L : state.mPositionTranslator.getExpandablePosition(position));
    }

    @Override
    public int getChildCount(int position) {
        // Exactly one detail child per group, whatever the position.
        return 1;
    }

    @Override
    public int getGroupItemViewType(int position) {
        return 0;
    }

    @Override
    public long getGroupId(int position) {
        Transaction transaction = this.items.get(position);
        // Appends a digit to the decimal id: 0 for BUY, 1 for any other side. Example: id 42 gives
        // 420 as a buy and 421 as a sell. An id large enough that the extra digit passes
        // Long.MAX_VALUE makes parseLong throw NumberFormatException.
        String id = String.valueOf(transaction.id);
        if (transaction.type == OrderEntry.Side.BUY) {
            return Long.parseLong(Helpers.concat(id, "0"));
        }
        return Long.parseLong(Helpers.concat(id, "1"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflate(parent, R.layout.item_transaction_group, parent, false);
        GroupHolder holder = new GroupHolder(view, this);
        // Group row clicks go to an ExpandableGroupClickListener bound to this adapter and holder.
        view.setOnClickListener(new ExpandableGroupClickListener(this, holder));
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflate(parent, R.layout.item_transaction_child, parent, false);
        ChildHolder holder = new ChildHolder(view);
        // Child rows get their own ExpandableItemClickListener, created once per holder.
        view.setOnClickListener(new ExpandableItemClickListener(this, holder));
        return holder;
    }

    /**
     * The group row shows date, price, quantity and net; the parser keeps the price in amount, the
     * quantity in fee and the net in total.
     */
    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        GroupHolder groupHolder = (GroupHolder) holder;
        Transaction transaction = this.items.get(position);
        // The date uses the locale's best day-month-year pattern, formatted from the transaction
        // timestamp.
        groupHolder.dateView.setText(DateFormat.format(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"), transaction.timestamp));
        groupHolder.priceView.setText(CurrencyFormatter.instance.formatDecimal(transaction.amount));
        groupHolder.quantityView.setText(NumberFormat.getNumberInstance().format(transaction.fee));
        groupHolder.netView.setText(CurrencyFormatter.instance.formatDecimal(transaction.total));
    }

    /**
     * The child row shows time, side, id and brokerage (kept in tax).
     */
    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, int childPosition, int viewType) {
        ChildHolder childHolder = (ChildHolder) holder;
        Transaction transaction = this.items.get(position);
        // Time of day with seconds, taken from the same timestamp as the group date.
        childHolder.timeView.setText(DateFormat.format(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "HH:mm:ss"), transaction.timestamp));
        // BUY shows the buy string; every other side shows sell.
        childHolder.typeView.setText(transaction.type == OrderEntry.Side.BUY ? R.string.buy : R.string.sell);
        childHolder.idView.setText(String.valueOf(transaction.id));
        // Brokerage is formatted as currency and inserted into the brokerage string.
        childHolder.brokerageView.setText(childHolder.itemView.getContext().getString(R.string.brokerage_s,
                CurrencyFormatter.instance.formatDecimal(transaction.tax)));
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int position, int x, int y, boolean expand) {
        TransactionAdapter.GroupHolder groupHolder = (TransactionAdapter.GroupHolder) holder;
        // Returning false tells the item manager not to expand or collapse the group from this
        // touch by itself.
        return false;
    }

    @Override
    public int getChildItemViewType(int position, int childPosition) {
        return 0;
    }

    @Override
    public long getChildId(int position, int childPosition) {
        // Every child id is 0; each group has only one child.
        return 0L;
    }

    public TransactionAdapter(LinearLayoutManager layoutManager, c.j.a.a.a.c.e expander) {
        this.layoutManager = layoutManager;
        this.expandableItemManager = expander;
        // The list starts empty; the capacity of 1 only sizes the backing array.
        this.items = new ArrayList<>(1);
    }
}
