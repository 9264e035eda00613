/*
 * Handles a long press on a settings list item by asking the shared AppStore's API for the newest
 * app version. The clicked view, object and position are not used. The activity's view model is
 * handed to a version-load callback. That callback is wrapped, together with the store, in a
 * CandidateHandler that is passed to the request.
 */
package app.game.listeners;

import android.view.View;

import com.gallelix.nuggetgameandroid.main.SettingsActivity;

import app.actions.AppStore;
import app.actions.CandidateHandler;
import app.reminder.callbacks.DetailsViewModel;
import app.reminder.callbacks.AppVersionLoadCallback;
import app.ui.common.listener.ItemLongClickListener;

import java.util.Objects;

public final class SettingsItemClickListener implements ItemLongClickListener
{
    public final SettingsActivity activity;

    public SettingsItemClickListener(final SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemLongClick(final View targetView, final Object clickedObject, final int position)
    {
        final DetailsViewModel viewModel = activity.viewModel;
        // Throws NullPointerException if the activity has no view model yet, before any request is
        // sent.
        Objects.requireNonNull(viewModel);

        AppStore appStore = AppStore.INSTANCE;
        final AppVersionLoadCallback changeHandler = new AppVersionLoadCallback(viewModel);

        appStore.api.getNewestAppVersion(appStore.getSettings(), new CandidateHandler(appStore, changeHandler));
    }
}
