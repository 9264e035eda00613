package k.p;

/**
 * Stand-in for the minified name of androidx.lifecycle.Lifecycle: its nested enums a (Event) and
 * b (State), whose constants map by name onto the real ones.
 */
public abstract class g {
    public enum a {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    public enum b {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
