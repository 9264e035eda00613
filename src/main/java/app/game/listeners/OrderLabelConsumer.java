/*
 * Shows each order summary's text in the game fragment's scrolling ticker label. The text is reset
 * only when it differs from the last summary seen, so identical updates do not restart the scroll.
 * The label is selected on every update, which a TextView marquee needs in order to move, and the
 * summary is stored for the next comparison.
 */
package app.game.listeners;

import android.graphics.Paint;

import app.model.OrderSummary;
import com.gallelix.nuggetgameandroid.main.GameFragment;
import androidx.lifecycle.Observer;
import common.util.ViewUtils;

public final class OrderLabelConsumer implements Observer {
    public final GameFragment gameFragment;

    public OrderLabelConsumer(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Object t) {
        boolean newMessage;
        GameFragment gameFragment = this.gameFragment;
        OrderSummary it = (OrderSummary) t;
        OrderSummary oldValue = gameFragment.orderBook;
        if (oldValue == null || !it.text.equals(oldValue.text)) {
            newMessage = true;
        } else {
            newMessage = false;
        }
        if (newMessage) {
            int screenWidth = ViewUtils.getDisplayMetrics(gameFragment.getActivity()).widthPixels;
            Paint labelPaint = gameFragment.binding.tickerLabel.getPaint();
            // Pad the text with leading spaces until it spans the screen width (at most 50 rounds)
            String space = "   ";
            // Padding starts at 3 spaces and adds 5 per round, up to 253 spaces. For example, with
            // 10 px per space on a 1080 px screen, 21 rounds give 108 spaces, which measure 1080
            // px.
            int i = 0;
            while (true) {
                if (i < 50) {
                    float measureText = labelPaint.measureText(space);
                    if (measureText >= ((float) screenWidth)) {
                        break;
                    }
                    space = space + "     ";
                    i++;
                } else {
                    break;
                }
            }
            gameFragment.binding.tickerLabel.setText(String.format("%s%s", space, it.text));
        }
        gameFragment.binding.tickerLabel.setSelected(true);
        gameFragment.orderBook = it;
    }
}
