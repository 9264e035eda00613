/*
 * Click handler for the install button: it installs the downloaded APK through
 * DownloadUpdateFragment.installApk, using the fragment held by the progress listener that created
 * it.
 */
package app.main.support;

import android.view.View;

import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

import java.io.File;

public final class DownloadInstallListener implements View.OnClickListener {

    public final DownloadProgressListener downloadListener;
    public final File apkFile;

    public DownloadInstallListener(DownloadProgressListener downloadListener, File apkFile) {
        this.downloadListener = downloadListener;
        this.apkFile = apkFile;
    }

    @Override
    public final void onClick(View view) {
        DownloadUpdateFragment.installApk(downloadListener.fragment, apkFile);
    }
}
