/*
 * Pages horizontally through the Records passed in the intent, opening on the one whose id matches
 * the start record. Each page comes from NewsArticlePagerAdapter. Before back navigation, every
 * fragment in the adapter's pageFragments receives getAccount. finishAfterTransition returns the
 * current index under "argument_position", which NewsActivity.onActivityReenter reads to scroll
 * its list and choose the shared element.
 */
package com.gallelix.nuggetgameandroid.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.actions.ThemeManager;
import app.model.Record;
import app.news.ui.NewsArticlePagerAdapter;
import app.ui.PagerBinding;
import app.ui.common.listener.AccountProvider;

import com.gallelix.nuggetgameandroid.R;

import java.util.ArrayList;

public class NewsDetailActivity extends AppCompatActivity {

    public PagerBinding binding;

    public ArrayList<Record> articles;

    public Record startArticle;

    public NewsArticlePagerAdapter pagerAdapter;

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager.INSTANCE.applyTheme(this);

        super.onCreate(savedInstanceState);

        // Both extras are required: a null list throws at articles.size() below, and a null start
        // record throws in the loop when the list is non-empty.
        startArticle = getIntent().getParcelableExtra("argument_news_start");

        articles = getIntent().getParcelableArrayListExtra("argument_news_articles");

        binding = inflateBinding();

        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(binding.root);

        // This is the same view as binding.pager, found again after setContentView.
        viewPager = findViewById(R.id.viewpager);

        viewPager.setOffscreenPageLimit(0);

        // Converts 36dp to pixels by screen density, and the int cast truncates. For example, on a
        // density-2.625 screen 36 × 2.625 = 94.5, which becomes 94 px.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        // Fills the 36dp gap between pages; the colour resource id is resolved as a drawable.
        viewPager.setPageMarginDrawable(R.color.light_gray);

        pagerAdapter = new NewsArticlePagerAdapter(k.m.b.q_2.of(getSupportFragmentManager()), articles);

        viewPager.setAdapter(pagerAdapter);

        // The first match wins because of the break. With no match, or an empty list, the pager
        // opens at index 0.
        int startIndex = 0;
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).id == startArticle.id) {
                startIndex = i;
                break;
            }
        }

        // Called after setAdapter, since the pager needs the adapter's page count to move to the
        // index.
        viewPager.setCurrentItem(startIndex);

        ThemeManager themeManager = ThemeManager.INSTANCE;

        binding.toolbar.setBackgroundColor(themeManager.shadowColor);
        binding.title.setTextColor(themeManager.secondaryColor);
        binding.toolbar.getNavigationIcon().setColorFilter(new PorterDuffColorFilter(themeManager.secondaryColor, PorterDuff.Mode.SRC_ATOP));
        getWindow().setStatusBarColor(themeManager.primaryDarkColor);
    }

    // Inflates the layout and binds its views; a missing view is reported by its resource name.
    private PagerBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_news_detail, null, false);
        LinearLayout layout = (LinearLayout) root;
        int missingId = R.id.title_left;
        TextView title = root.findViewById(R.id.title_left);
        if (title != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = root.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ViewPager pager = root.findViewById(R.id.viewpager);
                if (pager != null) {
                    return new PagerBinding(layout, layout, title, toolbar, pager);
                }
                missingId = R.id.viewpager;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed so that pages are hidden and the position result
            // is set on this path too.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finishAfterTransition() {
        // The result is set before super.finishAfterTransition, so the caller receives it in
        // onActivityReenter as the return transition starts.
        int pos = viewPager.getCurrentItem();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("argument_position", pos);
        setResult(Activity.RESULT_OK, returnIntent);
        super.finishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        // pageFragments holds only the fragments the adapter is tracking, which can be fewer than
        // articles.
        for (AccountProvider item : pagerAdapter.pageFragments.values()) {
            item.getAccount();
        }


        // Runs after every tracked page has been hidden. The default back handling finishes
        // through finishAfterTransition, so the position result is also sent here.
        super.onBackPressed();
    }
}
