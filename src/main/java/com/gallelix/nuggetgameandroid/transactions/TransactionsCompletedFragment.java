/*
 * Shows completed transactions in an expandable RecyclerView under four sortable column headers:
 * date, net, price and quantity. The filter field holds the current sort and ranges. selectHeader
 * changes it when a header is tapped, onActivityResult replaces it when the filter screen returns,
 * and showSort redraws the headers from it. Requests go through the TransactionsViewModel held by
 * the parent fragment, and TransactionsLoadObserver receives the results. The layout manager and
 * item manager from initViews are needed by initListeners to build the adapter, and T needs all
 * three to wire the list.
 */
package com.gallelix.nuggetgameandroid.transactions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ThemeManager;
import app.adapter.TransactionAdapter;
import app.model.TransactionFilter;
import app.reminder.callbacks.TransactionsViewModel;
import app.transactions.HeaderSelectListener;
import app.transactions.OpenFilterObserver;
import app.transactions.TransactionsLoadObserver;
import app.transactions.TransactionsScrollListener;
import app.ui.AnimationBinding;
import app.ui.TransactionBinding;
import app.ui.common.listener.RetryListener;
import app.ui.common.listener.TabSelectedListener;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;
import com.gallelix.nuggetgameandroid.views.TransactionHeaderView;

import common.util.ViewUtils;

/**
 * Second page of the transactions screen: completed transactions, loaded page by page while
 * scrolling, sorted by the tapped column header and narrowed by the filter screen.
 */
public class TransactionsCompletedFragment extends MainActivityFragment implements RetryListener, TabSelectedListener {

    /**
     * Page size for every load request here; both reloads in this class ask with a first argument
     * of 0.
     */
    public static final int PAGE_SIZE = 30;

    public TransactionBinding binding;

    public TransactionsViewModel viewModel;
    public TransactionAdapter adapter;
    public LinearLayoutManager layoutManager;
    public c.j.a.a.a.c.e expandableItemManager;
    public TransactionsScrollListener scrollListener;
    /**
     * Starts as a default TransactionFilter and is replaced as a whole when the filter screen
     * returns one.
     */
    public TransactionFilter filter = new TransactionFilter();
    /**
     * Highest price the server reports; null until the first non-empty load.
     */
    public Float maxPrice = null;

    @SuppressLint("MissingSuperCall")
    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //reuse the existing view while it is detached
        if (binding != null && binding.root.getParent() == null) {
            // Returning the kept root skips the whole setup below, so the headers keep their
            // listeners and the list keeps its wrapped adapter.
            return binding.root;
        }

        View rootView = inflater.inflate(R.layout.fragment_transactions_completed, container, false);
        LottieAnimationView animationView = rootView.findViewById(R.id.lav);
        // The argument order must match TransactionBinding's constructor. The types set next
        // assume header is the date view, header2 net, header3 price and header4 quantity.
        binding = new TransactionBinding((LinearLayout) rootView,
            (TransactionHeaderView) rootView.findViewById(R.id.date),
            (LinearLayout) rootView.findViewById(R.id.content_layout),
            new AnimationBinding(animationView, animationView),
            rootView.findViewById(R.id.divider1),
            rootView.findViewById(R.id.divider2),
            rootView.findViewById(R.id.divider3),
            (TransactionHeaderView) rootView.findViewById(R.id.net),
            (TextView) rootView.findViewById(R.id.empty_text),
            (TransactionHeaderView) rootView.findViewById(R.id.price),
            (TransactionHeaderView) rootView.findViewById(R.id.quantity),
            (RecyclerView) rootView.findViewById(R.id.recyclerview));

        binding.header.setType(TransactionFilter.SortField.DATE);
        binding.header2.setType(TransactionFilter.SortField.NET);
        binding.header3.setType(TransactionFilter.SortField.PRICE);
        binding.header4.setType(TransactionFilter.SortField.QUANTITY);
        for (TransactionHeaderView header : headers()) {
            // Each listener is given its own header, so a tap knows which column was chosen.
            header.setOnClickListener(new HeaderSelectListener(this, header));
        }
        // showSort must run after the types are set, because it compares each header's type with
        // filter.sortField.
        showSort();

        //expandable rows: the manager wraps the adapter and handles the list
        binding.recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView gets the wrapper that the expandable item manager builds around the
        // adapter, not the adapter itself; attachRecyclerView then hands the list to that manager.
        binding.recyclerView.setAdapter(expandableItemManager.createWrappedAdapter(adapter));
        expandableItemManager.attachRecyclerView(binding.recyclerView);

        binding.root.setBackgroundColor(ThemeManager.INSTANCE.cardColor);
        binding.contentLayout.setBackgroundColor(ThemeManager.INSTANCE.backgroundColor);
        binding.divider1.setBackgroundColor(ThemeManager.INSTANCE.dividerColor);
        binding.divider2.setBackgroundColor(ThemeManager.INSTANCE.dividerColor);
        binding.divider3.setBackgroundColor(ThemeManager.INSTANCE.dividerColor);
        binding.emptyText.setTextColor(ThemeManager.INSTANCE.toolbarTextColor);

        return binding.root;
    }

    @Override
    public void V() {
        // Detaching the root from its parent is what lets T reuse it later instead of inflating a
        // new one.
        ViewUtils.removeFromParent(binding.root);
        D = true;
    }

    @Override
    public void initViews() {
        // Both objects must exist before initListeners builds the adapter with them.
        layoutManager = new LinearLayoutManager(getActivity());
        expandableItemManager = new c.j.a.a.a.c.e(null);
    }

    @Override
    public void initData() {
        //shared with the parent fragment, whose button posts the page index
        viewModel = new ViewModelProvider(u).get(TransactionsViewModel.class);
        //subscribe observers
        viewModel.statusPairs.observe(this, new TransactionsLoadObserver(this));
        viewModel.pageIndex.observe(this, new OpenFilterObserver(this));
    }

    @Override
    public void initListeners() {
        adapter = new TransactionAdapter(layoutManager, expandableItemManager);
        // Stable ids let the expandable wrapper track the same rows across data changes.
        adapter.setHasStableIds(true);
    }

    @Override
    public String getScreenName() {
        return "transactions_completed_fragment";
    }

    @Override
    public void g0() {
        D = true;
        //reload the first page
        viewModel.loadTransactions(0, PAGE_SIZE, filter, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //the filter screen returns a changed filter; the first page reloads on resume
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            filter = data.getParcelableExtra("filter");
            showSort();
        }
    }

    /**
     * Tapping the sorted column flips its order; tapping another column sorts by it, descending.
     */
    public void selectHeader(TransactionHeaderView header, boolean reload) {
        // Tracing two taps: if date is sorted descending, tapping date flips it to ascending.
        // Tapping price, which was unselected, selects it descending. showSort then clears the
        // date header, because only the header matching filter.sortField stays selected.
        if (header.isSelected()) {
            header.setSort(header.getSort() == TransactionFilter.SortOrder.ASCENDING
                ? TransactionFilter.SortOrder.DESCENDING : TransactionFilter.SortOrder.ASCENDING);
        } else {
            header.setSelected(true);
            header.setSort(TransactionFilter.SortOrder.DESCENDING);
        }
        filter.sortField = header.getType();
        filter.sortOrder = header.getSort();
        showSort();
        // With reload false only the filter and the headers change, and no request is sent.
        if (reload) {
            viewModel.loadTransactions(0, PAGE_SIZE, filter, false);
        }
    }

    /**
     * Marks the header of the filter's sort field, with an arrow for its order.
     */
    public void showSort() {
        // If sortField is PRICE and sortOrder ASCENDING, header3 gets the up arrow. The other
        // three get sort null and drawable 0, which removes any arrow. If sortField matches no
        // header, none is selected.
        for (TransactionHeaderView header : headers()) {
            boolean selected = header.getType() == filter.sortField;
            header.setSelected(selected);
            header.setSort(selected ? filter.sortOrder : null);
            header.setTextColor(ThemeManager.INSTANCE.titleColor);
            int arrow = !selected ? 0 : filter.sortOrder == TransactionFilter.SortOrder.ASCENDING
                ? R.drawable.ic_arrow_upward_white_24dp : R.drawable.ic_arrow_downward_white_24dp;
            header.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, arrow, 0);
        }
    }

    public TransactionHeaderView[] headers() {
        // A new array is built on each call, always in the order date, net, price, quantity.
        return new TransactionHeaderView[]{binding.header, binding.header2, binding.header3, binding.header4};
    }

    @Override
    public void onRetry(int viewId) {
    }

    @Override
    public void onTabSelected(int position) {
        //scroll list to top position
        layoutManager.scrollToPosition(0);
    }
}
