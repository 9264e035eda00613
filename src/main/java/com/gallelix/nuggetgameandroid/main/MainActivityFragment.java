/*
 * Base class for the screen fragments of the main activity. N casts the host context to
 * PlacementsView and PositionListener and keeps both, and the four interface methods forward to
 * them, so subclasses can call these methods on themselves. Q restores two string tags from a
 * saved bundle and then runs the three init hooks; h0 writes the same tags back. T reports
 * getScreenName to Firebase Analytics and stores it as a Crashlytics custom key, but returns null
 * on every path, so it creates no view. W clears both host references.
 */
package com.gallelix.nuggetgameandroid.main;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import k.m.b.Fragment;

import app.model.Market;
import app.model.Quote;
import app.ui.common.listener.PlacementsView;
import app.ui.common.listener.PositionListener;
import c.i.b.k.e.k.e1;
import c.i.b.k.e.k.p_2;
import c.i.b.k.e.k.w;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

public abstract class MainActivityFragment extends Fragment implements PlacementsView, PositionListener {
    private static final String NAV_TAG = "argument_nav_tag";
    private static final String REPLACING_FRAGMENT_TAG = "argument_replacing_fragment_tag";
    public String navigationTag;
    public String replacingFragmentTag;

    public PlacementsView mainActivityInterface;
    public PositionListener fragmentTransactions;

    @Override
    public void N(final Context context) {
        super.N(context);

        // A host that does not implement PlacementsView fails here with a message naming the host,
        // before the second cast is tried.
        try {
            this.mainActivityInterface = (PlacementsView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MainActivityInterface");
        }

        try {
            this.fragmentTransactions = (PositionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentTransactions");
        }
    }

    @Override
    public void Q(@Nullable final Bundle savedInstanceState) {
        super.Q(savedInstanceState);

        // With no saved bundle both tags keep their current values, which are null for a new
        // instance.
        if (savedInstanceState != null) {
            this.navigationTag = savedInstanceState.getString(NAV_TAG);
            this.replacingFragmentTag = savedInstanceState.getString(REPLACING_FRAGMENT_TAG);
        }

        // The hooks run in this fixed order, so a subclass's initData runs after its initViews and
        // before its initListeners.
        this.initViews();
        this.initData();
        this.initListeners();
    }

    @Nullable
    @Override
    public View T(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return null;
        }

        // getScreenName is read here and again below; a null name goes to analytics as it is, but
        // becomes an empty crash-key value.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, this.getScreenName(), null);

        // Store the current screen as a custom key of the crash reports
        final String screenName = this.getScreenName();
        final w controller = FirebaseCrashlytics.getInstance().core.g;
        try {
            final e1 metadata = controller.e_3;
            final String key = e1.b("currentScreen");
            // A new key is added only while the map holds fewer than 64 entries, and an existing
            // key is always overwritten. If 64 other keys are already set, the first currentScreen
            // write is dropped silently, but the snapshot below still runs.
            if (metadata.b.size() < 64 || metadata.b.containsKey(key)) {
                final String value = screenName == null ? "" : e1.b(screenName);
                metadata.b.put(key, value);
            }
        } catch (IllegalArgumentException e) {
            // Only debuggable builds fail on an invalid key
            final Context context = controller.b_3;
            if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw e;
            }
            return null;
        }
        // The current key map is read back, wrapped in p_2 and passed to controller.f_3. This also
        // happens when the put above was skipped.
        final Map<String, String> keys = controller.e_3.a();
        controller.f_3.b(new p_2(controller, keys));

        return null;
    }

    @Override
    public void W() {
        // We set the activity interface variables to null when we detach
        this.mainActivityInterface = null;
        this.fragmentTransactions = null;
        D = true;
    }

    @Override
    public void h0(final Bundle outState) {
        // A null tag is written as null and comes back as null in Q.
        outState.putString(NAV_TAG, this.navigationTag);
        outState.putString(REPLACING_FRAGMENT_TAG, this.replacingFragmentTag);
    }

    /**
     * Empty hooks for subclasses, called by Q after the saved tags are restored.
     */
    public void initViews() {}

    public void initData() {}

    public void initListeners() {}

    /**
     * Used in T both as the analytics screen name and as the currentScreen crash-key value.
     */
    public abstract String getScreenName();

    /**
     * Empty by default and not called from this class.
     */
    public void onRefreshData() {}

    @Override
    public void showAccountOptions(final Quote quote, final Market market, final View.OnClickListener onBuyClickListener, final View.OnClickListener onSellClickListener) {
        // Forwards to the host that was cast in N, passing both click listeners through unchanged.
        this.mainActivityInterface.showAccountOptions(quote, market, onBuyClickListener, onSellClickListener);
    }

    @Override
    public void onPositionChanged(final int position) {
        this.fragmentTransactions.onPositionChanged(position);
    }

    @Override
    public void setPlacementsCount(final int count) {
        this.mainActivityInterface.setPlacementsCount(count);
    }

    @Override
    public void setToolbarTitleText(final CharSequence text) {
        this.mainActivityInterface.setToolbarTitleText(text);
    }
}
