/* Part of the plain stand-in for the chart library: writes the library's messages to the Android
   log. */
package com.ixvevio.core.utility;

import android.util.Log;

public final class IxveVioDebugLogger {
    private static final IxveVioDebugLogger INSTANCE = new IxveVioDebugLogger();
    private static final String TAG = "IxveVio";

    private IxveVioDebugLogger() {
    }

    public static IxveVioDebugLogger instance() {
        return INSTANCE;
    }

    public void handleException(Exception e) {
        Log.e(TAG, "Exception in chart", e);
    }

    public void logError(String tag, String format, Object... args) {
        Log.e(TAG, tag + ": " + String.format(format, args));
    }

    public void writeLine(String tag, String format, Object... args) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, tag + ": " + String.format(format, args));
        }
    }
}
