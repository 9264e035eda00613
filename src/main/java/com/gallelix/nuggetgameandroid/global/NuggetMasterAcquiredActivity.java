package com.gallelix.nuggetgameandroid.global;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.actions.RestartOrExitListener;
import app.model.User;

import com.gallelix.nuggetgameandroid.R;

import k.b.c.g;

/**
 * Congratulates the user on the Nugget Master tier he holds. With restartApp the button restarts
 * the app so the skin just enabled is applied; otherwise it only closes this screen.
 */
public class NuggetMasterAcquiredActivity extends g {
    public boolean restartApp;

    public static void start(Context context, User user, boolean restartApp) {
        Intent intent = new Intent(context, NuggetMasterAcquiredActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("restart_app", restartApp);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nugget_master_acquired);
        restartApp = getIntent().getBooleanExtra("restart_app", false);
        User user = getIntent().getParcelableExtra("user");
        String tier = "Nugget Master";
        if (user != null && user.hasProSubscription()) {
            tier = "Nugget Master Pro";
        } else if (user != null && user.hasMaster2Subscription()) {
            tier = "Nugget Master 2";
        }
        TextView messageView = findViewById(R.id.message);
        messageView.setText(getString(R.string.nugget_master_acquired_s, tier));
        findViewById(R.id.close).setOnClickListener(new RestartOrExitListener(this));
    }
}
