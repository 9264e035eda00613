// Part of the Fetch replacement: FetchCoreUtils, of which the code calls getFileTempDir, the folder
// the downloader keeps its partial files in.
package com.tonyodev.fetch2core;

import android.content.Context;

import java.io.File;

public final class FetchCoreUtils {
    private FetchCoreUtils() {
    }

    public static String getFileTempDir(Context context) {
        return new File(context.getFilesDir(), "fetch_temp").getAbsolutePath();
    }
}
