/*
 * Two-page adapter: position 0 holds open transactions and position 1 completed ones.
 * instantiateItem records each page's fragment by position, so onRetry and onTabSelected can
 * forward to that page's fragment when it implements the matching listener. The int tag those
 * callbacks receive is used directly as the page index.
 */
package app.transactions;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;
import com.gallelix.nuggetgameandroid.transactions.TransactionsCompletedFragment;
import com.gallelix.nuggetgameandroid.transactions.TransactionsOpenFragment;

import app.ui.common.listener.RetryListener;
import app.ui.common.listener.TabSelectedListener;

import k.m.b.q_2;
import k.m.b.v;

public class TransactionsPagerAdapter extends v implements RetryListener, TabSelectedListener {

    public Context context;
    /**
     * A slot stays null until instantiateItem has run for that position.
     */
    public MainActivityFragment[] fragments = new MainActivityFragment[2];

    public TransactionsPagerAdapter(Context context, q_2 fm) {
        super(fm, 1);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must match the length of fragments and the cases in getItem and getPageTitle.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                return new TransactionsOpenFragment();
            }
            case 1: {
                return new TransactionsCompletedFragment();
            }
        }
        // Positions outside 0 and 1 yield null; getCount keeps the pager within that range.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: {
                return context.getString(R.string.transactions_tab_open);
            }
            case 1: {
                return context.getString(R.string.transactions_tab_completed);
            }
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Stores whatever fragment the superclass returns, so the slot refers to the instance the
        // pager actually uses.
        MainActivityFragment fragment = (MainActivityFragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public void onRetry(int tag) {
        // E.g. tag 1 forwards to the completed page. A slot that is still null fails instanceof,
        // so the call is dropped, while a tag outside 0 and 1 throws
        // ArrayIndexOutOfBoundsException.
        if (fragments[tag] instanceof RetryListener) {
            ((RetryListener) fragments[tag]).onRetry(tag);
        }
    }

    @Override
    public void onTabSelected(int tag) {
        // Uses the same tag-as-index rule as onRetry, with the same behavior for null slots and
        // out-of-range tags.
        if (fragments[tag] instanceof TabSelectedListener) {
            ((TabSelectedListener) fragments[tag]).onTabSelected(tag);
        }
    }
}
