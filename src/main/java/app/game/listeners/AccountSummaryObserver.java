/*
 * Shows the two values of a PriceRange in the game screen's account texts. The low value fills
 * benefitText through the accounts_benefit_s format, and the high value fills gamingText through
 * accounts_gaming_s, both formatted by CurrencyFormatter.instance. After both texts change, each
 * view gets the same scaleView call.
 */
package app.game.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.main.support.CurrencyFormatter;
import app.model.PriceRange;
import app.ui.ChartBinding;
import common.util.ViewUtils;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.GameFragment;

public final class AccountSummaryObserver implements Observer {
    public final GameFragment gameFragment;

    public AccountSummaryObserver(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    @Override
    public final void onChanged(Object object) {
        GameFragment gameFragment = this.gameFragment;
        PriceRange range = (PriceRange) object;
        TextView benefitText = gameFragment.binding.benefitText;
        Object[] args = new Object[1];
        CurrencyFormatter formatter = CurrencyFormatter.instance;
        String benefit = formatter.formatDecimal(range.low);
        int i = 0;
        args[0] = benefit;
        benefitText.setText(gameFragment.getString(R.string.accounts_benefit_s, args));
        gameFragment.binding.gamingText.setText(gameFragment.getString(R.string.accounts_gaming_s,
                formatter.formatDecimal(range.high)));
        // Both views get identical scaleView arguments (1.1F, 1.0F, 150), so the two texts animate
        // in step; i was declared above at zero and is used only by this loop.
        View[] views = new View[2];
        ChartBinding binding = gameFragment.binding;
        views[0] = binding.benefitText;
        views[1] = binding.gamingText;
        for (; i < 2; i++) {
            ViewUtils.scaleView(views[i], 1.1F, 1.0F, 150);
        }
    }
}
