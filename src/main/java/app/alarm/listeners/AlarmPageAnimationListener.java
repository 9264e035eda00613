/*
 * Pager listener for the alarm screen that plays a short pulse on the floating action button on
 * each page selection. The button scales down to a tenth of its size and back to full size. The
 * scroll callbacks are left empty.
 */
package app.alarm.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import androidx.viewpager.widget.ViewPager;

import com.gallelix.nuggetgameandroid.alarm.AlarmFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AlarmPageAnimationListener implements ViewPager.OnPageChangeListener {

    public final AlarmFragment fragment;

    public AlarmPageAnimationListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // animate FAB size between different views
        FloatingActionButton fab = fragment.binding.fab;

        // Each animator lasts 100 ms, so the pulse takes about 200 ms in all. Both scale axes
        // change together, so the button keeps its shape.
        ObjectAnimator shrink = ObjectAnimator.ofPropertyValuesHolder(fab, PropertyValuesHolder.ofFloat("scaleX", 0.1f), PropertyValuesHolder.ofFloat("scaleY", 0.1f)).setDuration(100);
        ObjectAnimator grow = ObjectAnimator.ofPropertyValuesHolder(fab, PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f)).setDuration(100);

        AnimatorSet set = new AnimatorSet();
        // playSequentially starts grow only after shrink has ended, which makes the dip-and-return
        // effect.
        set.playSequentially(shrink, grow);
        set.start();
    }

    /**
     * Scroll progress is ignored, so only the final page selection triggers the pulse.
     */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
