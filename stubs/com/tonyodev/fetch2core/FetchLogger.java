// Part of the Fetch replacement: FetchLogger, its tag and whether it logs.
package com.tonyodev.fetch2core;

import android.util.Log;

public class FetchLogger {
    private boolean enabled;
    public String tag;

    public FetchLogger(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void d(String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
