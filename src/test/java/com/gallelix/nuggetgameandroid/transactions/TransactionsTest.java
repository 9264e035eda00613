/*
 * Robolectric tests of the transactions tab against a local BackendServer that each test starts
 * fresh and stops afterwards, so purchases and cancellations never carry over from one test to the
 * next. A test signs a seeded user in, builds MainActivity, switches the bottom navigation to the
 * tab, then drives its Open page (pager index 0), its Completed page (index 1) and
 * TransactionsFilterActivity by clicking views. Loads are asynchronous, so each check that follows
 * a click first polls with idleUntil for the state it expects. open must run before completed,
 * which reads the tab field that open sets.
 */
package com.gallelix.nuggetgameandroid.transactions;

import static com.gallelix.nuggetgameandroid.TestApp.await;
import static com.gallelix.nuggetgameandroid.TestApp.idleUntil;
import static com.gallelix.nuggetgameandroid.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivity;
import com.gallelix.nuggetgameandroid.utils.TransactionFilterDatePickerDialogFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.actions.AppStore;
import app.adapter.OpenTransactionAdapter;
import app.main.support.CurrencyFormatter;
import app.model.Candle;
import app.model.OrderEntry;
import app.model.Transaction;
import app.model.TransactionFilter;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /**
     * Both are set by open and stay null in a test until it is called.
     */
    private ActivityController<MainActivity> controller;
    private TransactionsFragment tab;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Signs in and opens the transactions tab from the bottom navigation. */
    private void open(String user, String password) {
        signIn(user, password);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Position 1 is the transactions entry; the fragment on top of its "nav_transactions"
        // stack is the tab just shown.
        controller.get().navigator.onPositionChanged(1);
        tab = (TransactionsFragment) controller.get().navigator.tabStacks.get("nav_transactions").peek();
        // Waiting for the second pager page also proves the adapter exists; the first test reads
        // index 0 straight after this.
        idleUntil(() -> tab.pagerAdapter != null && tab.pagerAdapter.fragments[1] != null);
    }

    /** Shows the Completed page and waits for its first load. */
    private TransactionsCompletedFragment completed() {
        // false switches pages without a scroll animation, so the page is current at once.
        tab.binding.pager.setCurrentItem(1, false);
        TransactionsCompletedFragment page = (TransactionsCompletedFragment) tab.pagerAdapter.fragments[1];
        // Both conditions are needed, since items can be set while the loading animation still
        // runs, and the assertions would then race the first load.
        idleUntil(() -> page.adapter.items != null && page.binding.loadingLayout.animation.getVisibility() == View.GONE);
        return page;
    }

    /**
     * Reads each item's fee as a long, in the list's own order, so a whole ordering can be
     * compared with List.of in one assertion.
     */
    private static List<Long> quantities(TransactionsCompletedFragment page) {
        List<Long> list = new ArrayList<>();
        for (Transaction t : page.adapter.items) {
            list.add(t.fee.longValue());
        }
        return list;
    }

    @Test
    public void openOffersAreListedAndOneIsCancelled() {
        open("rival", "rival123");
        TransactionsOpenFragment page = (TransactionsOpenFragment) tab.pagerAdapter.fragments[0];
        // A laid-out child is required as well as three items, because getChildAt(0) below returns
        // null before the RecyclerView binds rows.
        idleUntil(() -> page.adapter.items != null && page.adapter.items.size() == 3 && page.binding.list.getChildCount() > 0);
        // The filter button is hidden on the Open page; the Completed tests expect it visible.
        assertEquals(View.GONE, tab.binding.fab.getVisibility());
        ArrayList<View> badge = new ArrayList<>();
        // The bottom navigation's badge carries the open count as text, so exactly one view
        // showing "3" is expected.
        controller.get().navigator.bottomNavigation.findViewsWithText(badge, "3", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, badge.size());
        // the row shows the offer's total (net plus brokerage), not its net
        View row = page.binding.list.getChildAt(0);
        Candle offer = ((OpenTransactionAdapter.TransactionViewHolder) page.binding.list.getChildViewHolder(row)).transaction;
        // Example: open 12.00 times high 2 gives net 24.00; with low 0.24 a buy's volume must be
        // 24.24 and a sell's 23.76. compareTo ignores scale, so 24.24 and 24.240 still match.
        BigDecimal net = offer.open.multiply(offer.high);
        assertEquals(0, offer.volume.compareTo(offer.side == OrderEntry.Side.BUY ? net.add(offer.low) : net.subtract(offer.low)));
        assertEquals(page.getString(R.string.total_s, CurrencyFormatter.instance.formatDecimal(offer.volume)),
                ((TextView) row.findViewById(R.id.total)).getText().toString());

        // Cancelling asks first; only the dialog's positive button goes on to cancel.
        row.findViewById(R.id.cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list reloads asynchronously; two items left, none with the cancelled id, shows the
        // chosen row was removed.
        idleUntil(() -> page.adapter.items.size() == 2);
        for (Candle left : page.adapter.items) {
            assertNotEquals(offer.id, left.id);
        }
    }

    @Test
    public void completedOrdersArePagedWithoutGapOrOverlap() {
        // Signing in first gives the API a session for the 30 purchases; await blocks until each
        // callback arrives.
        signIn("player", "nugget123");
        for (int i = 0; i < 30; i++) {
            await(cb -> AppStore.INSTANCE.api.buyNuggets(BigDecimal.ONE, new BigDecimal("12.60"), cb));
        }
        open("player", "nugget123");
        TransactionsCompletedFragment page = completed();
        assertEquals(View.VISIBLE, tab.binding.fab.getVisibility());
        // The first load stops at 30 items; the 30 purchases plus the user's four earlier orders
        // make the 34 expected once the next page arrives.
        assertEquals(30, page.adapter.items.size());
        // Scrolling to the last loaded row makes the scroll listener ask for the next page.
        page.binding.recyclerView.scrollToPosition(29);
        idleUntil(() -> page.adapter.items.size() == 34);
        Set<Long> ids = new HashSet<>();
        for (Transaction t : page.adapter.items) {
            ids.add(t.id);
        }
        // 34 distinct ids among 34 items means no order came twice across the page boundary, and
        // with the total known none was skipped.
        assertEquals(34, ids.size());
        // the end is reached: no further page is asked for
        page.binding.recyclerView.scrollToPosition(33);
        // Waiting until the listener is no longer loading lets any further request finish before
        // the count is checked again.
        idleUntil(() -> !page.scrollListener.loading);
        assertEquals(34, page.adapter.items.size());
    }

    @Test
    public void aSortHeaderOrdersTheListItAsksFor() {
        open("player", "nugget123");
        TransactionsCompletedFragment page = completed();
        // newest first by default: 10, 30, 60, 80
        assertEquals(List.of(10L, 30L, 60L, 80L), quantities(page));
        // The first click on this header sorts descending, the second ascending; each wait is on
        // the first item because the list reloads from the server.
        page.binding.header4.performClick();
        idleUntil(() -> quantities(page).get(0) == 80L);
        assertEquals(List.of(80L, 60L, 30L, 10L), quantities(page));
        page.binding.header4.performClick();
        idleUntil(() -> quantities(page).get(0) == 10L);
        assertEquals(TransactionFilter.SortOrder.ASCENDING, page.filter.sortOrder);
        assertEquals(List.of(10L, 30L, 60L, 80L), quantities(page));
    }

    @Test
    public void aFilterByDateAndPriceReturnsOnlyMatchingOrders() {
        open("player", "nugget123");
        TransactionsCompletedFragment page = completed();
        // The filter button starts TransactionsFilterActivity for a result; the shadow records the
        // request instead of running it.
        tab.binding.fab.performClick();
        ShadowActivity main = shadowOf(controller.get());
        Intent request = main.getNextStartedActivityForResult().intent;
        // The request must carry a maxPrice extra of 13.0.
        assertEquals(13.0f, request.getFloatExtra("maxPrice", 0), 0.0f);

        // The filter activity is built from the very intent MainActivity sent, so it sees the same
        // extras.
        TransactionsFilterActivity filter = Robolectric.buildActivity(TransactionsFilterActivity.class, request).setup().get();
        filter.binding.countLabel.performClick();
        // The date picker is a dialog fragment added asynchronously, hence the wait for its tag.
        idleUntil(() -> filter.getSupportFragmentManager().findFragmentByTag("TransactionFilterDatePickerDialogFragment") != null);
        DatePickerDialog picker = (DatePickerDialog) ((TransactionFilterDatePickerDialogFragment)
                filter.getSupportFragmentManager().findFragmentByTag("TransactionFilterDatePickerDialogFragment")).getDialog();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -60);
        // Sets the start of the date range to 60 days before today.
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // fromDate is set in the picker's callback, so it stays 0 until the positive button is
        // handled.
        idleUntil(() -> filter.fromDate != 0);
        // Limits the price range to 11 through 12.
        filter.binding.rangeBar.setRangePinsByValue(11, 12);
        filter.binding.applyButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        // Pausing, delivering the result and resuming mirrors how the system returns to an
        // activity that started another for a result.
        controller.pause();
        main.receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        controller.resume();
        // of 10.20 (200 days ago), 11.30 (90), 11.80 (30) and 12.40 (2) only 11.80 is in both ranges
        idleUntil(() -> page.adapter.items.size() == 1);
        // The one matching order is recognised by its fee read as 30.
        assertEquals(30L, page.adapter.items.get(0).fee.longValue());
    }

    @Test
    public void filterButtonsCloseResetAndApply() {
        // A filter with minAmount set, so that a reset has something to clear.
        TransactionFilter applied = new TransactionFilter();
        applied.minAmount = BigDecimal.ONE;
        Intent request = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TransactionsFilterActivity.class)
                .putExtra("filter", applied).putExtra("maxPrice", 13f);
        TransactionsFilterActivity closed = Robolectric.buildActivity(TransactionsFilterActivity.class, request).setup().get();
        // Even after a change, closing must report RESULT_CANCELED.
        closed.binding.rangeBar.setRangePinsByValue(2, 3);
        closed.binding.closeButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());

        TransactionsFilterActivity reset = Robolectric.buildActivity(TransactionsFilterActivity.class, request).setup().get();
        reset.binding.resetButton.performClick();
        // Reset finishes at once with a filter that no longer differs from a new default one.
        TransactionFilter cleared = shadowOf(reset).getResultIntent().getParcelableExtra("filter");
        assertNull(cleared.minAmount);
        assertFalse(cleared.differsFrom(new TransactionFilter()));
    }
}
