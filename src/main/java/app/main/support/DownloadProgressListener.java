/*
 * Fetch listener tied to one DownloadUpdateFragment and target file. While the download runs it
 * mirrors the progress into the fragment's bar and percentage text. On completion it starts the
 * install, lets the dialog be cancelled, and switches the fragment to a finished state. In that
 * state the cancel button reads as close and the install button is shown, wired to install the
 * same file again.
 */
package app.main.support;

import android.app.Dialog;
import android.view.View;

import k.m.b.DialogFragment;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.util.List;

public class DownloadProgressListener implements FetchListener {

    public final DownloadUpdateFragment fragment;
    public final File file;

    public DownloadProgressListener(DownloadUpdateFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    /**
     * Only onProgress and onCompleted act on the fragment; all other callbacks are empty.
     */
    @Override
    public void onStarted(Download task, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {

    }

    @Override
    public void onProgress(Download task, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        // The same integer feeds the bar and the label; e.g. 42 sets the bar to 42 and shows
        // "42%", since %% prints a literal percent sign.
        int percentInt = task.getProgress();

        fragment.progressBar.setProgress(percentInt);
        fragment.percentageView.setText(String.format("%s%%", String.valueOf(percentInt)));
    }

    @Override
    public void onError(Download task, Error error, Throwable throwable) {

    }

    @Override
    public void onDownloadBlockUpdated(Download task, DownloadBlock downloadBlock, int totalBlocks) {

    }

    @Override
    public void onAdded(Download task) {

    }

    @Override
    public void onCancelled(Download task) {

    }

    @Override
    public void onDeleted(Download task) {

    }

    @Override
    public void onPaused(Download task) {

    }

    @Override
    public void onRemoved(Download task) {

    }

    @Override
    public void onResumed(Download task) {

    }

    @Override
    public void onWaitingNetwork(Download task) {

    }

    @Override
    public void onCompleted(Download task) {
        // download done: install the file
        DownloadUpdateFragment.installApk(fragment, file);

        // the dialog may be closed now
        DialogFragment dialogFragment = fragment;
        dialogFragment.b0 = true;
        // The Dialog held in f0 can be null, so only a present dialog is made cancelable.
        Dialog dialog = dialogFragment.f0;
        if(dialog != null) {
            dialog.setCancelable(true);
        }

        fragment.cancelButton.setText(fragment.getString(R.string.close));
        fragment.titleView.setText(fragment.getString(R.string.download_completed));
        fragment.installButton.setVisibility(View.VISIBLE);
        // The visible install button lets the user run the install again on the same file, for
        // instance after leaving the first prompt.
        fragment.installButton.setOnClickListener(new DownloadInstallListener(this, file));
    }

    @Override
    public void onQueued(Download task, boolean waitingOnNetwork) {

    }
}
