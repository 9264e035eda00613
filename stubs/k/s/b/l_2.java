package k.s.b;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Stand-in for the minified name of androidx.recyclerview.widget.LinearSmoothScroller; it is one,
 * and its calculateDtToFit / calculateSpeedPerPixel reach d() / e().
 */
public class l_2 extends LinearSmoothScroller {
    public l_2(Context context) {
        super(context);
    }

    public int d(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }

    public float e(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return d(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return e(displayMetrics);
    }
}
