package app.main.support;

import app.c.d.c.ApiResult;
import app.c.d.c.ResultCallback;

/**
 * Shared stateless callback; a() ignores every ApiResult it gets.
 */
public final class NotificationClickListener implements ResultCallback {

    public static final NotificationClickListener instance = new NotificationClickListener();

    @Override
    public final void a(ApiResult result) {
        // the result is ignored
    }
}
