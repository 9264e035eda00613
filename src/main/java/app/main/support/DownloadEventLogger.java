package app.main.support;

import com.tonyodev.fetch2core.Func;

/**
 * Shared stateless instance whose call() discards whatever it receives.
 */
public final class DownloadEventLogger implements Func {

    public static final DownloadEventLogger instance = new DownloadEventLogger();

    @Override
    public final void call(Object o) {
        // the error is ignored
    }
}
