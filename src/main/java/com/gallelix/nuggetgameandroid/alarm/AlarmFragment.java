/*
 * Builds the alarm screen: a themed tab strip over a ViewPager that AlarmPagerAdapter fills, plus
 * a floating action button. initListeners creates the adapter and initData connects the view
 * model's count LiveData to AlarmTypeSelectListener. T then builds the view binding, or reuses it,
 * and attaches the adapter, so the adapter must exist before T runs. The binding outlives each
 * view: V detaches its root, and T hands back that same detached root instead of inflating again.
 */
package com.gallelix.nuggetgameandroid.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.actions.ThemeManager;
import app.alarm.listeners.AlarmPageAnimationListener;
import app.alarm.listeners.AlarmPagerAdapter;
import app.alarm.listeners.AlarmTabClickListener;
import app.alarm.listeners.AlarmTabListener;
import app.alarm.listeners.AlarmTypeSelectListener;
import app.ui.TabsBinding;
import app.reminder.callbacks.AlarmReminderViewModel;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;
import com.gallelix.nuggetgameandroid.views.CustomTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.util.ViewUtils;

public class AlarmFragment extends MainActivityFragment {

    /**
     * Created once in initListeners and shared by every view T builds; T sets it on the pager and
     * reads its page titles for the tab labels.
     */
    public AlarmPagerAdapter pagerAdapter;
    public AlarmReminderViewModel viewModel;
    /**
     * Stays non-null after V so that T can return the same views on its next call.
     */
    public TabsBinding binding;

    @Override
    public void initListeners() {
        // Built before any view exists; T assumes it is non-null when it attaches it to the pager.
        pagerAdapter = new AlarmPagerAdapter(n());
    }

    @Override
    public void initData() {
        // Scoped to this fragment through ViewModelProvider(this), and the count observer uses the
        // fragment itself as lifecycle owner.
        viewModel = new ViewModelProvider(this).get(AlarmReminderViewModel.class);
        viewModel.count.observe(this, new AlarmTypeSelectListener(this));
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivityInterface.setToolbarTitleText(getString(R.string.navigation_alarm));

        // Cached views are reused only when detached; a root that still has a parent cannot be
        // added to a new container, so that case falls through to a fresh inflate.
        if (binding != null && binding.root.getParent() == null) {
            return binding.root;
        }

        View view = inflater.inflate(R.layout.fragment_alarm, container, false);
        // missingId moves forward with each successful lookup, so after a failed lookup it names
        // the first absent view, which the exception at the end reports.
        int missingId = R.id.fab;
        FloatingActionButton fab = view.findViewById(R.id.fab);
        if (fab != null) {
            missingId = R.id.line;
            LinearLayout line = view.findViewById(R.id.line);
            if (line != null) {
                missingId = R.id.tablayout;
                CustomTabLayout tabLayout = view.findViewById(R.id.tablayout);
                if (tabLayout != null) {
                    missingId = R.id.tablayout_container;
                    FrameLayout tabContainer = view.findViewById(R.id.tablayout_container);
                    if (tabContainer != null) {
                        missingId = R.id.viewpager;
                        ViewPager pager = view.findViewById(R.id.viewpager);
                        if (pager != null) {
                            // The layout root is cast to CoordinatorLayout, so any other root type
                            // throws ClassCastException here.
                            binding = new TabsBinding((CoordinatorLayout) view, fab, line, tabLayout, tabContainer,
                                    pager);

                            // Animates the button from scale 0 to full size, with 250 as the
                            // duration argument.
                            ViewUtils.scaleView(fab, 0.0F, 1.0F, 250);
                            binding.fab.setOnClickListener(new AlarmTabClickListener(this));
                            // The adapter must be attached before setupWithViewPager, which
                            // creates one tab per adapter page; the loop below walks those tabs.
                            binding.pager.setAdapter(pagerAdapter);
                            binding.tabs.setupWithViewPager(binding.pager);

                            for (int i = 0; i < binding.tabs.getTabCount(); i++) {
                                c.i.a.d.a0.b.g tab = binding.tabs.g(i);
                                // Inflated with no parent, so layout params on the root of
                                // view_game_tab are not applied.
                                TextView tabView = (TextView) LayoutInflater.from(getActivity())
                                        .inflate(R.layout.view_game_tab, null);
                                tabView.setText(pagerAdapter.getPageTitle(i));
                                tabView.setTextColor(ThemeManager.INSTANCE.tabTextColor);
                                tab.e = tabView;
                                tab.c();
                            }

                            binding.tabs.setTabTypefaces(R.font.brandon_reg, R.font.brandon_bold);
                            // register the tab listener only once
                            AlarmTabListener tabListener = new AlarmTabListener(this);
                            if (!binding.tabs.F.contains(tabListener)) {
                                binding.tabs.F.add(tabListener);
                            }
                            binding.pager.addOnPageChangeListener(new AlarmPageAnimationListener(this));

                            // Theme colours are applied only on this fresh-inflate path; the
                            // cached-root return above skips them.
                            final ThemeManager themeManager = ThemeManager.INSTANCE;
                            binding.root.setBackgroundColor(themeManager.cardColor);
                            binding.content.setBackgroundColor(themeManager.accentColor);
                            binding.container.setBackgroundColor(themeManager.titleColor);
                            binding.tabs.setSelectedTabIndicatorColor(themeManager.iconColor);

                            return binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name of missingId identifies the absent
        // view in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void V() {
        // Detaches the root but keeps the binding, so the next T call can return these views
        // rather than inflating.
        ViewUtils.removeFromParent(binding.root);
        D = true;
    }

    @Override
    public void c0() {
        viewModel.cancelPendingTasks();
        D = true;
    }

    @Override
    public String getScreenName() {
        return "alarm_fragment";
    }

}
