package app.alarm.listeners;

import app.ui.common.listener.PageChangeListener;

import com.gallelix.nuggetgameandroid.alarm.AlarmFragment;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;

/**
 * Forwards tab events to the pager adapter by the tab's position, tab.d.
 */
public class AlarmTabListener implements c.i.a.d.a0.b.d {

    public final AlarmFragment fragment;

    public AlarmTabListener(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.i.a.d.a0.b.g tab) {
        fragment.pagerAdapter.onTabSelected(tab.d);
    }

    @Override
    public void b(c.i.a.d.a0.b.g tab) {
        AlarmPagerAdapter adapter = fragment.pagerAdapter;

        int position = tab.d;
        // A slot stays null until the adapter has created that page. instanceof is false for null,
        // so the event is dropped.
        MainActivityFragment[] fragments = adapter.fragments;

        if (fragments[position] instanceof PageChangeListener) {
            ((PageChangeListener) fragments[position]).onPageChange(position);
        }
    }

    @Override
    public void c(c.i.a.d.a0.b.g tab) {
        fragment.pagerAdapter.onRetry(tab.d);
    }
}
