/*
 * Opens the transaction filter screen when the observed value equals 1. It puts the fragment's
 * maxPrice and its current filter in the "maxPrice" and "filter" extras; any other value does
 * nothing.
 */
package app.transactions;

import android.content.Intent;

import com.gallelix.nuggetgameandroid.transactions.TransactionsCompletedFragment;
import com.gallelix.nuggetgameandroid.transactions.TransactionsFilterActivity;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class OpenFilterObserver implements Observer {
    public final TransactionsCompletedFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        TransactionsCompletedFragment transactionsCompletedFragment = this.fragment;
        Integer num = (Integer) obj;
        Objects.requireNonNull(transactionsCompletedFragment);
        if (num.intValue() == 1) {
            Intent intent = new Intent(transactionsCompletedFragment.getActivity(), TransactionsFilterActivity.class);
            intent.putExtra("maxPrice", transactionsCompletedFragment.maxPrice);
            intent.putExtra("filter", transactionsCompletedFragment.filter);
            // A null here means the fragment has no host, and the launch fails with an
            // IllegalStateException that names the fragment.
            k.m.b.n_2 host = transactionsCompletedFragment.s_3;
            if (host != null) {
                host.k(transactionsCompletedFragment, intent, 0, null);
                return;
            }
            throw new IllegalStateException("Fragment " + transactionsCompletedFragment + " not attached to Activity");
        }
    }

    public OpenFilterObserver(TransactionsCompletedFragment transactionsCompletedFragment) {
        this.fragment = transactionsCompletedFragment;
    }
}
