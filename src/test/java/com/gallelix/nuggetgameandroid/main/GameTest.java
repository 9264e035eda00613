/*
 * Robolectric tests of the game screen against a local backend, with a signed-in player on a
 * phone-sized screen. openGame() runs MainActivity's lifecycle step by step, so the window is laid
 * out before any answers arrive. It then waits until the fragment has its book, header data, no
 * pending tasks and a brokerage label on the sell form. form() switches the pager tab and types
 * quantity and price. confirm() registers the success sound with the media shadow and confirms
 * through the dialog. Tests check the header texts, placing orders with a 1% fee, a refused order,
 * push prefills and the chart's price marker.
 */
package com.gallelix.nuggetgameandroid.main;

import static com.gallelix.nuggetgameandroid.TestApp.await;
import static com.gallelix.nuggetgameandroid.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.views.OrderView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.actions.AppStore;
import app.main.support.CurrencyFormatter;
import app.model.Candle;
import app.model.OrderEntry;
import app.model.PriceBook;
import app.model.PriceEntry;
import app.model.Quote;
import backend.BackendServer;

// A phone's screen: on Robolectric's default 470dp height the order form gets no room.
@Config(qualifiers = "w360dp-h760dp")
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Set by openGame; confirm uses it for the package name and the sound's data source.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Signing in needs the server started on the line before.
        TestApp.signIn("player", "nugget123");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The window is laid out (the order forms made) before the answers come, as on a device. */
    private GameFragment openGame(Intent intent) {
        // The lifecycle steps are called one by one instead of setup(), so layout happens before
        // the backend's answers are handled.
        activity = Robolectric.buildActivity(MainActivity.class, intent).create().start().postCreate(null)
                .visible().resume().get();
        GameFragment game = (GameFragment) activity.getSupportFragmentManager().findFragmentByTag("GameFragment");
        // The sell fragment (index 1) must have its brokerageLabel because the placement tests
        // read the brokerage text right after opening.
        idleUntil(() -> game.lastLevelBook != null && game.headerData != null && game.gameViewModel.pendingTasks.isEmpty()
                && ((BuySellFragment) game.pagerAdapter.fragments[1]).brokerageLabel != null);
        return game;
    }

    private static String money(String value) {
        // Expected amounts go through the app's own formatter with HALF_UP rounding, so they match
        // the displayed text in the current locale.
        return CurrencyFormatter.instance.formatDecimalRounded(new BigDecimal(value), RoundingMode.HALF_UP);
    }

    private static void type(TextView input, String text) {
        // The field is focused before the text is set, as a user would do it; assertTrue fails if
        // it cannot take focus.
        assertTrue(input.requestFocus());
        input.setText(text);
    }

    private BuySellFragment form(GameFragment game, int tab, String quantity, String price) {
        // Tab 0 is buy and tab 1 is sell; the same index picks the fragment in
        // pagerAdapter.fragments.
        game.binding.pager.setCurrentItem(tab);
        BuySellFragment form = (BuySellFragment) game.pagerAdapter.fragments[tab];
        type(form.quantityPicker.getEdittext(), quantity);
        type(form.pricePicker.getEdittext(), price);
        return form;
    }

    private void confirm(BuySellFragment form) {
        // ShadowMediaPlayer needs media info for every data source it plays, so the success sound
        // is registered with a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity,
                Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.buy_sell_success)),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // buyButton submits on both tabs. It opens a confirmation dialog, and that dialog's
        // positive button sends the order.
        form.buyButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void gameScreenShowsTheStandInsDataAndItsTapsWork() {
        GameFragment game = openGame(new Intent());
        CurrencyFormatter formatter = CurrencyFormatter.instance;
        // The toolbar shows the current price, 12.50, through the shared formatter.
        assertEquals(formatter.formatDecimal(new BigDecimal("12.50")), activity.binding.toolbar.titleLeftView.getText().toString());
        assertEquals(game.getString(R.string.accounts_benefit_s, formatter.formatDecimal(new BigDecimal("12.40"))),
                game.binding.benefitText.getText().toString());
        assertEquals(game.getString(R.string.accounts_gaming_s, formatter.formatDecimal(new BigDecimal("2000.00"))),
                game.binding.gamingText.getText().toString());
        // rival's open placements: bids at 12.10 and 12.30, one ask at 12.90
        assertEquals(2, game.lastLevelBook.bids.size());
        assertEquals(1, game.lastLevelBook.asks.size());
        // Two bids plus one ask give three order views.
        assertEquals(3, game.scrollHelper.ordersContainer.getChildCount());
        assertTrue(game.binding.tickerLabel.getText().length() > 0);
        assertTrue(game.binding.todaysLowText.getText().toString().startsWith(game.getString(R.string.todays_low_s, "")));
        activity.binding.toolbar.rankContainer.performClick();
        assertEquals(game.binding.header, game.tickerHelper.rootView.getParent());
        game.binding.chart.performClick();
        assertEquals(com.gallelix.nuggetgameandroid.chart.ChartActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        BuySellFragment sell = (BuySellFragment) game.pagerAdapter.fragments[1];
        // The sell price picker starts at the current price. compareTo ignores scale, so 12.5 and
        // 12.50 compare equal.
        assertEquals(0, new BigDecimal("12.50").compareTo(sell.pricePicker.startingValue));

        game.binding.pager.setCurrentItem(1);
        OrderView level = (OrderView) game.scrollHelper.ordersContainer.getChildAt(0);
        // Tapping a book level copies its price into the sell form shown on tab 1.
        level.performClick();
        assertEquals(0, level.getOrder().price.compareTo(sell.pricePicker.getValue()));

        // the 30-second refresh brings a new price
        BackendServer.setPrice(new BigDecimal("12.70"));
        // Advancing 30 seconds starts the periodic refresh; the wait below covers the network
        // answer.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        String moved = formatter.formatDecimal(new BigDecimal("12.70"));
        idleUntil(() -> moved.equals(activity.binding.toolbar.titleLeftView.getText().toString()));
    }

    /**
     * Places one order on the given tab and checks both the form and the server. total is the
     * amount the form should show: the subtotal plus a 1% fee for a buy, minus it for a sell. For
     * example, 4 × 12.00 = 48.00 plus 0.48 gives 48.48, and 5 × 13.00 = 65.00 minus 0.65 gives
     * 64.35.
     */
    private void placeAndCheck(int tab, String quantity, String price, String total) {
        GameFragment game = openGame(new Intent());
        BuySellFragment form = form(game, tab, quantity, price);
        // the shown tab's title is bold (CustomTabLayout's selected face), the other plain
        assertSame(game.binding.tabs.selectedTypeface, ((TextView) game.binding.tabs.g(tab).e).getTypeface());
        assertNotSame(game.binding.tabs.selectedTypeface, ((TextView) game.binding.tabs.g(1 - tab).e).getTypeface());
        // The texts are read only after the button is enabled and the ribbon is shown.
        idleUntil(() -> form.buyButton.isEnabled() && form.ribbon.getVisibility() == View.VISIBLE);
        assertEquals(game.getString(tab == 0 ? R.string.buy_price : R.string.sell_price, money(total)),
                form.priceText.getText().toString());
        assertEquals(game.getString(R.string.s_brokerage_considered, "1%"), form.brokerageText.getText().toString());
        confirm(form);
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        // After a successful order the quantity field is cleared.
        assertNull(form.quantityPicker.getValue());
        // The placement is read back from the server. The unchecked cast relies on getPlacements
        // delivering a list of Candle.
        List<Candle> open = (List<Candle>) await(cb -> AppStore.INSTANCE.api.getPlacements(cb));
        // The order stays open, so exactly one placement is listed.
        assertEquals(1, open.size());
        Candle placed = open.get(0);
        assertEquals(tab == 0 ? OrderEntry.Side.BUY : OrderEntry.Side.SELL, placed.side);
        BigDecimal subtotal = new BigDecimal(quantity).multiply(new BigDecimal(price));
        BigDecimal fee = subtotal.multiply(new BigDecimal("0.01"));
        // Both sides are formatted, so a difference in scale between the computed and expected
        // values does not matter.
        assertEquals(money(total), money((tab == 0 ? subtotal.add(fee) : subtotal.subtract(fee)).toPlainString()));
    }

    @Test
    public void aBuyBelowThePriceStaysOpen() {
        placeAndCheck(0, "4", "12.00", "48.48");
    }

    @Test
    public void aSellAboveThePriceStaysOpen() {
        placeAndCheck(1, "5", "13.00", "64.35");
    }

    @Test
    public void aRefusedOrderShowsTheErrorAndKeepsTheForm() {
        // Selling 500 on the sell tab is refused by the server with "Not enough nuggets".
        BuySellFragment form = form(openGame(new Intent()), 1, "500", "13.00");
        idleUntil(() -> form.buyButton.isEnabled());
        confirm(form);
        // The button is disabled while the order is in flight and enabled again after the refusal.
        assertFalse(form.buyButton.isEnabled());
        idleUntil(() -> form.buyButton.isEnabled());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Not enough nuggets",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The form keeps the quantity of 500 so the user can correct it.
        assertEquals(0, new BigDecimal("500").compareTo(form.quantityPicker.getValue()));
    }

    @Test
    public void aFractionalFeeShowsItsDecimalInTheLabel() {
        GameFragment game = openGame(new Intent());
        BuySellFragment form = form(game, 0, "4", "12.00");
        // what BrokerageHandler and FeeCallback do with a fee of 2.5 %
        CurrencyFormatter.instance.amount = new BigDecimal("0.025");
        // A 2.5% fee on 4 × 12.00 = 48.00 is 1.20, so the buy price becomes 49.20 and the label
        // keeps its decimal.
        game.gameViewModel.postAndReset(game.gameViewModel.brokerageFee, CurrencyFormatter.instance.amount);
        assertEquals(game.getString(R.string.s_brokerage_considered, "2.5%"), form.brokerageText.getText().toString());
        assertEquals(game.getString(R.string.buy_price, money("49.20")), form.priceText.getText().toString());
    }

    @Test
    public void aBuyReminderPushPrefillsTheBuyOrder() {
        // A BuyReminder push carrying quantity 3 prefills the buy tab with 3 at the current price
        // of 12.50.
        Intent push = new Intent().putExtra("type", "BuyReminder").putExtra("object", "{\"quantity\":3}");
        BuySellFragment buy = (BuySellFragment) openGame(push).pagerAdapter.fragments[0];
        assertEquals(0, new BigDecimal("12.50").compareTo(buy.pricePicker.getValue()));
        assertEquals(0, new BigDecimal("3").compareTo(buy.quantityPicker.getValue()));

        // an amount below one nugget's price with its fee still buys the minimum of one
        push.putExtra("object", "{\"price\":5}");
        // A price of 5 is less than one nugget at 12.50 plus its fee, yet the quantity still
        // becomes the minimum of 1.
        buy = (BuySellFragment) openGame(push).pagerAdapter.fragments[0];
        assertEquals(0, BigDecimal.ONE.compareTo(buy.quantityPicker.getValue()));
    }

    @Test
    public void aPriceBookOfOnePointIsDrawnAndMarked() {
        GameFragment game = openGame(new Intent());
        BigDecimal price = new BigDecimal("12.40");
        long now = System.currentTimeMillis();
        // A book holding one point, with all three prices at 12.40.
        ArrayList<PriceEntry> one = new ArrayList<>(Arrays.asList(new PriceEntry(now, price, price, price)));
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        // One second of looper time lets the chart settle before its first annotation is read.
        looper.idleFor(Duration.ofSeconds(1));
        // a quote at the point's price, then another one: each time the last value is marked anew
        for (String quote : new String[] {"12.40", "12.60"}) {
            // The first annotation is read before posting, so the check below can tell whether it
            // was replaced.
            Object marked = game.chartController.surface.getAnnotations().get(0);
            game.gameViewModel.postAndReset(game.gameViewModel.priceChartPairs,
                    new Pair<>(new Quote(new BigDecimal(quote), "EUR"), new PriceBook(now, now, one)));
            looper.idleFor(Duration.ofSeconds(1));
            // Exactly two annotations remain after each post, so the new marker replaces the old
            // one instead of being added.
            assertEquals(2, game.chartController.surface.getAnnotations().size());
            assertNotSame(marked, game.chartController.surface.getAnnotations().get(0));
        }
        // an empty book leaves the chart as it is
        game.gameViewModel.postAndReset(game.gameViewModel.priceChartPairs, new Pair<>(null, new PriceBook(now, now, new ArrayList<>())));
        // The first series keeps the count of 2 it had before the empty book was posted.
        assertEquals(2, game.chartController.surface.getRenderableSeries().get(0).getDataSeries().getCount());
    }
}
