package app.main.support;

import api.ApiResult;
import api.ResultCallback;

/**
 * Shared stateless callback; onResult ignores every ApiResult it gets.
 */
public final class NotificationClickListener implements ResultCallback {

    public static final NotificationClickListener instance = new NotificationClickListener();

    @Override
    public final void onResult(ApiResult result) {
        // the result is ignored
    }
}
