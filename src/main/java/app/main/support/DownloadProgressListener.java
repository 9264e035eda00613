package app.main.support;

import android.app.Dialog;
import android.view.View;

import k.m.b.DialogFragment;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

import java.io.File;
import java.util.List;

public class DownloadProgressListener implements c.a.a.l_2 {

    public final DownloadUpdateFragment fragment;
    public final File file;

    public DownloadProgressListener(DownloadUpdateFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    /**
     * Only b and x act on the fragment; all other callbacks are empty.
     */
    @Override
    public void a(c.a.a.b task, List<? extends c.a.b.c_2> toDownload, int totalBlocks) {

    }

    @Override
    public void b(c.a.a.b task, long blockNr, long downloadedBytes) {
        int percentInt = task.C();

        fragment.progressBar.setProgress(percentInt);
        // Shows the same integer followed by a percent sign, e.g. 42 becomes "42%".
        fragment.percentageView.setText(String.format("%s%%", String.valueOf(percentInt)));
    }

    @Override
    public void c(c.a.a.b task, c.a.a.e cause, Throwable fallbackCause) {

    }

    @Override
    public void d(c.a.a.b task, c.a.b.c_2 block, int totalBlocks) {

    }

    @Override
    public void g(c.a.a.b task) {

    }

    @Override
    public void i(c.a.a.b task) {

    }

    @Override
    public void l(c.a.a.b task) {

    }

    @Override
    public void m(c.a.a.b task) {

    }

    @Override
    public void o(c.a.a.b task) {

    }

    @Override
    public void q(c.a.a.b task) {

    }

    @Override
    public void u(c.a.a.b task) {

    }

    @Override
    public void x(c.a.a.b task) {
        // download done: install the file
        DownloadUpdateFragment.installApk(fragment, file);

        // the dialog may be closed now
        DialogFragment dialogFragment = fragment;
        dialogFragment.b0 = true;
        Dialog dialog = dialogFragment.f0;
        // f0 may be null, so cancelability is set only on a dialog that exists.
        if(dialog != null) {
            dialog.setCancelable(true);
        }

        fragment.cancelButton.setText(fragment.getString(R.string.close));
        fragment.titleView.setText(fragment.getString(R.string.download_completed));
        fragment.installButton.setVisibility(View.VISIBLE);
        fragment.installButton.setOnClickListener(new DownloadInstallListener(this, file));
    }

    @Override
    public void y(c.a.a.b task, boolean running) {

    }
}
