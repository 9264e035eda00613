/*
 * Handles the API result for the deposit screen. On success it loads the returned URL into the
 * activity's web view with a bearer Authorization header. Any other status closes the activity.
 */
package app.payment.callback;

import api.ApiResult;
import api.ResultCallback;

import com.gallelix.nuggetgameandroid.payment.DepositActivity;
import com.gallelix.nuggetgameandroid.rest.LopocaAPI;

import java.util.HashMap;
import java.util.Map;

public final class DepositResultCallback implements ResultCallback {

    public final DepositActivity activity;

    public DepositResultCallback(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ApiResult result) {
        DepositActivity activity = this.activity;
        // Results that arrive after the activity is destroyed are dropped without touching its
        // views.
        if (activity.isDestroyed()) {
            return;
        }
        if (result.status == ApiResult.ResultStatus.SUCCESS) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Authorization", LopocaAPI.getBearerAuthorization());

            // result.data must be a String URL, or this cast fails.
            activity.binding.webView.loadUrl((String) result.data, extraHeaders);
        } else {
            activity.finish();
        }
    }
}
