/*
 * Updates the game screen when a new LevelBook arrives: first the day's low and high texts, then
 * the row of order views held by the fragment's scrollHelper. An empty row is built from scratch
 * with its opening animation. Otherwise levels are first marked against the previous book kept in
 * lastLevelBook. Existing views are then reused when the bid and ask counts match, or rebuilt
 * without animation when they do not. The book is saved as lastLevelBook at the end for the next
 * comparison.
 */
package app.game.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.main.support.CurrencyFormatter;
import app.model.LevelBook;
import app.model.PriceLevel;
import app.ui.ChartBinding;
import common.util.ViewUtils;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.GameFragment;
import com.gallelix.nuggetgameandroid.views.OrderView;

import java.math.RoundingMode;
import java.util.ArrayList;

public final class GameOrdersObserver implements Observer {
    public final GameFragment gameFragment;

    public GameOrdersObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Object object) {
        GameFragment gameFragment = this.gameFragment;
        LevelBook levelBook = (LevelBook) object;
        TextView todaysLowText = gameFragment.binding.todaysLowText;
        Object[] args = new Object[1];
        CurrencyFormatter formatter = CurrencyFormatter.instance;
        args[0] = formatter.formatDecimalRounded(levelBook.bestAsk, RoundingMode.HALF_UP);
        todaysLowText.setText(gameFragment.getString(R.string.todays_low_s, args));
        gameFragment.binding.todaysHighText.setText(gameFragment.getString(R.string.todays_high_s,
                formatter.formatDecimalRounded(levelBook.bestBid, RoundingMode.HALF_UP)));
        View[] views = new View[2];
        ChartBinding binding = gameFragment.binding;
        views[0] = binding.todaysLowText;
        views[1] = binding.todaysHighText;
        for (int i = 0; i < 2; i++) {
            ViewUtils.scaleView(views[i], 1.1F, 1.0F, 150);
        }
        OrderListController controller = gameFragment.scrollHelper;
        LevelBook previous = gameFragment.lastLevelBook;
        if (controller.ordersContainer.getChildCount() == 0) {
            controller.populateOrders(levelBook, true);
        } else {
            // Marking is skipped when the same instance is posted again; with no earlier book,
            // every level is compared against an empty list.
            if (levelBook != previous) {
                if (previous != null) {
                    levelBook.markChanges(levelBook.bids, previous.bids);
                    levelBook.markChanges(levelBook.asks, previous.asks);
                } else {
                    levelBook.markChanges(levelBook.bids, new ArrayList<>());
                    levelBook.markChanges(levelBook.asks, new ArrayList<>());
                }
            }
            ArrayList<OrderView> bidViews = new ArrayList<>(5);
            ArrayList<OrderView> askViews = new ArrayList<>(5);
            for (int i = 0; i < controller.ordersContainer.getChildCount(); i++) {
                OrderView orderView = (OrderView) controller.ordersContainer.getChildAt(i);
                // Views of type 0 hold bids and views of type 1 hold asks; any other child is left
                // out of both lists.
                if (orderView.getType() == 0) {
                    bidViews.add(orderView);
                } else if (orderView.getType() == 1) {
                    askViews.add(orderView);
                }
            }
            // Reuse the existing views when the number of levels is unchanged
            if (levelBook.bids.size() == bidViews.size() && levelBook.asks.size() == askViews.size()) {
                // Views are matched to levels by index. For example, five bids and five bid views
                // update in place, while a sixth bid makes the counts differ and forces a rebuild.
                for (int i = 0; i < levelBook.bids.size(); i++) {
                    PriceLevel priceLevel = levelBook.bids.get(i);
                    bidViews.get(i).setOrder(priceLevel);
                    if (priceLevel.changed) {
                        bidViews.get(i).highlightVolume();
                        // Clearing the flag after highlighting stops the next update from
                        // highlighting this level again unless markChanges sets the flag anew.
                        priceLevel.changed = false;
                    }
                }
                for (int i = 0; i < levelBook.asks.size(); i++) {
                    PriceLevel priceLevel = levelBook.asks.get(i);
                    askViews.get(i).setOrder(priceLevel);
                    if (priceLevel.changed) {
                        askViews.get(i).highlightVolume();
                        priceLevel.changed = false;
                    }
                }
            } else {
                // open is false here, so the rebuilt views skip the slide-in and no
                // ScrollCenterListener is added.
                controller.populateOrders(levelBook, false);
            }
        }
        gameFragment.lastLevelBook = levelBook;
    }
}
