// Part of the Fetch replacement: FetchConfiguration (R8 name c.a.a.g), built by the code with all
// its arguments; the replacement uses the namespace, the concurrent limit, the progress interval,
// the HTTP downloader and the logger, and ignores the rest.
package c.a.a;

import android.content.Context;

import c.a.b.b;
import c.a.b.h;
import c.a.b.j;

public class g {
    public final Context appContext;
    public final String namespace;
    public final int concurrentLimit;
    public final long progressReportingIntervalMillis;
    public final c.a.b.e<?, ?> httpDownloader;
    public final h logger;

    public g(Context appContext, String namespace, int concurrentLimit, long progressReportingIntervalMillis,
            boolean loggingEnabled, c.a.b.e<?, ?> httpDownloader, o_2 globalNetworkType, h logger, boolean autoStart,
            boolean retryOnNetworkGain, j fileServerDownloader, boolean hashCheckingEnabled,
            boolean fileExistChecksEnabled, b storageResolver, Object notificationManager, Object databaseManager,
            Object backgroundHandler, q_2 prioritySort, String internetCheckUrl, long activeDownloadsCheckInterval,
            boolean createFileOnEnqueue, int maxAutoRetryAttempts, Object preAllocateFileOnCreation) {
        this.appContext = appContext;
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressReportingIntervalMillis = progressReportingIntervalMillis;
        this.httpDownloader = httpDownloader;
        this.logger = logger;
        logger.f(loggingEnabled);
    }
}
