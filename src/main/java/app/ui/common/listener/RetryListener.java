/*
 * Callback asked to retry, with an int type chosen by the caller.
 */
package app.ui.common.listener;

public interface RetryListener {

    void onRetry(int type);
}
