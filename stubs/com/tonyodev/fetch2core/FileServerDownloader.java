// Part of the Fetch replacement: FileServerDownloader; the replacement has no file-server
// downloads.
package com.tonyodev.fetch2core;

public interface FileServerDownloader {
}
