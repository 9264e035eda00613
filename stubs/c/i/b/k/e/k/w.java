// Plain stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsController (R8
// name c.i.b.k.e.k.w): b_3 is its context, e_3 the user metadata, f_3 the background worker
// that runs the writes (o_2, p_2); the written values are kept here instead of in report files.
package c.i.b.k.e.k;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class w {
    public final Context b_3;
    public final e1 e_3 = new e1();
    public final Worker f_3 = new Worker();
    /** what the writes stored last */
    volatile String writtenUserId;
    volatile Map<String, String> writtenKeys;

    w(Context context) {
        b_3 = context;
    }

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Crashlytics Exception Handler");
            thread.setDaemon(true);
            return thread;
        });

        /** submit(callable) */
        public <T> Future<T> b(Callable<T> callable) {
            return executor.submit(callable);
        }
    }
}
