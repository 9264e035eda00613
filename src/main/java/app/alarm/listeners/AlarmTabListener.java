/*
 * Maps tab events onto the pager adapter's per-page hooks. Selecting a tab calls onRetry for its
 * page, and reselecting calls onTabSelected. Leaving a tab calls onPageChange on the page being
 * left.
 */
package app.alarm.listeners;

import app.ui.common.listener.PageChangeListener;

import com.gallelix.nuggetgameandroid.alarm.AlarmFragment;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Forwards tab events to the pager adapter by the tab's position.
 */
public class AlarmTabListener implements TabLayout.OnTabSelectedListener {

    public final AlarmFragment fragment;

    public AlarmTabListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        fragment.pagerAdapter.onTabSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        AlarmPagerAdapter adapter = fragment.pagerAdapter;

        int position = tab.getPosition();
        MainActivityFragment[] fragments = adapter.fragments;

        // Repeats the adapter's onPageChange check inline, so a page not yet instantiated (a null
        // slot) is skipped.
        if (fragments[position] instanceof PageChangeListener) {
            ((PageChangeListener) fragments[position]).onPageChange(position);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.pagerAdapter.onRetry(tab.getPosition());
    }
}
