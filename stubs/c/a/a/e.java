// Part of the Fetch replacement: Error (R8 name c.a.a.e), why a download failed.
package c.a.a;

public enum e {
    UNKNOWN, REQUEST_NOT_SUCCESSFUL, CONNECTION_TIMED_OUT, FETCH_INSTANCE_IS_CLOSED
}
