/*
 * Lists reminders in a RecyclerView and deletes several at once through a contextual action mode,
 * in the same way PriceAlarmFragment handles price alarms. initListeners creates the layout
 * manager and the adapter with its click, long-click and toggle listeners. initData observes the
 * view model's reminder list, and g0 asks it to load reminders. The action mode callback sends the
 * selected reminders to AppStore's api for deletion and clears every selection when the mode ends.
 * The binding is cached across view recreation, tab selection scrolls to the top, and page changes
 * end any open action mode.
 */
package com.gallelix.nuggetgameandroid.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AppStore;
import app.actions.DeleteRemindersResultForwarder;
import app.actions.ThemeManager;
import app.adapter.ReminderAdapter;
import app.adapter.model.ReminderItem;
import app.alarm.listeners.ReminderClickListener;
import app.alarm.listeners.ReminderItemClickListener;
import app.alarm.listeners.ReminderListObserver;
import app.alarm.listeners.ReminderResultCallback;
import app.alarm.listeners.ReminderToggleListener;
import app.model.Schedule;
import app.ui.common.listener.PageChangeListener;
import app.ui.common.listener.RetryListener;
import app.ui.common.listener.TabSelectedListener;
import app.ui.AnimationBinding;
import app.ui.ListScreenBinding;
import app.reminder.callbacks.AlarmReminderViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.SimpleItemAnimator;
import common.util.ViewUtils;

public class ReminderFragment extends MainActivityFragment
        implements RetryListener, PageChangeListener, TabSelectedListener {

    /**
     * Non-null while the contextual bar is open; onDestroyActionMode resets it, and c0 and
     * onPageChange finish it when set.
     */
    public ActionMode actionMode;
    public ReminderAdapter adapter;
    public ListScreenBinding binding;
    public AlarmReminderViewModel viewModel;
    public LinearLayoutManager layoutManager;

    @Override
    public void initListeners() {
        getActivity();
        // Created once here rather than in T, so every view T builds shares this layout manager,
        // and onTabSelected works once initListeners has run.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adapter = new ReminderAdapter();
        // Stable ids keep row identity across the notifyDataSetChanged call in
        // onDestroyActionMode.
        adapter.setHasStableIds(true);
        adapter.clickListener = new ReminderClickListener(this);
        adapter.longClickListener = new ReminderItemClickListener(this);
        adapter.toggleListener = new ReminderToggleListener(this);
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(u).get(AlarmReminderViewModel.class);
        viewModel.reminders.observe(this, new ReminderListObserver(this));
    }

    /**
     * One callback instance for the contextual mode; as an inner class it reaches this fragment's
     * adapter and actionMode directly.
     */
    public ActionMode.Callback actionModeCallback = new ActionModeCallback();

    public final class ActionModeCallback implements ActionMode.Callback {
        public final ReminderFragment fragment = ReminderFragment.this;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning true allows the mode to start with the delete menu inflated.
            mode.getMenuInflater().inflate(R.menu.action_mode_alarms, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu needed no update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();
            // Collects each selected item's reminder in list order; for example, with items A
            // (selected), B and C (selected) the list is [A.reminder, C.reminder]. An empty
            // selection still sends an empty list.
            if (id == R.id.delete) {
                List<ReminderItem> items = adapter.items;
                ArrayList<Schedule> list = new ArrayList<>(5);
                for (ReminderItem item1 : items) {
                    if (item1.selected) {
                        list.add(item1.reminder);
                    }
                }

                AppStore store = AppStore.INSTANCE;
                ReminderResultCallback callback = new ReminderResultCallback(this);
                // DeleteRemindersResultForwarder gets only the store and the callback, not the
                // list, unlike the forwarder used for price alarms.
                store.api.deleteReminders(list, new DeleteRemindersResultForwarder(store, callback));
            }

            // Returns true for any menu item, including ones other than delete.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Cleared first so other methods stop treating the mode as open.
            actionMode = null;

            // Each item is unselected in place; reassigning the same list and notifying redraws
            // every row without its selection state.
            List<ReminderItem> items = adapter.items;
            for (ReminderItem item : items) {
                item.selected = false;
            }

            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts selected items in one pass over the adapter's list; returns 0 when the list is empty
     * or nothing is selected.
     */
    public final int countSelected() {
        int count = 0;
        for (ReminderItem item : adapter.items) {
            if (item.selected) {
                count++;
            }
        }

        return count;
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached root only when it is detached, since an attached view cannot be added
        // to a new container.
        if (binding != null && binding.container.getParent() == null) {
            return binding.container;
        }

        View view = inflater.inflate(R.layout.fragment_reminders, container, false);
        // missingId follows each lookup so the exception after the checks names the first view
        // that was not found.
        int missingId = R.id.lav;
        View lav = view.findViewById(R.id.lav);
        if (lav != null) {
            LottieAnimationView lottieView = (LottieAnimationView) lav;
            // The same Lottie view fills both arguments of AnimationBinding.
            AnimationBinding animationBinding = new AnimationBinding(lottieView, lottieView);
            missingId = R.id.no_reminders;
            TextView noReminders = view.findViewById(R.id.no_reminders);
            if (noReminders != null) {
                missingId = R.id.recyclerview;
                RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                if (recyclerView != null) {
                    // The layout root is cast to FrameLayout, so any other root type throws
                    // ClassCastException here.
                    binding = new ListScreenBinding((FrameLayout) view, animationBinding, noReminders, recyclerView);

                    binding.list.setHasFixedSize(true);
                    // Attaches the layout manager made in initListeners, which is the same
                    // instance for every inflate.
                    binding.list.setLayoutManager(layoutManager);
                    binding.list.setAdapter(adapter);

                    ((SimpleItemAnimator) binding.list.getItemAnimator()).setSupportsChangeAnimations(false);

                    binding.label.setTextColor(ThemeManager.INSTANCE.toolbarTextColor);

                    return binding.container;
                }
            }
        }
        // Reached only when a lookup failed; missingId's resource name identifies the absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRetry(int id) {
        // left blank
    }

    @Override
    public void V() {
        // Detaches the root but keeps the binding for reuse by T.
        ViewUtils.removeFromParent(binding.container);
        D = true;
    }

    @Override
    public void c0() {
        // Finishing the mode runs onDestroyActionMode, which clears every selection.
        if (actionMode != null) {
            actionMode.finish();
        }

        D = true;
    }

    @Override
    public void onTabSelected(int position) {
        // Scrolls the layout manager created in initListeners, so this works before any view has
        // been built.
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void onPageChange(int position) {
        // Ends the action mode on a page change so that a selection does not remain open on a page
        // the user has left.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void g0() {
        D = true;
        // The loaded reminders come back through the reminders LiveData observed in initData.
        viewModel.loadReminders();
    }

    @Override
    public String getScreenName() {
        return "reminder_fragment";
    }

}
