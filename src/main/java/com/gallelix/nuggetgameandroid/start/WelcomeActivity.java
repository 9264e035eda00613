/*
 * Shows a three-page onboarding pager and then opens LoginActivity. onCreate attaches
 * PagesAdapter, which inflates one layout per pageLayouts entry and loads its welcome image, and
 * draws the dot indicators for page 0. onPageSelected keeps the dots, the previous button's
 * visibility and the next button's label in step with the current page. finish() is overridden to
 * play the slide transition and start LoginActivity, so leaving this screen through finish()
 * always leads to login. onResume hides the system bars in sticky immersive mode.
 */
package com.gallelix.nuggetgameandroid.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.main.support.PageChangeListener;

import com.gallelix.nuggetgameandroid.R;

import k.b.c.g;
import common.util.ViewUtils;

public class WelcomeActivity extends g {

    public static final int ZERO_VALUE = 0;

    public ViewPager viewPager;

    public Button previousButton;

    public Button nextButton;

    public LinearLayout dotsContainer;

    public PagesAdapter pagesAdapter;

    /**
     * Its length sets the page count, the number of dots and the last-page checks. With three
     * layouts, the last index is 2.
     */
    public int[] pageLayouts;

    /**
     * Rebuilds every dot on each call instead of toggling one. For example, index 1 with three
     * pages gives inactive, active, inactive. An index outside 0 to length-1 leaves all dots
     * inactive.
     */
    public final void updateIndicators(int index) {
        int indicatorCount = pageLayouts.length;

        View[] indicatorsArray = new View[indicatorCount];
        dotsContainer.removeAllViews();
        for (int i = 0; i < indicatorsArray.length; i++) {
            if (i == index) {
                // Each dot is inflated with attachToRoot false and then added explicitly, so the
                // container gets exactly one view per page.
                indicatorsArray[i] = getLayoutInflater().inflate(R.layout.view_welcome_circle_active, dotsContainer, false);
            } else {
                indicatorsArray[i] = getLayoutInflater().inflate(R.layout.view_welcome_circle_inactive, dotsContainer, false);
            }
            dotsContainer.addView(indicatorsArray[i]);
        }
    }

    @Override
    public void finish(){
        super.finish();
        // Applies the slide animation to this closing transition. The next line means the
        // last-page button, and any other finish() call, ends at LoginActivity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_welcome);

        pageLayouts = new int[]{R.layout.view_welcome_1, R.layout.view_welcome_2, R.layout.view_welcome_3};

        nextButton = findViewById(R.id.next);

        previousButton = findViewById(R.id.previous);
        // Hidden at first because the pager starts on page 0, where there is no previous page.
        previousButton.setVisibility(View.GONE);

        viewPager = findViewById(R.id.viewpager);
        viewPager.setPageTransformer(true, new PageChangeListener());

        pagesAdapter = new PagesAdapter();
        viewPager.setAdapter(pagesAdapter);

        dotsContainer = findViewById(R.id.dots);

        // The page-change listener is added later and only reacts to page changes, so the dots for
        // the starting page are drawn here.
        updateIndicators(ZERO_VALUE);

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three pages, pages 0 and 1 advance. On page 2, which equals length-1, the
                // button finishes the activity instead.
                if (viewPager.getCurrentItem() < pageLayouts.length - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    finish();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
                if (position == ZERO_VALUE) {
                    previousButton.setVisibility(View.GONE);
                } else {
                    previousButton.setVisibility(View.VISIBLE);
                }
                // The last page gets the get_started label, which matches the next button
                // finishing the activity on that page.
                if (position == pageLayouts.length - 1) {
                    nextButton.setText(getString(R.string.get_started));
                } else {
                    nextButton.setText(getString(R.string.next));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied in every onResume so the bars stay hidden after the activity returns to the
        // foreground. The sticky immersive flag lets a swipe show the bars only for a short time.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * One page per entry in pageLayouts. The inflated view itself is the key object, so
     * isViewFromObject compares identity.
     */
    public class PagesAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // The view is inflated without attaching, because the container.addView call below
            // attaches it.
            View view = layoutInflater.inflate(pageLayouts[position], container, false);
            ImageView imageView = view.findViewById(R.id.image);

            // Only positions 0, 1 and 2 get an image. Any other position falls to default and
            // keeps the layout's own ImageView content, which cannot happen while pageLayouts has
            // three entries.
            switch (position) {
                case ZERO_VALUE:
                    ViewUtils.getRequestManagerForActivity(WelcomeActivity.this).u(R.drawable.welcome1).into(imageView);
                    break;
                case 1:
                    ViewUtils.getRequestManagerForActivity(WelcomeActivity.this).u(R.drawable.welcome2).into(imageView);
                    break;
                case 2:
                    ViewUtils.getRequestManagerForActivity(WelcomeActivity.this).u(R.drawable.welcome3).into(imageView);
                    break;
                default:
                    break;
            }

            // The view is added to the pager and returned as the page's key object, which
            // isViewFromObject and destroyItem rely on.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // The page count follows pageLayouts, so adding a layout also needs a matching image
            // case in instantiateItem.
            return pageLayouts.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
