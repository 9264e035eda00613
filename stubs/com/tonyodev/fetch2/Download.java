// Part of the Fetch replacement (Fetch2 is not served by Maven Central): Download, one request's
// transfer; getProgress() is the percentage done (-1 while unknown).
package com.tonyodev.fetch2;

public class Download {
    public final Request request;
    volatile long downloaded;
    volatile long total = -1;

    Download(Request request) {
        this.request = request;
    }

    public int getProgress() {
        if (total < 1) {
            return -1;
        }
        if (downloaded >= total) {
            return 100;
        }
        return (int) (downloaded * 100 / total);
    }
}
