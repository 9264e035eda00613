// Part of the Fetch replacement: Downloader, what fetches the bytes.
package com.tonyodev.fetch2core;

public interface Downloader<T, R> {
}
