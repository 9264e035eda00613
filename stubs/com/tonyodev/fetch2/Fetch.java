// Part of the Fetch replacement: Fetch, a download queue. enqueue(..) saves a request's URL to its
// file over the configured OkHttp client, on background threads (at most the concurrent limit at
// once), and tells the listeners (addListener) on the main thread. Fetch.Impl.getInstance(config)
// makes one; close() stops it.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs each enqueued request as one plain OkHttp GET on a fixed pool of daemon threads and reports
 * to the listeners through the main-thread handler. Unlike the library, it keeps no database, so
 * nothing is paused, retried or resumed, and each download is reported as a single block.
 */
public class Fetch {
    private final FetchConfiguration configuration;
    private final OkHttpClient client;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        client = configuration.httpDownloader instanceof OkHttpDownloader
                ? ((OkHttpDownloader) configuration.httpDownloader).client : new OkHttpClient();
        executor = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit), runnable -> {
            Thread thread = new Thread(runnable, configuration.namespace);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Fetch enqueue(Request request, Func onEnqueued, Func onError) {
        // A closed instance reports FETCH_INSTANCE_IS_CLOSED to onError here, where the library
        // throws a FetchException.
        if (closed) {
            mainHandler.post(() -> onError.call(Error.FETCH_INSTANCE_IS_CLOSED));
            return this;
        }
        Download download = new Download(request);
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                listener.onAdded(download);
                listener.onQueued(download, false);
            }
            onEnqueued.call(request);
        });
        executor.execute(() -> run(download));
        return this;
    }

    private void run(Download download) {
        configuration.logger.d("Downloading " + download.request.url);
        Call call = client.newCall(new okhttp3.Request.Builder().url(download.request.url).build());
        calls.add(call);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                notifyError(download, Error.REQUEST_NOT_SUCCESSFUL, null);
                return;
            }
            File file = new File(download.request.file);
            // Only REPLACE_EXISTING is acted on. Under the other actions the FileOutputStream
            // still overwrites the file, where the library picks a new file name for
            // INCREMENT_FILE_NAME.
            if (download.request.enqueueAction == EnqueueAction.REPLACE_EXISTING && file.exists()) {
                file.delete();
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            download.total = body.contentLength();
            post(listener -> listener.onStarted(download, Collections.emptyList(), 1));
            long start = System.currentTimeMillis();
            long lastReport = start;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    download.downloaded += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= configuration.progressReportingIntervalMillis) {
                        lastReport = now;
                        reportProgress(download, now - start);
                    }
                }
            }
            if (download.total < 1) {
                download.total = download.downloaded;
            }
            reportProgress(download, System.currentTimeMillis() - start);
            configuration.logger.d("Downloaded " + download.request.file);
            post(listener -> listener.onCompleted(download));
        } catch (IOException exception) {
            if (!closed) {
                notifyError(download, Error.UNKNOWN, exception);
            }
        } finally {
            calls.remove(call);
        }
    }

    private void reportProgress(Download download, long elapsedMillis) {
        long bytesPerSecond = elapsedMillis > 0 ? download.downloaded * 1000 / elapsedMillis : 0;
        long eta = bytesPerSecond > 0 && download.total > 0
                ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
        post(listener -> listener.onProgress(download, eta, bytesPerSecond));
    }

    private void notifyError(Download download, Error error, Throwable throwable) {
        configuration.logger.d("Download failed: " + error);
        post(listener -> listener.onError(download, error, throwable));
    }

    private void post(java.util.function.Consumer<FetchListener> event) {
        mainHandler.post(() -> {
            if (!closed) {
                for (FetchListener listener : listeners) {
                    event.accept(listener);
                }
            }
        });
    }

    public void close() {
        closed = true;
        for (Call call : calls) {
            call.cancel();
        }
        executor.shutdownNow();
        listeners.clear();
    }
}
