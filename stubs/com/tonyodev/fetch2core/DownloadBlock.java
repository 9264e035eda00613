// Part of the Fetch replacement: DownloadBlock; the replacement downloads in one block and reports
// none.
package com.tonyodev.fetch2core;

public class DownloadBlock {
}
