// Part of the Fetch replacement: DefaultStorageResolver, the context and the temporary folder;
// the replacement writes each download to its request's file.
package com.tonyodev.fetch2core;

import android.content.Context;

public class DefaultStorageResolver {
    public final Context context;
    public final String tempDir;

    public DefaultStorageResolver(Context context, String tempDir) {
        this.context = context;
        this.tempDir = tempDir;
    }
}
