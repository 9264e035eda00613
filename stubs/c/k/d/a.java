// Stand-in for a minified holder into which the build merged static helpers of several libraries;
// of them only the Fetch downloader's temp-folder helper (G) is still called. It does that small job
// itself (Fetch is a stand-in here).
package c.k.d;

import android.content.Context;

import java.io.File;

public final class a {
    private a() {
    }

    /** the folder the downloader keeps its partial files in */
    public static String G(Context context) {
        return new File(context.getFilesDir(), "fetch_temp").getAbsolutePath();
    }
}
