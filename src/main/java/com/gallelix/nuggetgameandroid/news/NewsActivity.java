/*
 * Shows a vertical list of news items loaded from the API, with colours from ThemeManager, and
 * hands a shared-element transition back to the row the user returns to. onCreate builds and
 * themes the views and starts observing the view model's transactionsLiveData through
 * NewsListObserver. It then cancels earlier work and sends a new load whose Call is recorded in
 * the view model. When a detail screen returns, onActivityReenter scrolls to the reported position
 * and holds the transition until the list is about to draw. It stores that row in transitionView,
 * which the enter callback maps to "target" once and then clears.
 */
package com.gallelix.nuggetgameandroid.news;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.SharedElementCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ThemeManager;
import app.adapter.NewsAdapter;
import app.news.ui.NewsItemClickListener;
import app.news.ui.NewsListObserver;
import app.reminder.callbacks.HistoryViewModel;
import app.reminder.callbacks.NewsLoadCallback;
import app.actions.AppStore;
import app.actions.NewsResultForwarder;
import app.ui.AnimationBinding;
import app.ui.ListBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewsActivity extends AppCompatActivity {


    public ListBinding binding;

    public RecyclerView.LayoutManager layoutManager;

    public HistoryViewModel newsViewModel;

    public View transitionView;

    public NewsAdapter newsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any view is inflated.
        ThemeManager themeManager = ThemeManager.INSTANCE;
        themeManager.applyTheme(this);

        super.onCreate(savedInstanceState);

        binding = inflateBinding();

        // Must come before getSupportActionBar below, which returns the bar installed here.
        setSupportActionBar(binding.toolbar);

        setContentView(binding.container);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        newsAdapter = new NewsAdapter(new NewsItemClickListener(this));

        // With stable ids, RecyclerView matches item views across data changes by id, so
        // NewsAdapter has to give each item a distinct getItemId.
        newsAdapter.setHasStableIds(true);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // Tells RecyclerView that adapter content changes never alter the list's own size, so it
        // can skip a full relayout of its parent on updates.
        binding.list.setHasFixedSize(true);

        binding.list.setLayoutManager(layoutManager);

        // With no item animator, changed rows redraw at once with no fade.
        binding.list.setItemAnimator(null);

        binding.list.setAdapter(newsAdapter);

        // Both start hidden, and nothing in this class shows them again.
        binding.list.setVisibility(View.GONE);

        binding.emptyLabel.setVisibility(View.GONE);

        newsViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        // With this activity as lifecycle owner, values arrive only while it is started, and the
        // observer is removed on destroy.
        newsViewModel.transactionsLiveData.observe(this, new NewsListObserver(this));

        prepareReturnTransition();

        HistoryViewModel viewModel = newsViewModel;

        // Runs before the new Call joins pendingTasks, so whatever it cancels cannot include this
        // request.
        viewModel.cancelPendingTasks();
        AppStore appStore = AppStore.INSTANCE;
        NewsLoadCallback newsLoadCallback = new NewsLoadCallback(viewModel);
        NewsResultForwarder newsResultForwarder = new NewsResultForwarder(appStore, newsLoadCallback);
        // The result travels through NewsResultForwarder to NewsLoadCallback, which wraps this
        // view model. The task is kept in pendingTasks so a later cancelPendingTasks call can
        // reach it.
        Call task = appStore.api.getNewsActive(newsResultForwarder).b;
        viewModel.pendingTasks.add(task);

        // The theme colours are applied after the views are bound, since they are set on the bound
        // instances.
        binding.container.setBackgroundColor(themeManager.cardColor);
        binding.toolbar.setBackgroundColor(themeManager.shadowColor);
        binding.subtitle.setTextColor(themeManager.secondaryColor);
        binding.toolbar.getNavigationIcon().setColorFilter(new PorterDuffColorFilter(themeManager.secondaryColor, PorterDuff.Mode.SRC_ATOP));
        getWindow().setStatusBarColor(themeManager.primaryDarkColor);

    }

    // Inflates the layout and binds its views; a missing view is reported by its resource name.
    private ListBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_news, null, false);
        int missingId = R.id.lav;
        View lav = root.findViewById(R.id.lav);
        if (lav != null) {
            LottieAnimationView animationView = (LottieAnimationView) lav;
            AnimationBinding animation = new AnimationBinding(animationView, animationView);
            missingId = R.id.no_news_available;
            TextView emptyLabel = root.findViewById(R.id.no_news_available);
            if (emptyLabel != null) {
                missingId = R.id.recycler_view;
                RecyclerView list = root.findViewById(R.id.recycler_view);
                if (list != null) {
                    LinearLayout container = (LinearLayout) root;
                    missingId = R.id.title_left;
                    TextView subtitle = root.findViewById(R.id.title_left);
                    if (subtitle != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = root.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            return new ListBinding(container, animation, emptyLabel, list, container, subtitle, toolbar);
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null, and missingId holds the last id tried. For
        // example, a null RecyclerView leaves R.id.recycler_view, so the message names that
        // resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void prepareReturnTransition() {
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names,
                                            Map<String, View> sharedElements) {
                // transitionView is set only in onActivityReenter's pre-draw step. When it is null
                // (on first entry, or when findViewByPosition found no laid-out row), the default
                // mapping is left as it is.
                if (transitionView != null) {
                    sharedElements.clear();
                    sharedElements.put("target", transitionView);

                    // Cleared so that a later transition cannot map a recycled or stale row.
                    transitionView = null;
                }
            }
        });
    }

    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
        // Holds the return transition until the list has scrolled and laid out the returning row,
        // so the shared element can be resolved.
        postponeEnterTransition();

        // Falls back to 0 when the extra is missing. NewsDetailActivity.finishAfterTransition
        // fills it with the current page index.
        final int position = data.getIntExtra("argument_position", 0);
        layoutManager.scrollToPosition(position);

        binding.list.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the listener fires for this return only, not on every
                        // later frame.
                        binding.list.getViewTreeObserver().removeOnPreDrawListener(this);

                        transitionView = layoutManager.findViewByPosition(position);

                        startPostponedEnterTransition();

                        // Returning true lets this frame draw instead of cancelling it.
                        return true;
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in onCreate, and it is handled as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
