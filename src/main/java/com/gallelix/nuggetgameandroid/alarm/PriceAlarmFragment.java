/*
 * Lists price alarms in a RecyclerView and deletes several at once through a contextual action
 * mode. initListeners builds the adapter with stable ids and its click, long-click and toggle
 * listeners. initData observes the view model's alarm list, and g0 asks it to load alarms. The
 * action mode callback sends the selected alarms to AppStore's api for deletion, and when the mode
 * ends it clears all selections. The binding is cached across view recreation the same way as in
 * AlarmFragment. Tab selection scrolls the list to the top, and page changes end any open action
 * mode.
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
import app.actions.DeleteAlarmsResultForwarder;
import app.actions.ThemeManager;
import app.adapter.PriceAlarmAdapter;
import app.adapter.model.AlarmItem;
import app.alarm.listeners.AlarmActionModeFinishCallback;
import app.alarm.listeners.PriceAlarmClickListener;
import app.alarm.listeners.PriceAlarmListObserver;
import app.alarm.listeners.PriceAlarmSelectionListener;
import app.alarm.listeners.PriceAlarmToggleListener;
import app.model.Wager;
import app.ui.common.listener.PageChangeListener;
import app.ui.common.listener.RetryListener;
import app.ui.common.listener.TabSelectedListener;
import app.ui.AnimationBinding;
import app.ui.ListPanelBinding;
import app.reminder.callbacks.AlarmReminderViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.SimpleItemAnimator;
import common.util.ViewUtils;

public class PriceAlarmFragment extends MainActivityFragment implements RetryListener,
        PageChangeListener, TabSelectedListener {

    /**
     * Non-null while the contextual bar is open; onDestroyActionMode resets it, and c0 and
     * onPageChange finish it when set.
     */
    public ActionMode actionMode;
    public PriceAlarmAdapter adapter;
    public ListPanelBinding binding;
    public AlarmReminderViewModel viewModel;
    public LinearLayoutManager layoutManager;

    @Override
    public void initListeners() {
        adapter = new PriceAlarmAdapter();
        // Stable ids let the RecyclerView keep row identity across the notifyDataSetChanged call
        // in onDestroyActionMode.
        adapter.setHasStableIds(true);
        adapter.clickListener = new PriceAlarmClickListener(this);
        adapter.longClickListener = new PriceAlarmSelectionListener(this);
        adapter.checkedListener = new PriceAlarmToggleListener(this);
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(u).get(AlarmReminderViewModel.class);
        viewModel.alarms.observe(this, new PriceAlarmListObserver(this));
    }

    @Override
    public void initViews() {
        // left blank
    }
    /**
     * One callback instance for the contextual mode; as an inner class it reaches this fragment's
     * adapter and actionMode directly.
     */
    public ActionMode.Callback actionModeCallback = new ActionModeCallback();

    public final class ActionModeCallback implements ActionMode.Callback {
        public final PriceAlarmFragment fragment = PriceAlarmFragment.this;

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
            // Collects the alarm of each selected item in list order; for example, with items A
            // (selected), B and C (selected) the list is [A.alarm, C.alarm]. With nothing
            // selected, an empty list is still sent.
            if (id == R.id.delete) {
                List<AlarmItem> items = adapter.items;
                ArrayList<Wager> list = new ArrayList<>(5);
                for (AlarmItem item1 : items) {
                    if (item1.selected) {
                        list.add(item1.alarm);
                    }
                }

                AppStore store = AppStore.INSTANCE;
                AlarmActionModeFinishCallback callback = new AlarmActionModeFinishCallback(this);
                // The store, the finishing callback and this same list are handed to
                // DeleteAlarmsResultForwarder to deal with the result of the api call.
                store.api.deleteAlarms(list, new DeleteAlarmsResultForwarder(store, callback, list));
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
            List<AlarmItem> items = adapter.items;
            for (AlarmItem item : items) {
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
        for (AlarmItem item : adapter.items) {
            if (item.selected) {
                count++;
            }
        }

        return count;
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached root only when it is detached; one that is still attached cannot join
        // a new container.
        if (binding != null && binding.container.getParent() == null) {
            return binding.container;
        }

        View view = inflater.inflate(R.layout.fragment_price_alarm, container, false);
        // missingId follows each lookup so the exception after the checks names the first view
        // that was not found.
        int missingId = R.id.lav;
        View lav = view.findViewById(R.id.lav);
        if (lav != null) {
            LottieAnimationView lottieView = (LottieAnimationView) lav;
            // The same Lottie view fills both arguments of AnimationBinding.
            AnimationBinding animationBinding = new AnimationBinding(lottieView, lottieView);
            missingId = R.id.no_alarms;
            TextView noAlarms = view.findViewById(R.id.no_alarms);
            if (noAlarms != null) {
                missingId = R.id.recyclerview;
                RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                if (recyclerView != null) {
                    FrameLayout root = (FrameLayout) view;
                    binding = new ListPanelBinding(root, animationBinding, noAlarms, recyclerView);

                    getActivity();
                    // A new layout manager is made for each freshly inflated view; onTabSelected
                    // scrolls whichever one was made last.
                    layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    // A fixed size tells the RecyclerView that adapter changes do not alter its
                    // own dimensions, so it can skip re-measuring.
                    binding.list.setHasFixedSize(true);
                    binding.list.setLayoutManager(layoutManager);
                    binding.list.setAdapter(adapter);

                    ((SimpleItemAnimator) binding.list.getItemAnimator()).setSupportsChangeAnimations(false);

                    binding.label.setTextColor(ThemeManager.INSTANCE.toolbarTextColor);

                    return binding.container;
                }
            }
        }
        // Reached only when a lookup failed; missingId's resource name identifies the absent view.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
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
        // Requires layoutManager, which is first created in T; this call has nothing to scroll
        // before a view has been built.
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
        // The loaded alarms come back through the alarms LiveData observed in initData.
        viewModel.loadAlarms();
    }

    @Override
    public String getScreenName() {
        return "price_alarm_fragment";
    }
}
