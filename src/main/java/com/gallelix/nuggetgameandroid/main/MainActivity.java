/*
 * Runs the main screen after login. onCreate does everything in a fixed order: it applies the
 * theme, binds the layout, registers view-model observers and moves the content into a navigation
 * drawer built step by step with a legal footer. It then starts the push-token, user-details and
 * app-version requests, turns a buy-reminder notification into an order prefill, and sets up the
 * bottom navigation. The fields set there (binding, the two view models, drawer, navigator) are
 * read later by back handling, drawer clicks, badge updates and the lifecycle callbacks, so none
 * of those may run before onCreate completes. Requests started here are cancelled on pause, and
 * placements reload on every resume.
 */
package com.gallelix.nuggetgameandroid.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.AppStore;
import app.actions.AccountResponseHandler;
import app.actions.CandidateHandler;
import app.actions.ThemeManager;
import app.actions.UpdateClientResultForwarder;
import app.game.listeners.AppStartObserver;
import app.game.listeners.GameCareLinkListener;
import app.game.listeners.LegalImprintClickListener;
import app.game.listeners.LogoClickListener;
import app.game.listeners.MgaLinkListener;
import app.game.listeners.NuggetMasterStateConsumer;
import app.game.listeners.PlacementsCountConsumer;
import app.game.listeners.PrivacyLinkListener;
import app.game.listeners.ResponsibleLinkListener;
import app.game.listeners.SharedTargetCallback;
import app.game.listeners.TermsLinkListener;
import app.game.listeners.DownloadUpdateCallback;
import app.main.support.BottomNavigationController;
import app.main.support.ImageRequestManager;
import app.ui.common.listener.PlacementsView;
import app.ui.common.listener.PositionListener;
import app.ui.common.listener.Tag;
import app.model.Market;
import app.model.OrderBounds;
import app.model.OrderEntry;
import app.model.Quote;
import app.model.client.FirebaseToken;
import app.reminder.callbacks.AccountViewModel;
import app.reminder.callbacks.AppVersionListener;
import app.reminder.callbacks.PlacementsViewModel;
import app.reminder.callbacks.TokenUpdateListener;
import app.reminder.callbacks.UserDetailsListener;
import app.ui.MainBinding;
import c.i.b.k.e.k.e1;
import c.i.b.k.e.k.w;
import c.k.c.h;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.chart.ChartActivity;
import com.gallelix.nuggetgameandroid.friends.InviteFriendsActivity;
import com.gallelix.nuggetgameandroid.news.NewsActivity;
import com.gallelix.nuggetgameandroid.payment.DepositActivity;
import com.gallelix.nuggetgameandroid.payment.WithdrawalActivity;
import com.gallelix.nuggetgameandroid.views.CustomToolbar;
import com.gallelix.nuggetgameandroid.widget.AppWidgetProvider;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.ContainerDrawerItem;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialize.util.UIUtils;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.List;
import java.util.Stack;

import k.b.c.c_2;
import k.b.c.g;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Triple;

import okhttp3.Call;

public class MainActivity extends g implements PlacementsView, Drawer.OnDrawerItemClickListener, PositionListener, Tag {
    /**
     * Set near the end of onCreate. It holds the per-tab fragment stacks that onBackPressed pops
     * and the bottom bar that onPositionChanged and setPlacementsCount update.
     */
    public BottomNavigationController navigator;

    /**
     * Activity-scoped view model that owns the placement LiveData observed in onCreate and the
     * pendingTasks list that collects every request call made there.
     */
    public PlacementsViewModel mainViewModel;

    /**
     * Second activity-scoped view model; onCreate hands it buy-reminder order entries either as an
     * orderPrefills event or as pendingPrefill.
     */
    public AccountViewModel reminderViewModel;

    public MainBinding binding;

    /**
     * Assigned only once the drawer build in onCreate has finished. onBackPressed and the toolbar
     * arrow recolouring reach the layout and toggle through its a field.
     */
    public c.k.c.a drawer;

    /**
     * Last view handed to setSharedElement. It stays null until that setter runs.
     */
    public View sharedElement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is loaded and applied before super.onCreate and before any inflation, so
        // whatever applyTheme changes on this activity is already in effect for every view
        // inflated below.
        ThemeManager theme = ThemeManager.INSTANCE;
        theme.loadTheme();
        theme.applyTheme(this);
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and no attach, so root carries no layout params until
        // setContentView adds it.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);

        // binds the views of activity_main; a missing one is reported by its resource name
        MainBinding inflated = null;
        // missingViewId always names the view being looked up next, so when a lookup breaks out of
        // the block it still names that view. For example, if R.id.rank is absent, the loop stops
        // there and the exception below reports rank's resource name, not an earlier id.
        int missingViewId = R.id.app_bar_layout;
        bind:
        {
            AppBarLayout appBarLayout = root.findViewById(R.id.app_bar_layout);
            if (appBarLayout == null) break bind;
            missingViewId = R.id.bottom_navigation;
            AHBottomNavigation bottomNavigation = root.findViewById(R.id.bottom_navigation);
            if (bottomNavigation == null) break bind;
            missingViewId = R.id.content;
            FrameLayout content = root.findViewById(R.id.content);
            if (content == null) break bind;
            missingViewId = R.id.image;
            ImageView image = root.findViewById(R.id.image);
            if (image == null) break bind;
            missingViewId = R.id.portfollio;
            LinearLayout portfolio = root.findViewById(R.id.portfollio);
            if (portfolio == null) break bind;
            missingViewId = R.id.rank;
            TextView rank = root.findViewById(R.id.rank);
            if (rank == null) break bind;
            missingViewId = R.id.rank_container;
            FrameLayout rankContainer = root.findViewById(R.id.rank_container);
            if (rankContainer == null) break bind;
            missingViewId = R.id.ribbon;
            ImageView ribbon = root.findViewById(R.id.ribbon);
            if (ribbon == null) break bind;
            // Casting root assumes the layout's top element is a FrameLayout; any other type
            // throws ClassCastException here, before the remaining lookups. The same object is
            // passed as both the first and the tenth binding argument.
            FrameLayout rootLayout = (FrameLayout) root;
            missingViewId = R.id.title_left;
            TextView titleLeft = root.findViewById(R.id.title_left);
            if (titleLeft == null) break bind;
            missingViewId = R.id.title_right;
            TextView titleRight = root.findViewById(R.id.title_right);
            if (titleRight == null) break bind;
            missingViewId = R.id.toolbar;
            CustomToolbar toolbar = root.findViewById(R.id.toolbar);
            if (toolbar == null) break bind;
            missingViewId = R.id.trend;
            ImageView trend = root.findViewById(R.id.trend);
            if (trend == null) break bind;
            inflated = new MainBinding(rootLayout, appBarLayout, bottomNavigation, content, image, portfolio,
                    rank, rankContainer, ribbon, rootLayout, titleLeft, titleRight, toolbar, trend);
        }
        // inflated stays null only when a break left the block early, so this is the single
        // failure path for every missing view.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingViewId)));
        }
        binding = inflated;
        // The toolbar becomes the support action bar before the content is set. The drawer build
        // below attaches its toggle to that same toolbar.
        setSupportActionBar(binding.toolbar);
        // setContentView must run before the drawer build. The build takes child 0 of
        // android.R.id.content, which is this root, and moves it into the drawer layout.
        setContentView(binding.root);

        // Both providers are scoped to this activity, so the same view-model instances come back
        // after a configuration change instead of fresh ones.
        mainViewModel = new ViewModelProvider(this).get(PlacementsViewModel.class);
        reminderViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        // Each observer is bound to this activity's lifecycle. It receives values only while the
        // activity is started and is removed on destroy.
        mainViewModel.placementDetails.observe(this, new AppStartObserver(this));
        mainViewModel.placementList.observe(this, new PlacementsCountConsumer(this));
        mainViewModel.limits.observe(this, new NuggetMasterStateConsumer(this));

        // tags crash reports with the user name
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        String username = AppStore.INSTANCE.getUser().getUsername();
        w crashController = crashlytics.core.g;
        e1 userMetadata = crashController.e_3;
        userMetadata.a = e1.b(username);
        crashController.f_3.b(new c.i.b.k.e.k.o_2(crashController, crashController.e_3));

        ViewGroup footer = (ViewGroup) getLayoutInflater().inflate(R.layout.item_legal_drawer, null, false);
        // Adds 16 dp of bottom padding converted to pixels for the current density. On a screen
        // with density 2.0, for example, that is 32 px.
        footer.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        ((TextView) footer.findViewById(R.id.responsible)).setOnClickListener(new ResponsibleLinkListener(this));
        ((TextView) footer.findViewById(R.id.terms)).setOnClickListener(new TermsLinkListener(this));
        ((TextView) footer.findViewById(R.id.privacy)).setOnClickListener(new PrivacyLinkListener(this));
        ((TextView) footer.findViewById(R.id.imprint)).setOnClickListener(new LegalImprintClickListener(this));
        ((ImageView) footer.findViewById(R.id.gamecare)).setOnClickListener(new GameCareLinkListener(this));
        ((LinearLayout) footer.findViewById(R.id.mga)).setOnClickListener(new MgaLinkListener(this));

        ((TextView) footer.findViewById(R.id.mga_text)).setTextColor(getColor(R.color.dark_gray));
        ((ImageView) footer.findViewById(R.id.gamecare)).setColorFilter(getColor(R.color.dark_gray));
        ((ImageView) footer.findViewById(R.id.age)).setColorFilter(getColor(R.color.dark_gray));
        ((ImageView) footer.findViewById(R.id.resp_gaming)).setColorFilter(getColor(R.color.dark_gray));

        // One typeface is loaded once and shared by every drawer item below.
        Typeface drawerFont = ResourcesCompat.getFont(this, R.font.brandon_reg);

        h builder = new h();
        // The drawer attaches to the window's content frame. Its first child is later taken as the
        // page content.
        builder.d = (ViewGroup) findViewById(android.R.id.content);
        builder.b = this;
        builder.c = new LinearLayoutManager(this, 1, false);
        builder.g = binding.toolbar;
        builder.K = this;
        builder.L = savedInstanceState;
        // theme.drawerHeaderLayout is used only when it is not -1. Otherwise builder.p keeps
        // whatever value it already had.
        int headerLayout = theme.drawerHeaderLayout;
        Activity builderActivity = builder.b;
        // builder.b was set to this just above, so this check passes on this path.
        if (builderActivity == null) {
            throw new RuntimeException("please pass an activity first to use this call");
        }
        if (headerLayout != -1) {
            builder.p = builderActivity.getLayoutInflater().inflate(headerLayout, null, false);
        }
        // These four values are read further down: builder.r picks the header position, builder.u
        // is the footer placed at the bottom of the slider, and builder.v and builder.x gate the
        // sticky-footer divider and shadow. builder.z feeds the preselection search.
        builder.r = false;
        builder.u = footer;
        builder.v = false;
        builder.x = false;
        builder.z = -1L;

        // The identifiers 1 to 8 set on these items are the cases of onItemClick. Changing one here without
        // changing the switch leaves that item doing nothing.
        IDrawerItem[] primaryItems = new IDrawerItem[5];
        PrimaryDrawerItem chartItem = new PrimaryDrawerItem();
        chartItem.withIdentifier(1L);
        chartItem.withName(R.string.drawer_chart);
        chartItem.withIcon(R.drawable.ic_chart);
        // Marking every item non-selectable in the drawer library means a click does not leave the
        // item highlighted. Each item only launches its action.
        chartItem.withSelectable(false);
        chartItem.withIconTintingEnabled(true);
        chartItem.withTypeface(drawerFont);
        primaryItems[0] = chartItem;
        PrimaryDrawerItem newsItem = new PrimaryDrawerItem();
        newsItem.withIdentifier(2L);
        newsItem.withName(getString(R.string.drawer_news));
        newsItem.withIcon(R.drawable.ic_news);
        newsItem.withIconTintingEnabled(true);
        newsItem.withSelectable(false);
        newsItem.withTypeface(drawerFont);
        primaryItems[1] = newsItem;
        PrimaryDrawerItem depositItem = new PrimaryDrawerItem();
        depositItem.withIdentifier(3L);
        depositItem.withName(getString(R.string.drawer_deposit));
        depositItem.withIcon(R.drawable.ic_deposit);
        depositItem.withIconTintingEnabled(true);
        depositItem.withSelectable(false);
        depositItem.withTypeface(drawerFont);
        primaryItems[2] = depositItem;
        PrimaryDrawerItem withdrawalItem = new PrimaryDrawerItem();
        withdrawalItem.withIdentifier(4L);
        withdrawalItem.withName(getString(R.string.drawer_withdrawal));
        withdrawalItem.withIcon(R.drawable.ic_withdrawal);
        withdrawalItem.withIconTintingEnabled(true);
        withdrawalItem.withSelectable(false);
        withdrawalItem.withTypeface(drawerFont);
        primaryItems[3] = withdrawalItem;
        PrimaryDrawerItem inviteItem = new PrimaryDrawerItem();
        inviteItem.withIdentifier(5L);
        inviteItem.withName(R.string.drawer_invite_friends);
        inviteItem.withIcon(R.drawable.ic_share);
        inviteItem.withSelectable(false);
        inviteItem.withIconTintingEnabled(true);
        inviteItem.withTypeface(drawerFont);
        primaryItems[4] = inviteItem;
        builder.D.add(primaryItems);
        // The widget item exists only from API 26, the same level case 6 of onItemClick checks. Older
        // devices never show identifier 6.
        if (Build.VERSION.SDK_INT >= 26) {
            PrimaryDrawerItem widgetItem = new PrimaryDrawerItem();
            widgetItem.withIdentifier(6L);
            widgetItem.withName(R.string.drawer_widget);
            widgetItem.withIcon(R.drawable.ic_widget);
            widgetItem.withSelectable(false);
            widgetItem.withIconTintingEnabled(true);
            widgetItem.withTypeface(drawerFont);
            builder.D.add(new IDrawerItem[]{widgetItem});
        }
        // The divider sits in slot 0, so it is drawn above settings and logout and separates them
        // from the items added before.
        IDrawerItem[] secondaryItems = new IDrawerItem[3];
        secondaryItems[0] = new DividerDrawerItem();
        PrimaryDrawerItem settingsItem = new PrimaryDrawerItem();
        settingsItem.withIdentifier(7L);
        settingsItem.withName(R.string.drawer_settings);
        settingsItem.withIcon(R.drawable.ic_settings);
        settingsItem.withIconTintingEnabled(true);
        settingsItem.withSelectable(false);
        settingsItem.withTypeface(drawerFont);
        secondaryItems[1] = settingsItem;
        PrimaryDrawerItem logoutItem = new PrimaryDrawerItem();
        logoutItem.withIdentifier(8L);
        logoutItem.withName(R.string.logout);
        logoutItem.withIcon(R.drawable.ic_logout);
        logoutItem.withSelectable(false);
        logoutItem.withIconTintingEnabled(true);
        logoutItem.withTypeface(drawerFont);
        secondaryItems[2] = logoutItem;
        builder.D.add(secondaryItems);

        // builds the drawer
        if (builder.a) {
            throw new RuntimeException("you must not reuse a DrawerBuilder builder");
        }
        Activity buildActivity = builder.b;
        if (buildActivity == null) {
            throw new RuntimeException("please pass an activity");
        }
        builder.a = true;
        // Inflates the drawer's own layout only when builder.h holds none yet. The null parent
        // check below guards the case where that still fails to give a container.
        if (builder.h == null) {
            builder.h = (DrawerLayout) buildActivity.getLayoutInflater().inflate(R.layout.material_drawer, builder.d, false);
        }
        Activity containerActivity = builder.b;
        ViewGroup activityContent = containerActivity.findViewById(android.R.id.content);
        ViewGroup rootView = builder.d;
        boolean translucentStatusBar = builder.f;
        ViewGroup drawerContainer = builder.h;
        if (drawerContainer == null) {
            throw new RuntimeException("please pass a container");
        }
        // moves the activity's content into the drawer layout
        View contentView = rootView.getChildAt(0);
        rootView.removeView(contentView);
        drawerContainer.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        rootView.addView(drawerContainer, new ViewGroup.LayoutParams(-1, -1));
        // Both branches depend on builder.f, which this method never sets, so the status-bar
        // changes happen only if builder already carried that value.
        if (translucentStatusBar) {
            containerActivity.getWindow().addFlags(Integer.MIN_VALUE);
        }
        if (translucentStatusBar) {
            UIUtils.setFlag(containerActivity, 67108864, false);
            containerActivity.getWindow().setStatusBarColor(0);
        }

        Activity toggleActivity = builder.b;
        View.OnClickListener navigationClickListener = new c.k.c.b(builder);
        // A toggle is created only when builder.n is true, no toggle exists yet and a toolbar was
        // given. builder.g is binding.toolbar here.
        if (builder.n && builder.o == null) {
            Toolbar toolbar = builder.g;
            if (toolbar != null) {
                c_2 toggle = new c.k.c.c_2(builder, toggleActivity, builder.h, toolbar,
                        R.string.material_drawer_open, R.string.material_drawer_close);
                builder.o = toggle;
                // Passes 1.0 to e when the layout already reports the drawer open and 0.0
                // otherwise, so the toggle starts out matching the drawer's current state.
                if (toggle.b.isDrawerOpen(8388611)) {
                    toggle.e(1.0F);
                } else {
                    toggle.e(0.0F);
                }
                // When toggle.e is true, the toggle's drawable and one of two description values,
                // picked by the same open test, are handed to toggle.a.a.
                if (toggle.e) {
                    k.b.e.a.d arrow = toggle.c;
                    int description = toggle.b.isDrawerOpen(8388611) ? toggle.g : toggle.f;
                    if (!toggle.i && !toggle.a.b()) {
                        toggle.i = true;
                    }
                    toggle.a.a(arrow, description);
                }
            }
        }
        // The same click listener is installed on the toolbar's navigation button and, when a
        // toggle exists, stored on the toggle. Exactly one drawer listener is added: the toggle,
        // or a plain listener built from builder.
        Toolbar drawerToolbar = builder.g;
        if (drawerToolbar != null) {
            drawerToolbar.setNavigationOnClickListener(navigationClickListener);
        }
        c_2 drawerToggle = builder.o;
        if (drawerToggle != null) {
            drawerToggle.h = navigationClickListener;
            builder.h.addDrawerListener(drawerToggle);
        } else {
            builder.h.addDrawerListener(new c.k.c.d(builder));
        }

        // The slider is inflated against builder.h for its layout params but not attached. It is
        // added to the layout only at the end of the build.
        builder.i = (ScrimInsetsRelativeLayout) builder.b.getLayoutInflater()
                .inflate(R.layout.material_drawer_slider, builder.h, false);
        builder.i.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(builder.b, R.attr.material_drawer_background,
                R.color.material_drawer_background));
        DrawerLayout.LayoutParams sliderParams = (DrawerLayout.LayoutParams) builder.i.getLayoutParams();
        if (sliderParams != null) {
            sliderParams.gravity = builder.m;
            Integer gravity = builder.m;
            // For the two gravity values checked here, the margins are mirrored: the right margin
            // is cleared and the drawer margin is set on the left and as the end margin.
            if (gravity != null && (gravity.intValue() == 5 || builder.m.intValue() == 8388613)) {
                sliderParams.rightMargin = 0;
                sliderParams.setMarginEnd(0);
                sliderParams.leftMargin = builder.b.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin);
                sliderParams.setMarginEnd(builder.b.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin));
            }
            // A non-negative builder.l is taken as a fixed width in pixels. Otherwise the width is
            // computed from the screen.
            int sliderWidth = builder.l;
            if (sliderWidth > -1) {
                sliderParams.width = sliderWidth;
            } else {
                // screen width minus the action bar height, at most the drawer width
                Context widthContext = builder.b;
                int screenWidth = widthContext.getResources().getDisplayMetrics().widthPixels;
                int actionBarSize;
                TypedArray styledAttributes = null;
                try {
                    styledAttributes = widthContext.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
                    // Reads the theme's action bar height. The typed array is recycled in finally,
                    // so it is released even if the read throws.
                    actionBarSize = styledAttributes.getDimensionPixelSize(0, 0);
                } finally {
                    if (styledAttributes != null) {
                        styledAttributes.recycle();
                    }
                }
                // Worked example: with a 1080 px wide screen and a 168 px action bar, 1080 - 168 =
                // 912. If the drawer width resource were 840 px, the result is min(912, 840) =
                // 840. When the theme gives 0, the material default action bar height is used
                // instead.
                sliderParams.width = Math.min(screenWidth - (actionBarSize == 0
                                ? widthContext.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
                                : actionBarSize),
                        widthContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_width));
            }
            builder.i.setLayoutParams(sliderParams);
        }

        View recyclerContainer = builder.A;
        // The recycler is created only if builder.A is still null. Its top padding equals the
        // status bar height, so the first row starts below the status bar.
        if (recyclerContainer == null) {
            recyclerContainer = LayoutInflater.from(builder.b).inflate(R.layout.material_drawer_recycler_view, builder.i, false);
            builder.A = recyclerContainer.findViewById(R.id.material_drawer_recycler_view);
            builder.A.setItemAnimator(builder.G);
            builder.A.setFadingEdgeLength(0);
            builder.A.setClipToPadding(false);
            builder.A.setLayoutManager(builder.c);
            int statusBarHeight = UIUtils.getStatusBarHeight(builder.b);
            int orientation = builder.b.getResources().getConfiguration().orientation;
            builder.A.setPadding(0, statusBarHeight, 0, 0);
        }
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(-1, -1);
        recyclerParams.weight = 1.0F;
        builder.i.addView(recyclerContainer, recyclerParams);
        int sliderBackgroundColor = builder.j;
        // An explicit colour in builder.j takes precedence over a drawable in builder.k. When both
        // are -1, the themed background set just after inflation stays.
        if (sliderBackgroundColor != -1) {
            builder.i.setBackgroundColor(builder.b.getColor(sliderBackgroundColor));
        } else {
            int sliderBackgroundRes = builder.k;
            if (sliderBackgroundRes != -1) {
                View slider = builder.i;
                Drawable background = slider.getContext().getDrawable(sliderBackgroundRes);
                slider.setBackground(background);
            }
        }

        // A header view is wrapped as the first container item. The recycler's top padding is
        // reset to 0, dropping the status-bar padding set above, so the header itself starts at
        // the top. With builder.r false, the header position is NONE.
        if (builder.p != null) {
            if (builder.A == null) {
                throw new RuntimeException("can't use a headerView without a recyclerView");
            }
            ContainerDrawerItem header = new ContainerDrawerItem();
            header.withView(builder.p);
            header.withHeight(null);
            header.withDivider(builder.q);
            header.withViewPosition(builder.r ? ContainerDrawerItem.Position.TOP : ContainerDrawerItem.Position.NONE);
            builder.C.add(new IDrawerItem[]{header});
            ViewGroup recycler = builder.A;
            recycler.setPadding(recycler.getPaddingLeft(), 0, builder.A.getPaddingRight(), builder.A.getPaddingBottom());
        }

        View.OnClickListener stickyClickListener = new c.k.c.e(builder);
        Context sliderContext = builder.i.getContext();
        List<IDrawerItem> stickyItems = builder.H;
        // When builder.H has items, the layout generated here replaces the legal footer assigned
        // to builder.u earlier. Enabled items get the shared click listener, and each view is
        // tagged with its item.
        if (stickyItems != null && stickyItems.size() > 0) {
            LinearLayout stickyFooter = new LinearLayout(sliderContext);
            stickyFooter.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            stickyFooter.setOrientation(1);
            stickyFooter.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(sliderContext, R.attr.material_drawer_background,
                    R.color.material_drawer_background));
            // builder.v was set false above, so on this path no divider line is added.
            if (builder.v) {
                LinearLayout divider = new LinearLayout(sliderContext);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, -2);
                divider.setMinimumHeight((int) UIUtils.convertDpToPixel(1.0F, sliderContext));
                divider.setOrientation(1);
                divider.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(sliderContext, R.attr.material_drawer_divider,
                        R.color.material_drawer_divider));
                stickyFooter.addView(divider, dividerParams);
            }
            for (IDrawerItem item : builder.H) {
                View itemView = item.generateView(stickyFooter.getContext(), stickyFooter);
                itemView.setTag(item);
                if (item.isEnabled()) {
                    itemView.setOnClickListener(stickyClickListener);
                }
                stickyFooter.addView(itemView);
                int padding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.material_drawer_vertical_padding);
                itemView.setPadding(padding, 0, padding, 0);
            }
            stickyFooter.setPadding(0, 0, 0, 0);
            builder.u = stickyFooter;
        }
        // builder.u is never null at this point: it holds the legal footer or the generated sticky
        // footer. The footer is pinned inside the slider, and the recycler is laid out relative to
        // the footer's id, which is why the id is assigned before the rule that names it.
        if (builder.u != null) {
            RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(-1, -2);
            footerParams.addRule(12, 1);
            builder.u.setId(R.id.material_drawer_sticky_footer);
            builder.i.addView(builder.u, footerParams);
            RelativeLayout.LayoutParams recyclerLayoutParams = (RelativeLayout.LayoutParams) builder.A.getLayoutParams();
            recyclerLayoutParams.addRule(2, R.id.material_drawer_sticky_footer);
            builder.A.setLayoutParams(recyclerLayoutParams);
            // builder.x was set false above, so the shadow view is not created on this path.
            if (builder.x) {
                builder.w = new View(sliderContext);
                builder.w.setBackgroundResource(R.drawable.material_drawer_shadow_top);
                builder.i.addView(builder.w, -1,
                        sliderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_elevation));
                RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) builder.w.getLayoutParams();
                shadowParams.addRule(2, R.id.material_drawer_sticky_footer);
                builder.w.setLayoutParams(shadowParams);
            }
            ViewGroup recycler = builder.A;
            // Bottom padding on the recycler keeps its last rows from ending flush against the
            // footer.
            recycler.setPadding(recycler.getPaddingLeft(), builder.A.getPaddingTop(), builder.A.getPaddingRight(),
                    sliderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_padding));
        }

        c.k.a.b adapter = builder.B;
        adapter.i.b = false;
        builder.A.setAdapter(adapter);
        // finds the position of the preselected item
        if (builder.y == 0) {
            long selectedIdentifier = builder.z;
            if (selectedIdentifier != 0L) {
                int position = -1;
                if (selectedIdentifier != -1L) {
                    for (int index = 0; index < builder.b().getItemCount(); index++) {
                        if (builder.b().getItem(index).getIdentifier() == selectedIdentifier) {
                            position = index;
                            break;
                        }
                    }
                }
                builder.y = position;
            }
        }
        // With a header present, a selection still at position 0 is moved to 1, so the header
        // container is not the selected row.
        if (builder.p != null && builder.y == 0) {
            builder.y = 1;
        }
        // Any prior selection is cleared before builder.y is applied, and scrolling to 0 shows the
        // list from its top.
        builder.B.deselect();
        builder.B.i.n(builder.y, false, false);
        builder.B.k = new c.k.c.f(builder);
        builder.B.l = new c.k.c.g(builder);
        RecyclerView drawerRecycler = builder.A;
        if (drawerRecycler != null) {
            drawerRecycler.scrollToPosition(0);
        }
        // After recreation, the saved bundle overrides the computed selection. The adapter
        // restores its state under the "_selection" key, and the sticky footer selection is read
        // from "bundle_sticky_footer_selection", defaulting to -1.
        if (builder.L != null) {
            builder.B.deselect();
            builder.B.withSavedInstanceState(builder.L, "_selection");
            c.i.a.d.a.I(builder, builder.L.getInt("bundle_sticky_footer_selection", -1), null);
        }
        c.k.c.a createdDrawer = new c.k.c.a(builder);
        Bundle drawerState = builder.L;
        if (drawerState != null && drawerState.getBoolean("bundle_drawer_content_switched", false)) {
            throw null;
        }
        // Drops the activity reference from builder once the drawer object exists. builder.a is
        // already true, so the build checks above reject any second pass anyway.
        builder.b = null;
        builder.i.setId(R.id.material_drawer_slider_layout);
        // The slider goes in at index 1, after the moved content at index 0. DrawerLayout expects
        // the main content as its first child and drawers after it.
        builder.h.addView(builder.i, 1);
        drawer = createdDrawer;

        // Expects the header view built from theme.drawerHeaderLayout to contain views with the
        // username and icon ids.
        TextView usernameView = createdDrawer.a.p.findViewById(R.id.username);
        AppStore store = AppStore.INSTANCE;
        usernameView.setText(store.getUser().getUsername());
        ImageView icon = drawer.a.p.findViewById(R.id.icon);
        ((ImageRequestManager) Glide.with(this)).u(R.drawable.lopoca_symbol).into(icon);
        icon.setOnClickListener(new LogoClickListener(this));

        // sends the stored push token, if there is one
        FirebaseToken firebaseToken = (FirebaseToken) store.cache.get("firebase_token_key");
        // Checked in order: the in-memory cache, then the Realm row with primaryKey 0. The row is
        // copied out of Realm because the try-with-resources closes the instance, and a managed
        // object cannot be read after that. A found token is cached, so later screens skip the
        // database.
        if (firebaseToken == null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                firebaseToken = realm.where(FirebaseToken.class)
                        .equalTo("primaryKey", Integer.valueOf(0))
                        .findFirst();
                if (firebaseToken != null) {
                    firebaseToken = realm.copyFromRealm(firebaseToken);
                }
            }
            if (firebaseToken != null) {
                store.cache.put("firebase_token_key", firebaseToken);
            }
        }
        // The token is sent only when both the object and its token string are present.
        if (firebaseToken != null && firebaseToken.getToken() != null) {
            String token = firebaseToken.getToken();
            TokenUpdateListener tokenListener = new TokenUpdateListener(mainViewModel);
            Call tokenCall = store.api.updateClient(store.getSettings(), token,
                    new UpdateClientResultForwarder(store, tokenListener)).call;
            // Each request's Call is kept in pendingTasks, so onPause can reach it through
            // cancelPendingTasks.
            mainViewModel.pendingTasks.add(tokenCall);
        }
        UserDetailsListener userDetailsListener = new UserDetailsListener(mainViewModel);
        Call userDetailsCall = store.api.getUserDetails(new AccountResponseHandler(store, userDetailsListener)).call;
        mainViewModel.pendingTasks.add(userDetailsCall);
        AppVersionListener appVersionListener = new AppVersionListener(mainViewModel);
        Call appVersionCall = store.api.getNewestAppVersion(store.getSettings(),
                new CandidateHandler(store, appVersionListener)).call;
        mainViewModel.pendingTasks.add(appVersionCall);

        // a buy reminder notification opens with a prepared buy order
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // An absent type defaults to the empty string, so equals never runs on null.
                String type = extras.getString("type", "");
                if (type.equals("BuyReminder")) {
                    try {
                        String reminder = extras.getString("object", null);
                        if (reminder != null) {
                            JSONObject object = new JSONObject(reminder);
                            BigDecimal quantity;
                            BigDecimal price;
                            // quantity takes precedence: for an object with both "quantity": 2 and
                            // "price": 5, only quantity 2 is used and price stays null. A key that
                            // is present but null counts as absent. BigDecimal.valueOf goes
                            // through the double's string form, so 0.1 becomes exactly 0.1.
                            if (object.has("quantity") && !object.isNull("quantity")) {
                                quantity = BigDecimal.valueOf(object.getDouble("quantity"));
                                price = null;
                            } else if (object.has("price") && !object.isNull("price")) {
                                price = BigDecimal.valueOf(object.getDouble("price"));
                                quantity = null;
                            } else {
                                quantity = null;
                                price = null;
                            }
                            // When neither field is usable, no entry is made and the reminder is
                            // ignored without error.
                            if (quantity != null || price != null) {
                                AccountViewModel accountViewModel = reminderViewModel;
                                OrderBounds entry = new OrderBounds(OrderEntry.Side.BUY, quantity, price);
                                // Without a quote yet, the entry is kept as pendingPrefill instead
                                // of being sent as an event.
                                if (accountViewModel.nuggetPrice.getValue() != null) {
                                    MutableLiveData orderEvent = accountViewModel.orderPrefills;
                                    // The LiveData is set to the Triple and straight back to null.
                                    // Observers active right now receive the prefill once, and an
                                    // observer that becomes active later sees only null, so the
                                    // same order is not replayed.
                                    orderEvent.setValue(new Triple<>(accountViewModel.nuggetPrice.getValue(), accountViewModel.brokerageFee.getValue(), entry));
                                    orderEvent.setValue(null);
                                } else {
                                    accountViewModel.pendingPrefill = entry;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Registered here and cleared again in onDestroy.
        setExitSharedElementCallback(new SharedTargetCallback(this));

        AHBottomNavigation navigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        // savedInstanceState is passed along so the controller can rebuild its state after
        // recreation.
        navigator = new BottomNavigationController(navigation, s(), this, savedInstanceState);

        ThemeManager colors = ThemeManager.INSTANCE;
        // Colours are applied after the drawer build, so the toolbar and arrow end up with the
        // theme colours rather than the build's defaults.
        getWindow().setStatusBarColor(colors.primaryDarkColor);

        binding.toolbar.setBackgroundColor(colors.shadowColor);
        // Reaches the toggle stored on builder.o during the build, which exists only if builder.n
        // was true and a toolbar was given. The colour is written and the drawable invalidated
        // only when it differs, which avoids redraws when nothing changes.
        k.b.e.a.d arrowDrawable = drawer.a.o.c;
        int arrowColor = colors.secondaryColor;
        if (arrowColor != arrowDrawable.a_4.getColor()) {
            arrowDrawable.a_4.setColor(arrowColor);
            arrowDrawable.invalidateSelf();
        }
    }

    @Override
    public void onPause() {
        // Pending calls are cancelled before super.onPause, so their responses do not arrive while
        // the screen is paused.
        mainViewModel.cancelPendingTasks();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so placements
        // refresh whenever the screen comes back into view.
        mainViewModel.loadPlacements();
    }

    @Override
    public void onPositionChanged(int newPosition) {
        // The switch to the new position is animated.
        navigator.bottomNavigation.setCurrentItem(newPosition, true);
    }

    @Override
    public void onDestroy() {
        // Clearing the callback set in onCreate keeps the window transition machinery from holding
        // a callback built with this activity after it is destroyed.
        setExitSharedElementCallback((SharedElementCallback) null);

        super.onDestroy();
    }

    //region permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and only the first result is checked. An empty
        // grantResults, as when the request is interrupted, counts as denied and nothing happens.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppStore.INSTANCE.fetchNewestAppVersion(new DownloadUpdateCallback(this));
            }
        }
    }
    //endregion

    @Override
    public void onBackPressed() {
        h drawerBuilder = drawer.a;
        DrawerLayout drawerLayout = drawerBuilder.h;
        // An open drawer takes priority: the press only closes it, and the fragment stacks are
        // left untouched.
        if (drawerLayout != null && drawerBuilder.i != null && drawerLayout.isDrawerOpen(drawerBuilder.m.intValue())) {
            h openBuilder = drawer.a;
            DrawerLayout openLayout = openBuilder.h;
            if (openLayout != null) {
                openLayout.closeDrawer(openBuilder.m);
            }
        } else {
            boolean handled = false;
            BottomNavigationController controller = navigator;
            Stack<MainActivityFragment> stack = controller.tabStacks.get(controller.currentTab);
            // The current fragment is popped before anything is decided, so it leaves its tab's
            // stack even when the press ends at the dispatcher. Example: a tab holding [A, B] pops
            // B and shows A. A non-game tab holding only [A] pops A, switches the bar to item 0
            // and shows the top of the game stack.
            MainActivityFragment current = stack.pop();
            if (stack.size() != 0) {
                // shows the previous fragment of the current tab
                MainActivityFragment previous = stack.peek();
                k.m.b.a transaction = new k.m.b.a(controller.fragmentManager);
                transaction.p = true;
                transaction.g(current);
                // Whether previous is shown through c or added into R.id.content under its screen
                // name through f depends on previous.z.
                if (previous.z) {
                    transaction.c(previous);
                } else {
                    transaction.f(R.id.content, previous, previous.getScreenName(), 1);
                }
                transaction.d();
                handled = true;
            } else {
                // the tab is empty: goes back to the game tab
                Stack<MainActivityFragment> gameStack = controller.tabStacks.get("nav_game");
                // When the current tab is the game tab itself, this is the stack that was just
                // emptied, so the press falls through to the dispatcher.
                if (gameStack.size() > 0) {
                    controller.currentTab = "nav_game";
                    // Passing false switches the bottom bar to item 0 without animation.
                    controller.bottomNavigation.setCurrentItem(0, false);
                    MainActivityFragment previous = gameStack.peek();
                    k.m.b.a transaction = new k.m.b.a(controller.fragmentManager);
                    transaction.p = true;
                    transaction.g(current);
                    if (previous.z) {
                        transaction.c(previous);
                    } else {
                        transaction.f(R.id.content, previous, previous.getScreenName(), 1);
                    }
                    transaction.d();
                    handled = true;
                }
            }
            if (!handled) {
                // nothing left to go back to: hands the press to the activity's back-press dispatcher
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public void showAccountOptions(Quote quote, Market market, View.OnClickListener depositListener, View.OnClickListener withdrawalListener) {
        // Both calls forward straight to the custom toolbar.
        binding.toolbar.showAccountOptions(quote, market, depositListener, withdrawalListener);
    }

    public void setSharedElement(View view) {
        // Only stores the view. It replaces any earlier one and accepts null.
        sharedElement = view;
    }

    @Override
    public void setToolbarTitleText(CharSequence name) {
        binding.toolbar.setToolbarTitleText(name);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // The game fragment is found by its tag. If none is attached under "GameFragment", the
        // returned data is ignored.
        GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag("GameFragment");
        if (gameFragment != null) gameFragment.selectTabFromIntent(data);
    }

    @Override
    public void setPlacementsCount(int count) {
        BottomNavigationController controller = navigator;
        // The badge always goes on bottom item 1. A count of 3 shows "3" on a red background, and
        // 0 or a negative count removes the badge.
        if (count > 0) {
            Context context = controller.bottomNavigation.getContext();
            int color = context.getColor(R.color.red);
            String text = String.valueOf(count);
            AHNotification badge = new AHNotification();
            badge.text = text;
            badge.textColor = -1;
            badge.backgroundColor = color;
            controller.bottomNavigation.setNotification(badge, 1);
        } else {
            controller.bottomNavigation.setNotification(null, 1);
        }
    }

    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        // The identifier is narrowed to int, so only the values 1 to 8 set in onCreate reach a
        // case. Any other identifier does nothing except hide the keyboard.
        switch ((int) drawerItem.getIdentifier()) {
            case 1:
                startActivity(new Intent(this, ChartActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, NewsActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, DepositActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, WithdrawalActivity.class));
                break;
            case 5:
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;
            case 6:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
                        ComponentName myProvider = new ComponentName(this, AppWidgetProvider.class);
                        // On devices whose launcher does not support pinning, this item does
                        // nothing. The pending intent wraps an empty broadcast intent with request
                        // code 0.
                        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                            Intent pinnedWidgetCallbackIntent = new Intent();

                            PendingIntent successPendingIntent = PendingIntent.getBroadcast(this, 0,
                                    pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                            appWidgetManager.requestPinAppWidget(myProvider, null, successPendingIntent);
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
                break;
            case 7:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case 8:
                NuggetGameApplication.instance.logout();
                break;
        }
        // Runs after every click, whichever case matched.
        common.util.ViewUtils.hideKeyboard(this);
        // Returning false tells the drawer library that the click was not consumed, so its default
        // handling of the click, such as closing the drawer, still runs.
        return false;
    }
}
