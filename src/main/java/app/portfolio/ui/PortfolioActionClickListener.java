/*
 * Toggles the rank information view on tap: it shows the current market's ranking amount when the
 * view is closed and data exists, and otherwise dismisses it.
 */
package app.portfolio.ui;

import android.view.View;

import app.model.AccountSnapshot;
import app.model.Amount;
import app.model.Market;
import app.ranking.view.RankInformationView;

import com.gallelix.nuggetgameandroid.portfolio.PortfolioFragment;

public final class PortfolioActionClickListener implements View.OnClickListener {

    public final PortfolioFragment fragment;

    public PortfolioActionClickListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RankInformationView layoutHelper = this.fragment.layoutHelper;
        // A null rootView is treated as closed. If closed and the snapshot has market.amountText,
        // it is shown. If closed and the snapshot lacks a market or amount, nothing happens. If
        // closed with no snapshot yet, or already open, it falls through to dismiss.
        if (layoutHelper.rootView == null) {
            AccountSnapshot dataHolder = this.fragment.dataHolder;
            if (dataHolder != null) {
                Market market = dataHolder.market;
                if (market != null) {
                    Amount amount = market.amountText;
                    if (amount != null) {
                        layoutHelper.show(amount);
                        return;
                    }
                }
                return;
            }
        }
        layoutHelper.dismiss();
    }
}
