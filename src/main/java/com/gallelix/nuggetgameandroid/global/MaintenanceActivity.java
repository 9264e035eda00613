package com.gallelix.nuggetgameandroid.global;

import android.os.Bundle;
import android.widget.TextView;

import app.actions.FinishActivityListener;

import com.gallelix.nuggetgameandroid.R;

import k.b.c.g;

/**
 * Shown by ApiErrorHandler while the server is in maintenance, with the server's "message"; the
 * button closes it.
 */
public class MaintenanceActivity extends g {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        TextView messageView = findViewById(R.id.message);
        messageView.setText(getIntent().getStringExtra("message"));
        findViewById(R.id.close).setOnClickListener(new FinishActivityListener(this));
    }
}
