/*
 * Drives the main game screen: quote chart, order book titles, recent orders and a tabbed pager of
 * child fragments. initViews creates the handler and pager adapter that onResume and onCreateView
 * use later. initData attaches observers to the activity-wide AccountViewModel, which it shares
 * with BuySellFragment. onCreateView either reuses the detached layout or inflates it, checks that
 * every required view exists, bundles them in a ChartBinding and sets up helpers around them.
 * onResume loads account data and schedules a periodic refresh on the handler. onPause removes all
 * handler callbacks, cancels pending view-model tasks and hides order entry.
 */
package com.gallelix.nuggetgameandroid.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.ui.ChartBinding;
import app.chart.ChartSetup;
import app.game.listeners.AccountSummaryObserver;
import app.game.listeners.ChartDataObserver;
import app.game.listeners.ChartOpenClickListener;
import app.game.listeners.GameFragmentBox;
import app.game.listeners.GameFragmentCarrier;
import app.game.listeners.GameFragmentClickListener;
import app.game.listeners.GameFragmentContainer;
import app.game.listeners.GameOptionClickListener;
import app.game.listeners.GameOrdersObserver;
import app.game.listeners.GameStateObserver;
import app.game.listeners.NewsRefreshObserver;
import app.game.listeners.NumberPickerStateObserver;
import app.game.listeners.OrderLabelConsumer;
import app.game.listeners.OrderListController;
import app.game.listeners.PeriodicRefreshRunnable;
import app.game.listeners.TradePagerAdapter;
import app.model.LevelBook;
import app.model.Market;
import app.model.OrderEntry;
import app.model.OrderSummary;
import app.model.Quote;
import app.news.ui.NewsHeadsUpContainer;
import app.ranking.view.RankInformationView;
import app.actions.ThemeManager;
import app.reminder.callbacks.AccountViewModel;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.views.CustomTabLayout;
import com.gallelix.nuggetgameandroid.views.CustomViewPager;
import com.gallelix.nuggetgameandroid.views.NumberPickerView;
import com.ixvevio.charting.visuals.IxveVioSurface;

public class GameFragment extends MainActivityFragment {

    public AccountViewModel gameViewModel;
    public TradePagerAdapter pagerAdapter;
    public RankInformationView tickerHelper;
    public OrderListController scrollHelper;
    public ChartBinding binding;
    /**
     * orderBook is set to null on every pause.
     */
    public LevelBook lastLevelBook;
    public OrderSummary orderBook;
    public NumberPickerView numberPicker;


    public Market footerData;
    /**
     * When headerData is non-null, onCreateView passes it and footerData to the activity to show
     * account options.
     */
    public Quote headerData;
    public Handler handler;
    public NewsHeadsUpContainer overlayHelper;
    public ChartSetup chartController;

    /**
     * Reads the "argument_position" extra, default 0, as a page index for the overlay's pager. It
     * does nothing until onCreateView has created overlayHelper.
     */
    public void selectTabFromIntent(Intent intent) {
        if (overlayHelper != null) {
            int tab = intent.getIntExtra("argument_position", 0);
            overlayHelper.viewPager.setCurrentItem(tab);
        }
    }


    @Override
    public void initViews() {
        // The no-argument Handler is tied to the looper of the calling thread, here the main
        // thread, so posted refreshes run on the UI thread.
        handler = new Handler();
        // The child fragment manager nests the tab pages under this fragment, so they follow its
        // lifecycle.
        pagerAdapter = new TradePagerAdapter(getChildFragmentManager());
    }


    @Override
    public void initData() {
        gameViewModel = new ViewModelProvider(getActivity()).get(AccountViewModel.class);
        // Each observer gets this fragment as lifecycle owner and as target, so it receives
        // updates only while the fragment is started.
        gameViewModel.loading.observe(GameFragment.this, new NewsRefreshObserver(GameFragment.this));
        gameViewModel.pricePortfolioPairs.observe(GameFragment.this, new GameStateObserver(GameFragment.this));
        gameViewModel.orderEntry.observe(GameFragment.this, new NumberPickerStateObserver(GameFragment.this));
        gameViewModel.priceChartPairs.observe(GameFragment.this, new ChartDataObserver(GameFragment.this));
        gameViewModel.ticker.observe(GameFragment.this, new OrderLabelConsumer(GameFragment.this));
        gameViewModel.recentOrders.observe(GameFragment.this, new GameOrdersObserver(GameFragment.this));
        gameViewModel.accountsBalance.observe(GameFragment.this, new AccountSummaryObserver(GameFragment.this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class view is not used; this method returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        mainActivityInterface.setToolbarTitleText("");


        if (headerData != null) {
            GameFragmentClickListener newsClickCallback = new GameFragmentClickListener(this);
            GameOptionClickListener gameoverClickHandler = new GameOptionClickListener(this, footerData);
            mainActivityInterface.showAccountOptions(headerData, footerData, newsClickCallback, gameoverClickHandler);
        }
        //Check if the binding already exists
        if (binding != null && binding.header.getParent() == null) {
            return binding.header;
        }
        // attachToRoot is false; the container adds the returned view.
        View root = inflater.inflate(R.layout.fragment_game, container, false);

        // Holds the id of the view being looked up, for the error message
        int id;


        // Each lookup first stores its id, so if any view is missing the nested ifs fall through
        // to the throw with the id of the first missing one. Example: without R.id.chart, the
        // exception names the chart id, and later lookups are skipped.
        id = com.gallelix.nuggetgameandroid.R.id.background_bottom;
        View view = root.findViewById(com.gallelix.nuggetgameandroid.R.id.background_bottom);


        if (view != null) {
            id = com.gallelix.nuggetgameandroid.R.id.barrier;
            Barrier barrier = root.findViewById(com.gallelix.nuggetgameandroid.R.id.barrier);


            if (barrier != null) {
                id = com.gallelix.nuggetgameandroid.R.id.barrier3;
                Barrier barrier3 = root.findViewById(com.gallelix.nuggetgameandroid.R.id.barrier3);


                if (barrier3 != null) {
                    id = com.gallelix.nuggetgameandroid.R.id.barrier4;
                    Barrier barrier4 = root.findViewById(com.gallelix.nuggetgameandroid.R.id.barrier4);


                    if (barrier4 != null) {
                        id = com.gallelix.nuggetgameandroid.R.id.benefit;
                        TextView benefit = root.findViewById(com.gallelix.nuggetgameandroid.R.id.benefit);


                        if (benefit != null) {
                            id = com.gallelix.nuggetgameandroid.R.id.buy_orders_title;
                            TextView buyOrdersTitle = root.findViewById(com.gallelix.nuggetgameandroid.R.id.buy_orders_title);


                            if (buyOrdersTitle != null) {
                                id = com.gallelix.nuggetgameandroid.R.id.chart;
                                IxveVioSurface chart = root.findViewById(com.gallelix.nuggetgameandroid.R.id.chart);


                                if (chart != null) {
                                    id = com.gallelix.nuggetgameandroid.R.id.chart_container;
                                    FrameLayout chartContainer = root.findViewById(com.gallelix.nuggetgameandroid.R.id.chart_container);


                                    if (chartContainer != null) {
                                        id = com.gallelix.nuggetgameandroid.R.id.gaming;
                                        TextView gaming = root.findViewById(com.gallelix.nuggetgameandroid.R.id.gaming);


                                        if (gaming != null) {
                                            id = com.gallelix.nuggetgameandroid.R.id.line;
                                            LinearLayout line = root.findViewById(com.gallelix.nuggetgameandroid.R.id.line);


                                            if (line != null) {
                                                id = com.gallelix.nuggetgameandroid.R.id.offers_container;
                                                LinearLayout offersContainer = root.findViewById(com.gallelix.nuggetgameandroid.R.id.offers_container);


                                                if (offersContainer != null) {
                                                    id = com.gallelix.nuggetgameandroid.R.id.recentOrders;
                                                    HorizontalScrollView recentOrders = root.findViewById(com.gallelix.nuggetgameandroid.R.id.recentOrders);


                                                    if (recentOrders != null) {
                                                        // header is the same object as root, cast, so the
                                                        // ChartBinding receives the root view twice and
                                                        // binding.header is the inflated layout.
                                                        ConstraintLayout header = (ConstraintLayout) root;
                                                        id = com.gallelix.nuggetgameandroid.R.id.sell_orders_title;
                                                        TextView sellOrdersTitle = root.findViewById(com.gallelix.nuggetgameandroid.R.id.sell_orders_title);


                                                        if (sellOrdersTitle != null) {
                                                            id = com.gallelix.nuggetgameandroid.R.id.tablayout;
                                                            CustomTabLayout tablayout = root.findViewById(com.gallelix.nuggetgameandroid.R.id.tablayout);


                                                            if (tablayout != null) {
                                                                id = com.gallelix.nuggetgameandroid.R.id.tablayout_container;
                                                                FrameLayout tablayoutContainer = root.findViewById(com.gallelix.nuggetgameandroid.R.id.tablayout_container);


                                                                if (tablayoutContainer != null) {
                                                                    id = com.gallelix.nuggetgameandroid.R.id.ticker;
                                                                    TextView ticker = root.findViewById(com.gallelix.nuggetgameandroid.R.id.ticker);


                                                                    if (ticker != null) {
                                                                        id = com.gallelix.nuggetgameandroid.R.id.todays_high;
                                                                        TextView todayHigh = root.findViewById(com.gallelix.nuggetgameandroid.R.id.todays_high);


                                                                        if (todayHigh != null) {
                                                                            id = com.gallelix.nuggetgameandroid.R.id.todays_low;
                                                                            TextView todayLow = root.findViewById(com.gallelix.nuggetgameandroid.R.id.todays_low);


                                                                            if (todayLow != null) {
                                                                                id = com.gallelix.nuggetgameandroid.R.id.viewpager;
                                                                                CustomViewPager pager = root.findViewById(com.gallelix.nuggetgameandroid.R.id.viewpager);


                                                                                if (pager != null) {
                                                                                    // Built only after every lookup has succeeded, so no
                                                                                    // field of binding is null.
                                                                                    binding = new ChartBinding((ConstraintLayout) root, view, barrier, barrier3, barrier4, benefit, buyOrdersTitle, chart, chartContainer, gaming, line, offersContainer, recentOrders, header, sellOrdersTitle, tablayout, tablayoutContainer, ticker, todayHigh, todayLow, pager);
                                                                                    // The adapter is set before setupWithViewPager so
                                                                                    // tabs can be made from its pages; the offscreen
                                                                                    // limit keeps up to two pages on each side of the
                                                                                    // current one alive.
                                                                                    pager.setAdapter(pagerAdapter);
                                                                                    binding.pager.setOffscreenPageLimit(2);
                                                                                    binding.tabs.setupWithViewPager(binding.pager);

                                                                                    // Custom tab views using the game tab layout
                                                                                    for (int i = 0; i < binding.tabs.getTabCount(); i++) {
                                                                                        // Runs after setupWithViewPager, so the tab count
                                                                                        // matches the adapter's pages; each tab gets a
                                                                                        // view_game_tab TextView with that page's title in
                                                                                        // the theme subtitle colour.
                                                                                        c.i.a.d.a0.b.g tab = binding.tabs.g(i);
                                                                                        TextView tabView = (TextView) LayoutInflater.from(getActivity()).inflate(com.gallelix.nuggetgameandroid.R.layout.view_game_tab, null);
                                                                                        tabView.setText(pagerAdapter.getPageTitle(i));
                                                                                        tabView.setTextColor(ThemeManager.INSTANCE.subtitleColor);
                                                                                        tab.e = tabView;
                                                                                        tab.c();
                                                                                    }
                                                                                    binding.tabs.setTabTypefaces(com.gallelix.nuggetgameandroid.R.font.brandon_reg, com.gallelix.nuggetgameandroid.R.font.brandon_bold);
                                                                                    // The helpers get views from the binding plus small
                                                                                    // wrappers around this fragment, so they can call
                                                                                    // back into it.
                                                                                    scrollHelper = new OrderListController(getActivity(), binding.scroll, new GameFragmentContainer(this));
                                                                                    chartController = new ChartSetup(getContext(), binding.chart);
                                                                                    binding.chart.setOnClickListener(new ChartOpenClickListener(this));
                                                                                    overlayHelper = new NewsHeadsUpContainer(inflater, binding.header, new GameFragmentBox(this), new GameFragmentCarrier(this));
                                                                                    tickerHelper = new RankInformationView(inflater, binding.header);


                                                                                    // Theme colours are applied only when a new layout
                                                                                    // is inflated; a reused view keeps those set
                                                                                    // earlier.
                                                                                    binding.chartContainer.setBackgroundColor(ThemeManager.INSTANCE.surfaceColor);
                                                                                    binding.pagerContainer.setBackgroundColor(ThemeManager.INSTANCE.cardColor);
                                                                                    binding.legendRow.setBackgroundColor(ThemeManager.INSTANCE.accentColor);
                                                                                    binding.tabs.setSelectedTabIndicatorColor(ThemeManager.INSTANCE.iconColor);
                                                                                    return binding.header;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }


    @Override
    public void onDestroyView() {
        // binding is set whenever onCreateView returned a view. Detaching its root lets the reuse
        // check in onCreateView return it next time.
        common.util.ViewUtils.removeFromParent(binding.root);

        // Cleared so a pending prefill is not carried into the next view.
        gameViewModel.pendingPrefill = null;

        super.onDestroyView();

    }


    @Override
    public void onPause() {
        // Passing null removes every pending callback and message, including the periodic refresh
        // posted in onResume.
        handler.removeCallbacksAndMessages(null);
        gameViewModel.cancelPendingTasks();
        // Posting HIDE to the shared orderEntry closes order input in any observing fragment, such
        // as BuySellFragment.
        gameViewModel.orderEntry.setValue(new OrderEntry(OrderEntry.InputAction.HIDE));
        orderBook = null;
        // The ticker text is cleared so it stays blank until new data arrives after resume.
        binding.tickerLabel.setText(null);
        common.util.ViewUtils.hideKeyboard(getActivity());
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads account data at once on every resume, without waiting for the first delayed
        // refresh.
        gameViewModel.loadAccountData();
        // Reloads every 30 seconds from here on; onPause drops it with the handler's callbacks.
        handler.postDelayed(new PeriodicRefreshRunnable(this), 30000L);
    }


    @Override
    public String getScreenName() {
        return "GameFragment";
    }

}
