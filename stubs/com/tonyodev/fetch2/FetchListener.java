// Part of the Fetch replacement: FetchListener, told of each download's events on the main thread.
package com.tonyodev.fetch2;

import java.util.List;

import com.tonyodev.fetch2core.DownloadBlock;

/**
 * The stub Fetch calls only onAdded, onQueued, onStarted, onProgress, onError and onCompleted.
 */
public interface FetchListener {
    void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onError(Download download, Error error, Throwable throwable);

    void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks);

    void onAdded(Download download);

    void onCancelled(Download download);

    void onDeleted(Download download);

    void onPaused(Download download);

    void onRemoved(Download download);

    void onResumed(Download download);

    void onWaitingNetwork(Download download);

    void onCompleted(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);
}
