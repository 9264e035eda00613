/*
 * Shows the settings screen as a themed list. onCreate applies the theme, inflates the layout and
 * checks the required views one after another, wrapping them in a RecyclerBinding. It then wires a
 * DetailsViewModel and observes its two LiveData streams, sets up the toolbar with an up arrow,
 * and gives the RecyclerView a SettingsAdapter. onResume requests the user details again on each
 * resume and feeds them to the view model through UserDetailsLoadCallback. A granted result for
 * permission request 1 starts a fetch of the newest app version.
 */
package com.gallelix.nuggetgameandroid.main;

import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AccountResponseHandler;
import app.actions.AppStore;
import app.actions.ThemeManager;
import app.adapter.SettingsAdapter;
import app.game.listeners.DownloadUpdateCallback;
import app.game.listeners.SettingsListObserver;
import app.game.listeners.UpdateCheckObserver;
import app.ui.AnimationBinding;
import app.ui.RecyclerBinding;
import app.reminder.callbacks.DetailsViewModel;
import app.reminder.callbacks.UserDetailsLoadCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;

import k.b.c.g;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class SettingsActivity extends g {
    public static final int DEFAULT_VALUE = 0;

    public DetailsViewModel viewModel;
    public SettingsAdapter adapter;

    public RecyclerBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final ThemeManager manager= ThemeManager.INSTANCE;
        // The theme is applied before super.onCreate and before inflation, so the views created
        // below pick up its styling.
        manager.applyTheme(this);

        super.onCreate(savedInstanceState);

        // Bind the layout views, failing on the first missing one
        final View view = this.getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // missingId always holds the ID being checked, so the exception at the end names the first
        // absent view. For example, with lav and recyclerview present but no title_left, the
        // message ends in the resource name of title_left.
        int missingId = R.id.lav;
        final View animation = view.findViewById(R.id.lav);
        if (animation != null) {
            final LottieAnimationView animationView = (LottieAnimationView) animation;
            final AnimationBinding animationBinding = new AnimationBinding(animationView, animationView);
            missingId = R.id.recyclerview;
            final RecyclerView list = view.findViewById(R.id.recyclerview);
            if (list != null) {
                // The layout root must be a LinearLayout; it is passed to the binding twice.
                final LinearLayout root = (LinearLayout) view;
                missingId = R.id.title_left;
                final TextView title = view.findViewById(R.id.title_left);
                if (title != null) {
                    missingId = R.id.toolbar;
                    final Toolbar toolbar = view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        this.binding = new RecyclerBinding(root, animationBinding, list, root, title, toolbar);

                        this.viewModel = new ViewModelProvider(this).get(DetailsViewModel.class);
                        // Both observers use this activity as lifecycle owner, so they get updates
                        // only while it is started and are removed when it is destroyed.
                        this.viewModel.detailsLiveData.observe(this, new UpdateCheckObserver(this));
                        this.viewModel.limitsLiveData.observe(this, new SettingsListObserver(this));

                        this.setSupportActionBar(this.binding.toolbar);
                        // getSupportActionBar is non-null right after setSupportActionBar, and
                        // enabling home-as-up gives the toolbar the navigation icon that is tinted
                        // below.
                        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                        this.setContentView(this.binding.root);

                        this.adapter = new SettingsAdapter();
                        this.binding.list.setHasFixedSize(true);
                        this.binding.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,  false));
                        ((SimpleItemAnimator) this.binding.list.getItemAnimator()).setSupportsChangeAnimations(false);
                        this.binding.list.setAdapter(this.adapter);

                        // These colors come from the same ThemeManager instance applied at the
                        // start, so they match the active theme.
                        this.binding.toolbar.setBackgroundColor(manager.shadowColor);
                        this.binding.emptyLabel.setTextColor(manager.secondaryColor);

                        this.binding.toolbar.getNavigationIcon().setColorFilter(
                                new PorterDuffColorFilter(manager.secondaryColor, PorterDuff.Mode.SRC_ATOP));

                        this.getWindow().setStatusBarColor(manager.primaryDarkColor);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName gives the full
        // package:type/entry name.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow arrives as android.R.id.home and acts as Back. Only that case
            // returns true here; other items go to the superclass.
            case android.R.id.home:  this.onBackPressed(); break;
            default: return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppStore.INSTANCE.fetchNewestAppVersion(new DownloadUpdateCallback(this));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reload the user details into the view model
        final DetailsViewModel viewModel = this.viewModel;
        final AppStore store = AppStore.INSTANCE;
        final UserDetailsLoadCallback callback = new UserDetailsLoadCallback(viewModel);
        // Runs on every resume, including the first one after onCreate, so returning to this
        // screen refreshes the details. viewModel is set in onCreate before any resume.
        store.api.getUserDetails(new AccountResponseHandler(store, callback));
    }
}
