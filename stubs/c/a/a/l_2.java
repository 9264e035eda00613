// Part of the Fetch replacement: FetchListener (R8 name c.a.a.l_2). a onStarted, b onProgress
// (download, etaMillis, bytesPerSecond), c onError, d onDownloadBlockUpdated, g onAdded,
// i onCancelled, l onDeleted, m onPaused, o onRemoved, q onResumed, u onWaitingNetwork,
// x onCompleted, y onQueued.
package c.a.a;

import java.util.List;

import c.a.b.c_2;

public interface l_2 {
    void a(b download, List<? extends c_2> downloadBlocks, int totalBlocks);

    void b(b download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void c(b download, e error, Throwable throwable);

    void d(b download, c_2 downloadBlock, int totalBlocks);

    void g(b download);

    void i(b download);

    void l(b download);

    void m(b download);

    void o(b download);

    void q(b download);

    void u(b download);

    void x(b download);

    void y(b download, boolean waitingOnNetwork);
}
