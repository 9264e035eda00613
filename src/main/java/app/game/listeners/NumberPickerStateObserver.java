package app.game.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.model.LevelBook;
import app.model.OrderEntry;
import app.model.OrderRequest;
import app.model.PriceLevel;
import app.ui.common.listener.ItemLongClickListener;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.GameFragment;
import com.gallelix.nuggetgameandroid.views.NumberPickerView;

import java.math.BigDecimal;
import java.util.List;

/**
 * The value strip above the buy and sell tabs. A picker that gets focus (CLICKED) shows the order
 * book's levels as values to pick, prices or quantities, with the marker over that picker; a
 * picked value goes back to the order form as VALUE_SELECTED. HIDE hides the strip.
 */
public final class NumberPickerStateObserver implements Observer, ItemLongClickListener {
    public final GameFragment gameFragment;
    /** The entry the strip shows values for. */
    public OrderEntry shown;

    public NumberPickerStateObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Object t) {
        GameFragment gameFragment = this.gameFragment;
        OrderEntry entry = (OrderEntry) t;
        NumberPickerView picker = gameFragment.numberPicker;
        if (entry.action == OrderEntry.InputAction.HIDE) {
            if (picker != null) {
                picker.setVisibility(View.GONE);
            }
            return;
        }
        LevelBook book = gameFragment.lastLevelBook;
        // Only a focused picker opens the strip, and only once there is a view and an order book.
        if (entry.action != OrderEntry.InputAction.CLICKED || gameFragment.binding == null || book == null) {
            return;
        }
        if (picker == null || picker.getParent() != gameFragment.binding.header) {
            picker = new NumberPickerView(gameFragment.getContext(), null);
            picker.setOrientation(LinearLayout.VERTICAL);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToTop = R.id.tablayout_container;
            gameFragment.binding.header.addView(picker, params);
            gameFragment.numberPicker = picker;
        }
        shown = entry;
        picker.adapter.presenter = this;
        // Bids then asks, as the ladder shows them; the value being edited is marked.
        List<OrderRequest> items = picker.adapter.items;
        items.clear();
        boolean price = entry.editField == OrderEntry.EditField.PRICE;
        addLevels(items, book.bids, OrderEntry.Side.BUY, price, entry.amount);
        addLevels(items, book.asks, OrderEntry.Side.SELL, price, entry.amount);
        picker.adapter.notifyDataSetChanged();
        picker.setVisibility(View.VISIBLE);
        picker.triangleView.setX(entry.position - picker.triangleView.getWidth() / 2.0F);
        picker.recyclerView.smoothScrollToPosition(picker.adapter.nearestIndex(entry.amount));
    }

    private static void addLevels(List<OrderRequest> items, List<PriceLevel> levels, OrderEntry.Side side,
                                  boolean price, BigDecimal current) {
        for (PriceLevel level : levels) {
            // A level's price, or its quantity (high).
            BigDecimal amount = price ? level.price : level.high;
            items.add(new OrderRequest(amount, side, price, current != null && amount.compareTo(current) == 0));
        }
    }

    @Override
    public final void onItemLongClick(View view, Object item, int position) {
        OrderEntry entry = this.shown;
        OrderRequest request = (OrderRequest) item;
        this.gameFragment.gameViewModel.orderEntry.setValue(new OrderEntry(entry.side, entry.editField, request.amount,
                OrderEntry.InputAction.VALUE_SELECTED));
    }
}
