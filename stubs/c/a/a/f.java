// Part of the Fetch replacement: Fetch (R8 name c.a.a.f), a download queue. b(..) (enqueue) saves
// a request's URL to its file over the configured OkHttp client, on background threads (at most the
// concurrent limit at once), and tells the listeners (a(..), addListener) on the main thread.
// f.a.a_4.a(config) is Fetch.Impl.getInstance(config); close() stops it.
package c.a.a;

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

import c.a.b.m_2;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class f {
    private final g configuration;
    private final OkHttpClient client;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<l_2> listeners = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    f(g configuration) {
        this.configuration = configuration;
        client = configuration.httpDownloader instanceof c.a.c.a
                ? ((c.a.c.a) configuration.httpDownloader).client : new OkHttpClient();
        executor = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit), runnable -> {
            Thread thread = new Thread(runnable, configuration.namespace);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static final class a {
        public static final a a_4 = new a();

        public f a(g configuration) {
            return new f(configuration);
        }
    }

    /** addListener */
    public f a(l_2 listener) {
        listeners.add(listener);
        return this;
    }

    /** enqueue(request, onEnqueued, onError) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public f b(r_2 request, m_2 onEnqueued, m_2 onError) {
        if (closed) {
            mainHandler.post(() -> onError.a(e.FETCH_INSTANCE_IS_CLOSED));
            return this;
        }
        b download = new b(request);
        mainHandler.post(() -> {
            for (l_2 listener : listeners) {
                listener.g(download);
                listener.y(download, false);
            }
            onEnqueued.a(request);
        });
        executor.execute(() -> run(download));
        return this;
    }

    private void run(b download) {
        configuration.logger.d("Downloading " + download.request.url);
        Call call = client.newCall(new okhttp3.Request.Builder().url(download.request.url).build());
        calls.add(call);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                notifyError(download, e.REQUEST_NOT_SUCCESSFUL, null);
                return;
            }
            File file = new File(download.request.file);
            if (download.request.enqueueAction == d.REPLACE_EXISTING && file.exists()) {
                file.delete();
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            download.total = body.contentLength();
            post(listener -> listener.a(download, Collections.emptyList(), 1));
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
            post(listener -> listener.x(download));
        } catch (IOException exception) {
            if (!closed) {
                notifyError(download, e.UNKNOWN, exception);
            }
        } finally {
            calls.remove(call);
        }
    }

    private void reportProgress(b download, long elapsedMillis) {
        long bytesPerSecond = elapsedMillis > 0 ? download.downloaded * 1000 / elapsedMillis : 0;
        long eta = bytesPerSecond > 0 && download.total > 0
                ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
        post(listener -> listener.b(download, eta, bytesPerSecond));
    }

    private void notifyError(b download, e error, Throwable throwable) {
        configuration.logger.d("Download failed: " + error);
        post(listener -> listener.c(download, error, throwable));
    }

    private void post(java.util.function.Consumer<l_2> event) {
        mainHandler.post(() -> {
            if (!closed) {
                for (l_2 listener : listeners) {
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
