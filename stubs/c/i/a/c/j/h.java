// Plain stand-in for com.google.android.gms.tasks.TaskCompletionSource (R8 name c.i.a.c.j.h).
package c.i.a.c.j;

public final class h<T> {
    private boolean complete;
    private T result;

    /** trySetResult(result): false when a result was already set */
    public synchronized boolean b(T value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }
}
