package com.gallelix.nuggetgameandroid.global;

import android.os.Bundle;
import android.widget.TextView;

import app.actions.ExitClickListener;
import app.actions.RetryClickListener;

import com.gallelix.nuggetgameandroid.R;

import k.b.c.g;

/**
 * Blocking error screen, started by ApiErrorHandler with the message in "argument_message". Exit
 * closes the app; retry logs out so the user can sign in again.
 */
public class ErrorActivity extends g {
    public static int flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        TextView messageView = findViewById(R.id.message);
        messageView.setText(getIntent().getStringExtra("argument_message"));
        findViewById(R.id.exit).setOnClickListener(new ExitClickListener(this));
        findViewById(R.id.retry).setOnClickListener(RetryClickListener.instance);
    }
}
