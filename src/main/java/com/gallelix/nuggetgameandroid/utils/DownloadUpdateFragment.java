/*
 * A dialog that downloads the app update APK with the Fetch library and then hands the file to the
 * system installer. newInstance puts the version into the arguments, and Q reads it back. T builds
 * the progress UI, sets up Fetch on the app's shared OkHttp client and queues the download.
 * Progress and completion go to DownloadProgressListener, which is given the target file;
 * installApk then launches the installer for that file. V closes the Fetch instance that T opened.
 */
package com.gallelix.nuggetgameandroid.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import k.m.b.DialogFragment;

import app.main.support.DownloadEventLogger;
import app.main.support.DownloadProgressListener;
import app.main.support.DownloadResultHandler;
import app.main.support.OpenWebsiteListener;
import app.main.support.RetryDownloadListener;
import app.model.AccountInfo;

import com.gallelix.nuggetgameandroid.R;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.util.FetchDefaults;
import com.tonyodev.fetch2core.DefaultStorageResolver;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchCoreUtils;
import com.tonyodev.fetch2core.FetchLogger;
import com.tonyodev.fetch2core.FileServerDownloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import java.io.File;
import java.util.Objects;

import k.m.b.q_2;

import api.ApiClient;

import okhttp3.OkHttpClient;


public class DownloadUpdateFragment extends DialogFragment {

    /**
     * Passed to the transaction in H0 as the container id.
     */
    public static final int DEFAULT_ID = 0;

    public TextView titleView;
    public ProgressBar progressBar;
    public TextView percentageView;
    public Button installButton;
    public Button cancelButton;
    public Button problemsButton;

    public Fetch fetcher;

    /**
     * Its number field is used as the download URL in T.
     */
    public AccountInfo appVersion;

    public static DownloadUpdateFragment newInstance(AccountInfo appVersion) {
        DownloadUpdateFragment fragment = new DownloadUpdateFragment();
        Bundle args = new Bundle();
        // The key must match the one read in Q.
        args.putParcelable("extra_app_version", appVersion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog E0(Bundle savedInstanceState) {
        // requestFeature must run before the window gets any content, which is why it is called
        // here, before the dialog is returned.
        Dialog dialog = new Dialog(requireContext(), a0);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void H0(q_2 manager, String tag) {
        // Any exception from building or committing the transaction is printed and swallowed, so
        // in that case the dialog is simply not shown.
        try {
            k.m.b.a transaction = new k.m.b.a(manager);
            transaction.f(DEFAULT_ID, this, tag, 1);
            transaction.k();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        b0 = false;
        Dialog dialog = this.f0;
        if (dialog != null) {
            // A dialog that cannot be cancelled is not dismissed by back or by a touch outside it;
            // leaving goes through the dialog's buttons.
            dialog.setCancelable(false);
        }

        // Read from the arguments that newInstance set; without them, appVersion stays null and T
        // fails when it builds the request.
        appVersion = f_3.getParcelable("extra_app_version");
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_download_progress, container, false);
        titleView = rootView.findViewById(R.id.title);
        progressBar = rootView.findViewById(R.id.progressbar);
        percentageView = rootView.findViewById(R.id.percentage);
        installButton = rootView.findViewById(R.id.install);
        cancelButton = rootView.findViewById(R.id.cancel);
        problemsButton = rootView.findViewById(R.id.problems);

        //init listeners
        installButton.setVisibility(View.GONE);
        // The install button is hidden when the view is built, and the title shows the downloading
        // text.
        titleView.setText(getString(R.string.downloading_update));
        cancelButton.setOnClickListener(new RetryDownloadListener(this));
        problemsButton.setOnClickListener(new OpenWebsiteListener(this));

        // Fetch configuration
        Context context = getContext();
        Context appContext = context.getApplicationContext();
        Downloader<?, ?> defaultDownloader = FetchDefaults.getDefaultDownloader();
        NetworkType defaultNetworkType = FetchDefaults.getDefaultGlobalNetworkType();
        FetchLogger logger = new FetchLogger(false, "fetch2");
        FileServerDownloader defaultFileServerDownloader = FetchDefaults.getDefaultFileServerDownloader();
        String tempDir = FetchCoreUtils.getFileTempDir(appContext);
        DefaultStorageResolver storageResolver = new DefaultStorageResolver(appContext, tempDir);
        PrioritySort defaultPrioritySort = FetchDefaults.getDefaultPrioritySort();
        OkHttpClient client = ApiClient.getInstance().client;
        OkHttpDownloader httpDownloader = new OkHttpDownloader(client);
        // The logger was just created with the tag fetch2, so the check below always replaces that
        // tag with the namespace.
        logger.setEnabled(true);
        //use the namespace as tag when the logger still has the default one
        if (Objects.equals(logger.tag, "fetch2")) {
            logger.tag = "LibGlobalFetchLib";
        }
        // The configuration uses the same namespace as the logger tag, and plugs in the OkHttp
        // downloader, logger, storage resolver and default file-server downloader and sort built
        // above.
        FetchConfiguration fetchConfiguration = new FetchConfiguration(appContext, "LibGlobalFetchLib", 1, 2000L, true, httpDownloader,
            defaultNetworkType, logger, true, true, defaultFileServerDownloader, false, true, storageResolver, null,
            null, null, defaultPrioritySort, null, 300000L, true, -1, null);
        // Fetch instance
        fetcher = Fetch.Impl.getInstance(fetchConfiguration);
        // The app-specific external downloads folder is used, with an updates subfolder created
        // when missing.
        File externalUpdateDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File externalNuggetDir = new File(externalUpdateDir, "updates");
        if (!externalNuggetDir.exists()) {
            externalNuggetDir.mkdirs();
        }
        File loadedFile = new File(externalNuggetDir, "NuggetGame.apk");
        // REPLACE_EXISTING makes a new enqueue for the same URL and file replace any earlier
        // request, so reopening the dialog starts the download again.
        Request request = new Request(appVersion.number, loadedFile.getAbsolutePath());
        request.setPriority(Priority.HIGH);
        request.setEnqueueAction(EnqueueAction.REPLACE_EXISTING);

        // The listener is added before enqueue so that it receives events from the start of the
        // download.
        fetcher.addListener(new DownloadProgressListener(this, loadedFile));
        // The two singletons receive the outcome of the enqueue call itself, not the download's
        // progress.
        fetcher.enqueue(request, DownloadResultHandler.instance, DownloadEventLogger.instance);

        return rootView;
    }

    @Override
    public void V() {
        // Each T call opens a Fetch instance, and it is closed here along with the view.
        fetcher.close();
        super.V();
    }

    public static void installApk(DownloadUpdateFragment fragment, File savedApk) {
        try {
            // From Android N on, the APK is shared through the FileProvider authority as a content
            // URI with a read grant; the file must lie under a path that provider exposes. Older
            // versions pass a file URI with the APK MIME type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(fragment.getActivity(), "com.gallelix.nuggetgameandroid.provider", savedApk);
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                intent.setData(fileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.getActivity().startActivity(intent);
            } else {
                Uri fileUri = Uri.fromFile(savedApk);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.getActivity().startActivity(intent);
            }
        } catch (Exception ex) {
            // Any failure while building or starting the intent shows the install-problems message
            // instead of crashing.
            common.util.ViewUtils.showInfoDialog(fragment.getActivity(), fragment.getString(R.string.update_install_problems));
        }
    }
}
