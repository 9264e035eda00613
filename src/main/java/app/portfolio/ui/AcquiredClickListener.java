/*
 * Click handler for the subscription badge row: it opens NuggetMasterAcquiredActivity for the user
 * captured at bind time, passing false as the third argument.
 */
package app.portfolio.ui;

import android.view.View;

import app.model.User;

import com.gallelix.nuggetgameandroid.global.NuggetMasterAcquiredActivity;
import com.gallelix.nuggetgameandroid.portfolio.PortfolioFragment;

public final class AcquiredClickListener implements View.OnClickListener {

    public final PortfolioFragment fragment;
    /**
     * Holds the snapshot's user as passed in by PortfolioStateBinder.
     */
    public final User bonus;

    public AcquiredClickListener(PortfolioFragment fragment, User bonus) {
        this.fragment = fragment;
        this.bonus = bonus;
    }

    @Override
    public final void onClick(View v) {
        NuggetMasterAcquiredActivity.start(this.fragment.getContext(), this.bonus, false);
    }
}
