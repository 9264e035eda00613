/*
 * Shows the open transactions as a wrapping flex list in a RecyclerView, with an animation view
 * and a label in the same frame. initViews builds the Flexbox layout manager and initListeners
 * builds the adapter; T attaches both to the list, so both must run before T. List data comes from
 * the ViewModel's placementList, which initData observes through OpenTransactionsObserver, and g0
 * asks the ViewModel to reload it. As in the tabbed screen, V detaches the cached root so that T
 * can return it again.
 */
package com.gallelix.nuggetgameandroid.transactions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ThemeManager;
import app.adapter.OpenTransactionAdapter;
import app.ui.common.listener.RetryListener;
import app.ui.common.listener.TabSelectedListener;
import app.reminder.callbacks.TransactionsViewModel;
import app.transactions.OpenTransactionsHolder;
import app.transactions.OpenTransactionsObserver;
import app.ui.AnimationBinding;
import app.ui.FrameListBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;
import com.google.android.flexbox.FlexboxLayoutManager;

import androidx.recyclerview.widget.SimpleItemAnimator;
import common.util.ViewUtils;

public class TransactionsOpenFragment extends MainActivityFragment implements RetryListener, TabSelectedListener {

    /**
     * Cached across T calls; V detaches its container so that T can reuse it.
     */
    public FrameListBinding binding;

    public TransactionsViewModel viewModel;
    public OpenTransactionAdapter adapter;
    /**
     * Read by T when attaching the list and by onTabSelected when scrolling, so initViews must
     * have created it before either runs.
     */
    public FlexboxLayoutManager layoutManager;

    @SuppressLint("MissingSuperCall")
    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //reuse the existing view while it is detached
        if (binding != null && binding.container.getParent() == null) {
            // Reuse applies only after V has removed the container from its parent; otherwise a
            // new layout is inflated and the binding is replaced.
            return binding.container;
        }

        View rootView = inflater.inflate(R.layout.fragment_transactions_open, container, false);

        // As in the tabbed screen, id names the view being looked up, so the exception at the end
        // reports the first missing one.
        int id = R.id.lav;
        View lav = rootView.findViewById(R.id.lav);
        if (lav != null) {
            LottieAnimationView animationView = (LottieAnimationView) lav;
            // The same LottieAnimationView is passed as both arguments of AnimationBinding.
            AnimationBinding animationBinding = new AnimationBinding(animationView, animationView);
            id = R.id.no_open_orders;
            TextView label = rootView.findViewById(R.id.no_open_orders);
            if (label != null) {
                id = R.id.recyclerview;
                RecyclerView list = rootView.findViewById(R.id.recyclerview);
                if (list != null) {
                    // The layout's root must be a FrameLayout, or this cast throws.
                    binding = new FrameListBinding((FrameLayout) rootView, animationBinding, label, list);

                    //layout manager
                    binding.list.setLayoutManager(layoutManager);
                    //init recycler view
                    binding.list.setHasFixedSize(true);
                    // The cast on the next line assumes the list still uses a SimpleItemAnimator;
                    // turning off change animations makes updated rows rebind in place instead of
                    // cross-fading.
                    binding.list.setAdapter(adapter);
                    ((SimpleItemAnimator) binding.list.getItemAnimator()).setSupportsChangeAnimations(false);

                    binding.container.setBackgroundColor(ThemeManager.INSTANCE.cardColor);
                    binding.label.setTextColor(ThemeManager.INSTANCE.toolbarTextColor);

                    return binding.container;
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    @Override
    public void V() {
        // Removing the container from its parent is what enables the reuse branch in T.
        ViewUtils.removeFromParent(binding.container);
        D = true;
    }

    @Override
    public void initData() {
        // The provider is given u rather than this fragment. The observer is tied to this
        // fragment's lifecycle, and it forwards each new placementList value to
        // OpenTransactionsObserver.
        viewModel = new ViewModelProvider(u).get(TransactionsViewModel.class);
        //subscribe observers
        viewModel.placementList.observe(this, new OpenTransactionsObserver(this));
    }

    @Override
    public void initViews() {
        //init views
        layoutManager = new FlexboxLayoutManager(getActivity(), 0, 1);
        //justify the content with space around (4) and request a new layout if it changed
        if (layoutManager.getJustifyContent() != 4) {
            // In Flexbox, the constructor's direction 0 and wrap 1 mean a row that wraps; justify
            // value 4 spreads each row's items with space around them.
            layoutManager.setJustifyContent(4);
            layoutManager.requestLayout();
        }
    }

    @Override
    public void initListeners() {
        //init adapter
        adapter = new OpenTransactionAdapter(new OpenTransactionsHolder(this));
        // With stable ids, the adapter must return a unique item id for each row so that updates
        // match the right views.
        adapter.setHasStableIds(true);
    }

    @Override
    public String getScreenName() {
        return "transactions_open_fragment";
    }

    /**
     * Required by RetryListener; this screen takes no action on retry.
     */
    @Override
    public void onRetry(int viewId) {
    }

    @Override
    public void g0() {
        // Only triggers the load; the new list reaches the adapter through the placementList
        // observer set up in initData.
        D = true;
        //reload list
        viewModel.loadPlacementsList();
    }

    /**
     * Jumps straight to the first item with no animation, because scrollToPosition is used rather
     * than a smooth scroll.
     */
    @Override
    public void onTabSelected(int position) {
        //scroll list to top position
        layoutManager.scrollToPosition(0);
    }
}
