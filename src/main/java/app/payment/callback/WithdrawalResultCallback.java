/*
 * Handles the API result for the withdrawal screen. A successful result's data is loaded as a URL
 * in the web view with a bearer Authorization header, and any other status closes the activity.
 */
package app.payment.callback;

import api.ApiResult;
import api.ResultCallback;

import com.gallelix.nuggetgameandroid.payment.WithdrawalActivity;
import com.gallelix.nuggetgameandroid.rest.LopocaAPI;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawalResultCallback implements ResultCallback {

    public final WithdrawalActivity activity;

    public WithdrawalResultCallback(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResult result) {
        WithdrawalActivity activity = this.activity;
        if (activity.isDestroyed()) {
            return;
        }
        if(result.status == ApiResult.ResultStatus.SUCCESS) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Authorization", LopocaAPI.getBearerAuthorization());

            // The header map is built on each call, so the token is read when the page loads.
            // result.data must be a String for this cast.
            activity.binding.webView.loadUrl((String) result.data, extraHeaders);
        } else {
            activity.finish();
        }
    }
}
