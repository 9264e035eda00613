/*
 * Handles a download that a WebView in NewsArticleFragment starts by passing its URL to an
 * ACTION_VIEW intent, so another app handles it; user agent, disposition, MIME type and length are
 * ignored.
 */
package app.news.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;

import com.gallelix.nuggetgameandroid.news.NewsArticleFragment;

public final class NewsDownloadListener implements DownloadListener {
    public final NewsArticleFragment fragment;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Fragment fragment = this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        // If no activity can view the URL, startActivity throws ActivityNotFoundException.
        fragment.startActivity(intent, null);
    }

    public NewsDownloadListener(NewsArticleFragment fragment) {
        this.fragment = fragment;
    }
}
