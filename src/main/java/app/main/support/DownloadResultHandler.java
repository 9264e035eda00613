package app.main.support;

/**
 * Shared stateless instance; a() drops any value handed to it.
 */
public final class DownloadResultHandler implements c.a.b.m_2 {

    public static final DownloadResultHandler instance = new DownloadResultHandler();

    @Override
    public final void a(Object o) {
        // the result is ignored
    }
}
