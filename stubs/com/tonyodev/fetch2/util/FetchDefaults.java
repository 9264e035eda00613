// Part of the Fetch replacement: FetchDefaults, the default downloader, global network type, file
// server downloader and priority sort.
package com.tonyodev.fetch2.util;

import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FileServerDownloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import okhttp3.OkHttpClient;

public final class FetchDefaults {
    /**
     * Unlike the Fetch library, whose default downloader is HttpUrlConnectionDownloader, this stub
     * defaults to an OkHttpDownloader around a new OkHttpClient.
     */
    private static final Downloader<?, ?> defaultDownloader = new OkHttpDownloader(new OkHttpClient());
    private static final NetworkType defaultGlobalNetworkType = NetworkType.ALL;
    private static final FileServerDownloader defaultFileServerDownloader = new FileServerDownloader() {
    };
    private static final PrioritySort defaultPrioritySort = PrioritySort.ASC;

    private FetchDefaults() {
    }

    public static Downloader<?, ?> getDefaultDownloader() {
        return defaultDownloader;
    }

    public static NetworkType getDefaultGlobalNetworkType() {
        return defaultGlobalNetworkType;
    }

    public static FileServerDownloader getDefaultFileServerDownloader() {
        return defaultFileServerDownloader;
    }

    public static PrioritySort getDefaultPrioritySort() {
        return defaultPrioritySort;
    }
}
