// Part of the Fetch replacement: DefaultStorageResolver (R8 name c.a.b.b), the context and the
// temporary folder; the replacement writes each download to its request's file.
package c.a.b;

import android.content.Context;

public class b {
    public final Context context;
    public final String tempDir;

    public b(Context context, String tempDir) {
        this.context = context;
        this.tempDir = tempDir;
    }
}
