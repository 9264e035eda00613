package com.gallelix.nuggetgameandroid.global;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.actions.AppStore;
import app.actions.DismissActivityListener;
import app.actions.DownloadUpdateCallback;
import app.actions.RetryUpdateListener;

import com.gallelix.nuggetgameandroid.R;

import k.b.c.g;

/**
 * Shown by ApiErrorHandler when the server rejects this app version, with the server's "message".
 * The update button checks for the newest version and offers its download; the other one closes
 * the screen.
 */
public class UpdateRequiredActivity extends g {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_required);
        TextView messageView = findViewById(R.id.message);
        messageView.setText(getIntent().getStringExtra("message"));
        Button updateButton = findViewById(R.id.update);
        updateButton.setOnClickListener(new RetryUpdateListener(this, updateButton));
        findViewById(R.id.close).setOnClickListener(new DismissActivityListener(this));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the storage permission asked for by the update dialog's download button.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppStore.INSTANCE.fetchNewestAppVersion(new DownloadUpdateCallback(this));
        }
    }
}
