package app.main.support;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager page transformer whose transformPage leaves every page unchanged.
 */
public class PageChangeListener implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
