/*
 * Builds a two-page tabbed transactions screen. It inflates the layout, checks each required view
 * in turn, and wraps them in a binding. It then connects the pager adapter to the tabs, gives
 * every tab a custom title view, and shows the floating button only on the second page. The
 * binding is cached in a field: V detaches its root, and the next call to T returns that same root
 * instead of building a new one. T reads pagerAdapter, so initListeners must have created it
 * before T runs.
 */
package com.gallelix.nuggetgameandroid.transactions;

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
import app.reminder.callbacks.TransactionsViewModel;
import app.transactions.RefreshClickListener;
import app.transactions.TransactionsPagerAdapter;
import app.ui.TabsScreenBinding;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;
import com.gallelix.nuggetgameandroid.views.CustomTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import common.util.ViewUtils;

public class TransactionsFragment extends MainActivityFragment {

    /**
     * Kept across calls to T so that a root detached by V can be handed back as-is; c0, g0 and V
     * also read it, so they expect T to have run at least once.
     */
    public TabsScreenBinding binding;

    public TransactionsViewModel viewModel;
    /**
     * Created in initListeners with the fragment's context; T uses both the adapter and its
     * context, so a null value here would fail inside T.
     */
    public TransactionsPagerAdapter pagerAdapter;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar title is set before the reuse check, so it is restored even when the cached
        // root is returned.
        super.T(inflater, container, savedInstanceState);

        String toolbarTitle = getString(R.string.drawer_transactions);
        mainActivityInterface.setToolbarTitleText(toolbarTitle);

        //reuse the existing view while it is detached
        if (binding != null && binding.root.getParent() == null) {
            // A view can have only one parent, so the cached root is reused only after V has
            // removed it; if it is still attached, a fresh layout is inflated and the binding is
            // replaced.
            return binding.root;
        }

        View rootView = inflater.inflate(R.layout.fragment_transactions, container, false);

        // id always holds the view being looked up next, so a failed lookup names that exact view;
        // for example, if fab is found but line is missing, id is R.id.line when the throw is
        // reached.
        int id = R.id.fab;
        FloatingActionButton fab = rootView.findViewById(R.id.fab);
        if (fab != null) {
            id = R.id.line;
            LinearLayout line = rootView.findViewById(R.id.line);
            if (line != null) {
                id = R.id.tablayout;
                CustomTabLayout tabs = rootView.findViewById(R.id.tablayout);
                if (tabs != null) {
                    id = R.id.tablayout_container;
                    FrameLayout tabsContainer = rootView.findViewById(R.id.tablayout_container);
                    if (tabsContainer != null) {
                        id = R.id.viewpager;
                        ViewPager pager = rootView.findViewById(R.id.viewpager);
                        if (pager != null) {
                            // The cast requires the layout's root to be a CoordinatorLayout; any
                            // other root type throws ClassCastException here.
                            binding = new TabsScreenBinding((CoordinatorLayout) rootView, fab, line, tabs,
                                tabsContainer, pager);

                            // Starting hidden matches the page-0 branch of onPageSelected below,
                            // since the pager opens on its first page.
                            binding.fab.hide();
                            //adapter pager
                            binding.pager.setAdapter(pagerAdapter);
                            //setup offscreen page limit
                            binding.pager.setOffscreenPageLimit(2);
                            //Tabs setup
                            binding.tabs.setupWithViewPager(binding.pager);
                            //setup tab views
                            for (int i = 0; i < binding.tabs.getTabCount(); i++) {
                                c.i.a.d.a0.b.g tab = binding.tabs.g(i);
                                // One view_game_tab view is inflated per tab, with no parent, and
                                // its title comes from the adapter's page title at the same index;
                                // the tab count is only known after setupWithViewPager above has
                                // run.
                                View tabView = LayoutInflater.from(pagerAdapter.context)
                                    .inflate(R.layout.view_game_tab, null);
                                TextView title = tabView.findViewById(R.id.title);
                                title.setText(pagerAdapter.getPageTitle(i));
                                title.setTextColor(ThemeManager.INSTANCE.subtitleColor);
                                tab.e = tabView;
                                tab.c();
                            }
                            // Selecting a tab forwards its position to pagerAdapter.onRetry, and
                            // reselecting the current tab forwards it to
                            // pagerAdapter.onTabSelected; unselecting does nothing.
                            TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {
                                    pagerAdapter.onTabSelected(tab.getPosition());
                                }

                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    pagerAdapter.onRetry(tab.getPosition());
                                }
                            };
                            // The listener is added to F only if that collection does not already
                            // hold it.
                            if (!binding.tabs.F.contains(tabSelectedListener)) {
                                binding.tabs.F.add(tabSelectedListener);
                            }
                            binding.tabs.setTabTypefaces(R.font.brandon_reg, R.font.brandon_bold);
                            // Only page selection acts here; positions other than 0 and 1 leave
                            // the button as it is.
                            binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    //the fab is only shown on the second page
                                    switch (position) {
                                        case 0: {
                                            binding.fab.hide();
                                            // Paired with hide(); the page-1 branch runs the
                                            // reverse scale range, 0.0 to 1.0, with the same 150
                                            // value.
                                            ViewUtils.scaleView(binding.fab, 1.0F, 0.0F, 150);
                                            break;
                                        }
                                        case 1: {
                                            binding.fab.show();
                                            ViewUtils.scaleView(binding.fab, 0.0F, 1.0F, 150);
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            });
                            binding.fab.setOnClickListener(new RefreshClickListener(this));

                            // Theme colours are applied only while the views are built, so a
                            // reused root keeps the colours from its first build.
                            binding.root.setBackgroundColor(ThemeManager.INSTANCE.cardColor);
                            binding.content.setBackgroundColor(ThemeManager.INSTANCE.accentColor);
                            binding.container.setBackgroundColor(ThemeManager.INSTANCE.titleColor);
                            binding.tabs.setSelectedTabIndicatorColor(ThemeManager.INSTANCE.iconColor);

                            return binding.root;
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName turns the tracked id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public void V() {
        // Detaching the root here is what lets the next T call take the reuse branch.
        ViewUtils.removeFromParent(binding.root);
        D = true;
    }

    @Override
    public void initData() {
        // The ViewModel is scoped to this fragment itself, since ViewModelProvider is given this.
        viewModel = new ViewModelProvider(this).get(TransactionsViewModel.class);
    }

    @Override
    public void initListeners() {
        pagerAdapter = new TransactionsPagerAdapter(getContext(), n());
    }


    @Override
    public String getScreenName() {
        return "transactions_fragment";
    }

    @Override
    public void c0() {
        // Cancels the ViewModel's pending work and disables the button; g0 enables it again. Both
        // read binding, so T must have built it first.
        viewModel.cancelPendingTasks();
        //disable fab action
        binding.fab.setEnabled(false);
        D = true;
    }

    @Override
    public void g0() {
        D = true;
        binding.fab.setEnabled(true);
    }
}
