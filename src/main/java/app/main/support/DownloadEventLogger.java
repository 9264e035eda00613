package app.main.support;

/**
 * Shared stateless instance whose a() discards whatever it receives.
 */
public final class DownloadEventLogger implements c.a.b.m_2 {

    public static final DownloadEventLogger instance = new DownloadEventLogger();

    @Override
    public final void a(Object o) {
        // the error is ignored
    }
}
