/*
 * Supplies the two pages of the alarm screen: reminders at position 0 and price alarms at position
 * 1. Their titles are upper-cased string resources. Each page fragment is recorded as it is
 * instantiated. Retry, tab-selected and page-change events then arrive by position and go to that
 * page, if it implements the matching listener interface. getCount, getItem, getPageTitle and the
 * fragments array must all agree on the two positions.
 */
package app.alarm.listeners;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.common.listener.PageChangeListener;
import app.ui.common.listener.RetryListener;
import app.ui.common.listener.TabSelectedListener;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.alarm.PriceAlarmFragment;
import com.gallelix.nuggetgameandroid.alarm.ReminderFragment;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;
import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;

public class AlarmPagerAdapter extends k.m.b.v implements app.ui.common.listener.RetryListener, app.ui.common.listener.PageChangeListener, app.ui.common.listener.TabSelectedListener {

    /**
     * The size must match getCount(). A slot is null until instantiateItem has made that page,
     * and forwarding skips null slots because instanceof is false.
     */
    public MainActivityFragment[] fragments = new MainActivityFragment[2];

    public AlarmPagerAdapter(k.m.b.q_2 fragmentManager) {
        super(fragmentManager, 1);
    }

    @Override
    public void onRetry(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException before the instanceof
        // check runs.
        if (fragments[position] instanceof RetryListener) {
            ((RetryListener)fragments[position]).onRetry(position);
        }
    }

    @Override
    public void onTabSelected(int position) {
        if (fragments[position] instanceof TabSelectedListener) {
            ((TabSelectedListener)fragments[position]).onTabSelected(position);
        }
    }

    @Override
    public void onPageChange(int position) {
        if (fragments[position] instanceof PageChangeListener) {
            ((PageChangeListener)fragments[position]).onPageChange(position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // toUpperCase() with no argument uses the default locale.
                return NuggetGameApplication.instance.getString(R.string.buy_reminder).toUpperCase();
            case 1:
                return NuggetGameApplication.instance.getString(R.string.price_alarm).toUpperCase();
            default:
                // Positions other than 0 and 1 get no title.
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Whatever the superclass returns is cast and cached, so the forwarding methods reach the
        // instance the pager shows. The cast fails if a page is not a MainActivityFragment.
        MainActivityFragment fragment = (MainActivityFragment)super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // The order must match the titles in getPageTitle: reminders first, then price alarms.
        switch (position) {
            case 0:
                return new ReminderFragment();
            case 1:
                return new PriceAlarmFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // This must equal the size of the fragments array, or forwarding breaks.
        return 2;
    }
}
