/*
 * Dialog click handler that checks WRITE_EXTERNAL_STORAGE. If it is missing, it requests the
 * permission with request code 1 and shows nothing else. If it is granted, it creates a
 * DownloadUpdateFragment for the given AccountInfo and passes it on with the tag
 * "DownloadUpdateFragment".
 */
package app.main.support;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.model.AccountInfo;

import com.gallelix.nuggetgameandroid.utils.DownloadUpdateFragment;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final k.b.c.g activity;
    public final AccountInfo downloadInfo;

    public PermissionRequestListener(k.b.c.g activity, AccountInfo downloadInfo) {
        this.activity = activity;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as missing.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // storage permission missing: request it first
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            // Activities that implement the validator check request code 1 before the request is
            // sent; the grant result later arrives at the activity with that same code.
            if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                activity.validateRequestPermissionsRequestCode(1);
            }
            activity.requestPermissions(permissions, 1);
        } else {
            DownloadUpdateFragment.newInstance(downloadInfo).H0(activity.s(), "DownloadUpdateFragment");
        }
    }
}
