// Part of the Fetch replacement: Error, why a download failed.
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN, REQUEST_NOT_SUCCESSFUL, CONNECTION_TIMED_OUT, FETCH_INSTANCE_IS_CLOSED
}
