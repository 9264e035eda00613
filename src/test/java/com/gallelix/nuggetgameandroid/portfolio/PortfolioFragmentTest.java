/*
 * Tests the portfolio tab against a locally started backend, signed in as player. It covers the
 * totals and last-trade cards after real trades, the qualification block for three commission
 * states, and the rank popup toggle. open builds MainActivity, switches the navigator to position
 * 2, takes the top fragment of the nav_portfolio stack, and waits until it holds an
 * AccountSnapshot. assertCard expects today's date in the locale's best dd MM yyyy pattern. It
 * also formats money through the shared CurrencyFormatter, so the expectations match what the
 * screen renders.
 */
package com.gallelix.nuggetgameandroid.portfolio;

import static com.gallelix.nuggetgameandroid.TestApp.await;
import static com.gallelix.nuggetgameandroid.TestApp.idleUntil;
import static com.gallelix.nuggetgameandroid.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.global.NuggetMasterAcquiredActivity;
import com.gallelix.nuggetgameandroid.main.MainActivity;

import java.math.BigDecimal;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.actions.AppStore;
import app.main.support.CurrencyFormatter;
import app.model.AccountSnapshot;
import app.model.CommissionStatus;
import app.portfolio.ui.PortfolioStateBinder;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PortfolioFragmentTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        signIn("player", "nugget123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Opens the portfolio tab as the game toolbar's tap does and waits for its snapshot. */
    private PortfolioFragment open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calling onPositionChanged directly reproduces the toolbar tap without touching any view.
        activity.navigator.onPositionChanged(2);
        PortfolioFragment fragment = (PortfolioFragment) activity.navigator.tabStacks.get("nav_portfolio").peek();
        // dataHolder is set once the snapshot arrives, and until then the views are unbound.
        idleUntil(() -> fragment.dataHolder != null);
        return fragment;
    }

    private static View root(PortfolioFragment f) {
        return f.binding.scroll2;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertCard(PortfolioFragment f, View card, String quantity, String price, String total) {
        String day = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"),
                System.currentTimeMillis()).toString();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(f.getString(R.string.quantity_s, quantity), text(card, R.id.quantity));
        assertEquals(CurrencyFormatter.instance.formatDecimal(new BigDecimal(price)), text(card, R.id.price));
        assertEquals(day, text(card, R.id.date));
        assertEquals(f.getString(R.string.total_s, CurrencyFormatter.instance.formatDecimal(new BigDecimal(total))), text(card, R.id.total));
    }

    @Test
    public void portfolioShowsTheLastBuyAndSellAfterBoth() {
        // Trades go through the API before the screen opens, so the first snapshot already
        // includes them.
        await(cb -> AppStore.INSTANCE.api.buyNuggets(new BigDecimal(4), new BigDecimal("12.00"), cb));
        await(cb -> AppStore.INSTANCE.api.sellNuggets(new BigDecimal(3), new BigDecimal("13.00"), cb));
        BackendServer.setPrice(new BigDecimal("11.90"));
        // Only this later price, 13.10, enters the expected totals below.
        BackendServer.setPrice(new BigDecimal("13.10"));

        PortfolioFragment f = open();
        View root = root(f);
        // 80 + 60 - 30 + 10 + 4 - 3 nuggets, worth 13.10 each; buys cost 1% brokerage, sells lose it
        assertEquals("121", text(root, R.id.nuggets));
        // 121 × 13.10 = 1585.10.
        assertEquals(CurrencyFormatter.instance.formatDecimal(new BigDecimal("1585.10")), text(root, R.id.total));
        // bought 154 for 1666.00 (average 10.82): (13.10 - 10.82) / 10.82
        assertEquals("+21.07 %", text(root, R.id.performance));
        // 4 × 12.00 = 48.00, plus 1% brokerage gives 48.48.
        assertCard(f, root.findViewById(R.id.placement_buy), "4", "12.00", "48.48");
        // 3 × 13.00 = 39.00, minus 1% gives 38.61.
        assertCard(f, root.findViewById(R.id.placement_sell), "3", "13.00", "38.61");
        root.findViewById(R.id.nugget_master_container).performClick();
        assertEquals(NuggetMasterAcquiredActivity.class.getName(),
                shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qualificationShowsTurnoverJokerOrNotQualified() throws Exception {
        PortfolioFragment f = open();
        AccountSnapshot s = f.dataHolder;
        // Each row holds the qualified flag, the remaining balance, the expected label's resource
        // name, the expected joker text, and the expected visibility of the turnover-remaining
        // view as an int, where 0 is View.VISIBLE and 8 is View.GONE.
        String[][] cases = {
            {"true", "0", "bonus_qualified_via_turnover", "2", "8"},
            {"true", "40", "bonus_qualified_via_joker", "2 (-1)", "0"},
            {"false", "40", "bonus_not_qualified", "2", "0"}};
        for (String[] c : cases) {
            // Only qualified and remainingBalance vary; the required amount of 100 and the two
            // joker cards stay fixed.
            CommissionStatus status = new CommissionStatus(new JSONObject("{\"qualified\":" + c[0] + ",\"remainingBalance\":" + c[1]
                    + ",\"amountToBeQualified\":100,\"remainingJokerCards\":2,\"commissionPeriod\":3,"
                    + "\"commissionPeriodStartDate\":0,\"commissionPeriodEndDate\":0}"));
            // A fresh binder gets a snapshot that copies market, user and stamp from the loaded
            // one but carries the case's status, so only the qualification block changes between
            // cases.
            new PortfolioStateBinder(f).onChanged(new AccountSnapshot(s.market, s.user, s.stamp, status));
            View root = root(f);
            // Resolves the string resource by its name from the table, so the expected label is
            // the localized text.
            int label = f.getResources().getIdentifier(c[2], "string", f.getContext().getPackageName());
            assertEquals(f.getString(label), text(root, R.id.qualified_text));
            assertEquals(c[3], text(root, R.id.joker_cards_amount));
            assertEquals(Integer.parseInt(c[4]), root.findViewById(R.id.turnover_remaining).getVisibility());
        }
        // Tapping the title opens an explanation dialog that contains the turnover text view.
        root(f).findViewById(R.id.qualification_title).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog.findViewById(R.id.text_turnover));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the positive button has closed the dialog.
        idleUntil(() -> !dialog.isShowing());
    }

    @Test
    public void rankTapTogglesThePopup() {
        PortfolioFragment f = open();
        View rank = root(f).findViewById(R.id.rank_container);
        rank.performClick();
        // rootView is set while the popup shows and cleared when it hides, so two taps return to
        // the starting state.
        assertNotNull(f.layoutHelper.rootView);
        rank.performClick();
        assertNull(f.layoutHelper.rootView);
    }
}
