/*
 * Handles the server reply to a buy order placed from a BuySellFragment. The amount and price are
 * fixed when the callback is built, so the logged buy_nuggets event reports the values the order
 * was sent with.
 */
package app.game.listeners;

import com.gallelix.nuggetgameandroid.main.BuySellFragment;

import api.ApiResult;
import api.ResultCallback;
import common.util.ViewUtils;

import java.math.BigDecimal;

public final class BuyResultCallback implements ResultCallback {
    public final BuySellFragment fragment;
    public final BigDecimal amount;
    public final BigDecimal price;

    public BuyResultCallback(BuySellFragment buySellFragment, BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        this.fragment = buySellFragment;
        this.amount = bigDecimal;
        this.price = bigDecimal2;
    }

    @Override
    public final void onResult(ApiResult apiResult) {
        BuySellFragment fragment = this.fragment;
        BigDecimal amount = this.amount;
        BigDecimal price = this.price;
        // The reply arrives after the request, when the fragment may already be detached; without
        // this check getActivity() could return null.
        if (fragment.isAdded()) {
            if (apiResult.status == ApiResult.Status.SUCCESS) {
                fragment.logOrderEvent("buy_nuggets", amount, price);
                fragment.showOrderPlacedToast();
            } else {
                // On failure the button is enabled again for another try, while success leaves it
                // as it is. A dialog appears only for an error on a request that was not canceled,
                // so canceled requests end silently.
                fragment.buyButton.setEnabled(true);
                if (apiResult.error != null && !apiResult.request.isCanceled()) {
                    ViewUtils.showInfoDialog(fragment.getActivity(), apiResult.errorInfo.message);
                }
            }
        }
    }
}
