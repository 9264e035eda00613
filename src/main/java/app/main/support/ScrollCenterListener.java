/*
 * Scrolls a horizontal scroll view once, after the next global layout, so that its first child is
 * centred against the display width.
 */
package app.main.support;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

/**
 * Simple listener that scrolls horizontal scroll view to center once global layout is completed.
 */
public final class ScrollCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Activity activity;
    public final HorizontalScrollView scrollView;

    public ScrollCenterListener(Activity activity, HorizontalScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        int dialogWidth = common.util.ViewUtils.getDisplayMetrics(activity).widthPixels;
        int buttonLayoutWidth = scrollView.getChildAt(0).getWidth();
        // Example: a 1500 px child on a 1080 px display scrolls to (1500 - 1080) / 2 = 210. A
        // child narrower than the display gives a negative x.
        scrollView.scrollTo((buttonLayoutWidth - dialogWidth) / 2, 0);
        // Removing itself here makes the centring run once, not on every later layout pass.
        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
