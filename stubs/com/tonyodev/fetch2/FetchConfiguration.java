// Part of the Fetch replacement: FetchConfiguration, built by the code with all its arguments; the
// replacement uses the namespace, the concurrent limit, the progress interval, the HTTP downloader
// and the logger, and ignores the rest.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.DefaultStorageResolver;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchLogger;
import com.tonyodev.fetch2core.FileServerDownloader;

public class FetchConfiguration {
    public final Context appContext;
    public final String namespace;
    public final int concurrentLimit;
    public final long progressReportingIntervalMillis;
    public final Downloader<?, ?> httpDownloader;
    public final FetchLogger logger;

    public FetchConfiguration(Context appContext, String namespace, int concurrentLimit,
            long progressReportingIntervalMillis, boolean loggingEnabled, Downloader<?, ?> httpDownloader,
            NetworkType globalNetworkType, FetchLogger logger, boolean autoStart, boolean retryOnNetworkGain,
            FileServerDownloader fileServerDownloader, boolean hashCheckingEnabled, boolean fileExistChecksEnabled,
            DefaultStorageResolver storageResolver, Object notificationManager, Object databaseManager,
            Object backgroundHandler, PrioritySort prioritySort, String internetCheckUrl,
            long activeDownloadsCheckInterval, boolean createFileOnEnqueue, int maxAutoRetryAttempts,
            Object preAllocateFileOnCreation) {
        this.appContext = appContext;
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressReportingIntervalMillis = progressReportingIntervalMillis;
        this.httpDownloader = httpDownloader;
        this.logger = logger;
        logger.setEnabled(loggingEnabled);
    }
}
