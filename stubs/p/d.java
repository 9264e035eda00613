// Stands for okhttp3.Cache (R8 name p.d): holds the real cache that the client builder hands on.
package p;

import java.io.File;

public final class d {
    public final okhttp3.Cache cache;

    public d(File directory, long maxSize) {
        cache = new okhttp3.Cache(directory, maxSize);
    }
}
