package app.main.support;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds nothing of its own beyond what ViewPager.j declares.
 */
public class PageChangeListener implements ViewPager.j {
}
