package app.main.support;

import com.tonyodev.fetch2core.Func;

/**
 * Shared stateless instance; call() drops any value handed to it.
 */
public final class DownloadResultHandler implements Func {

    public static final DownloadResultHandler instance = new DownloadResultHandler();

    @Override
    public final void call(Object o) {
        // the result is ignored
    }
}
