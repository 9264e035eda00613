package app.game.listeners;

import android.view.View;

import api.ApiResult;
import api.ResultCallback;
import app.model.LabeledCount;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;

/**
 * Rank estimate for the quantity being entered: shows the ribbon of the rank the order would
 * lead to (its trend lower-cased, as the toolbar's rank ribbon reads it).
 */
public final class RankingIconCallback implements ResultCallback {
    public final BuySellFragment fragment;

    public RankingIconCallback(BuySellFragment buySellFragment) {
        this.fragment = buySellFragment;
    }

    @Override
    public final void onResult(ApiResult apiResult) {
        BuySellFragment fragment = this.fragment;
        // A result arriving after detach, or one for a cancelled estimate, is dropped.
        if (!fragment.isAdded() || apiResult.status != ApiResult.Status.SUCCESS) {
            return;
        }
        LabeledCount estimate = (LabeledCount) apiResult.data;
        switch (estimate.label) {
            case "higher":
                fragment.ribbon.setImageResource(R.drawable.ic_ranking_ribbon_up);
                break;
            case "lower":
                fragment.ribbon.setImageResource(R.drawable.ic_ranking_ribbon_down);
                break;
            default:
                fragment.ribbon.setImageResource(R.drawable.ic_ranking_ribbon);
        }
        fragment.ribbon.setVisibility(View.VISIBLE);
    }
}
