/*
 * Builds the horizontal row of order views for a LevelBook inside the offers_container of a given
 * scroll view. Each call removes all children, then adds one buy view per bid followed by one sell
 * view per ask, so bids always come before asks. With open set, views slide in from the sides and
 * a ScrollCenterListener is registered for the next global layout.
 */
package app.game.listeners;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.actions.ThemeManager;
import app.main.support.ScrollCenterListener;
import app.ui.common.listener.Selectable;
import app.model.LevelBook;
import app.model.PriceLevel;
import common.util.ViewUtils;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.views.OrderView;

public class OrderListController {
    public final Activity activity;
    public final HorizontalScrollView scrollView;
    public final LinearLayout ordersContainer;
    public final Selectable callback;
    /**
     * Set to true by the constructor and not changed by any method here.
     */
    public boolean initialized;

    public OrderListController(Activity activity, HorizontalScrollView horizontalScrollView, Selectable callback) {
        this.activity = activity;
        this.scrollView = horizontalScrollView;
        // Resolved once at construction; both populateOrders and GameOrdersObserver work on this
        // container.
        this.ordersContainer = horizontalScrollView.findViewById(R.id.offers_container);
        this.callback = callback;
        this.initialized = true;
    }

    public final void populateOrders(LevelBook levelBook, boolean open) {
        this.ordersContainer.removeAllViews();
        for (PriceLevel priceLevel : levelBook.bids) {
            OrderView orderView = (OrderView) LayoutInflater.from(this.activity).inflate(
                    R.layout.order_buy, this.ordersContainer, false);
            GradientDrawable background = (GradientDrawable) orderView.getBackground();
            // mutate gives this view its own copy of the drawable state, so changing the stroke
            // does not alter other views inflated from the same background.
            background.mutate();
            background.setStroke(orderView.getContext().getResources().getDimensionPixelSize(R.dimen.border_radius),
                    ThemeManager.INSTANCE.linkColor);
            orderView.setOrder(priceLevel);
            // Bid views get an OrderClickHandler and ask views get an OrderClickListener, each
            // bound to this controller and to its own view.
            orderView.setOnClickListener(new OrderClickHandler(this, orderView));
            if (priceLevel.changed) {
                orderView.highlightVolume();
                priceLevel.changed = false;
            }
            if (open) {
                // Bids start half a screen width to the left and asks half a width to the right;
                // on a display 1080 px wide, that is -540 and +540.
                ViewUtils.slideIn(orderView, -0.5f * ViewUtils.getDisplayMetrics(this.activity).widthPixels,
                        0.0f, 0.0f, 0.0f, 500);
            }
            this.ordersContainer.addView(orderView);
        }
        for (PriceLevel priceLevel : levelBook.asks) {
            OrderView orderView = (OrderView) LayoutInflater.from(this.activity).inflate(
                    R.layout.order_sell, this.ordersContainer, false);
            orderView.setOrder(priceLevel);
            orderView.setOnClickListener(new OrderClickListener(this, orderView));
            if (priceLevel.changed) {
                orderView.highlightVolume();
                priceLevel.changed = false;
            }
            if (open) {
                ViewUtils.slideIn(orderView, 0.5f * ViewUtils.getDisplayMetrics(this.activity).widthPixels,
                        0.0f, 0.0f, 0.0f, 500);
            }
            this.ordersContainer.addView(orderView);
        }
        if (open) {
            Activity activity = this.activity;
            HorizontalScrollView horizontalScrollView = this.scrollView;
            horizontalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ScrollCenterListener(activity, horizontalScrollView));
        }
    }
}
