// Part of the Fetch replacement: EnqueueAction (R8 name c.a.a.d), what enqueueing does with a file
// that already exists.
package c.a.a;

public enum d {
    REPLACE_EXISTING, INCREMENT_FILE_NAME, DO_NOT_ENQUEUE_IF_EXISTING, UPDATE_ACCORDINGLY
}
