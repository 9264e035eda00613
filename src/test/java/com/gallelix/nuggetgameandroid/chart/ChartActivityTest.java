/*
 * Robolectric tests for ChartActivity against a local backend that is started before each test and
 * stopped after it. Each test builds the activity and waits with TestApp.idleUntil until the avg
 * series holds points. Most tests also wait until ignoreRangeChanges is false. The series are then
 * compared with the server's own chart JSON, fetched through points(). label() draws one frame so
 * the X axis picks its label format for the visible range. format() builds the expected text with
 * the device locale, so the label checks hold in any locale. The last two tests call chart-library
 * classes directly: theming, range limits, animators, background drawing and listener removal.
 */
package com.gallelix.nuggetgameandroid.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.gallelix.nuggetgameandroid.main.GameFragment;
import com.gallelix.nuggetgameandroid.main.MainActivity;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.IxveVioHeatmapColourMap;
import com.ixvevio.charting.visuals.axes.AxisCore;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.rangeAnimators.VisibleRangeAnimator;
import com.ixvevio.charting.visuals.axes.rangeCalculators.CategoryRangeCalculationHelper;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;
import com.ixvevio.charting.visuals.renderableSeries.PieSegmentChangeListener;
import com.ixvevio.charting.visuals.rendering.BackgroundTextureRenderer;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.drawing.common.IAssetManager2D;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.main.support.CurrencyFormatter;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
    /**
     * Base URL from BackendServer.start(); points() appends the path straight after it, so it must
     * end with a slash.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server run, and tearDown stops it again.
        base = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Fetches the points the activity should show, so tests compare with the server's answer
     * rather than fixed counts. The query is appended as it is: "" for the default span,
     * "?start=..." or "?start=...&end=..." for a filter.
     */
    private JSONArray points(String query) throws Exception {
        try (InputStream in = new URL(base + "v1/nugget/chart" + query).openStream()) {
            // Reads the whole body as UTF-8 and takes its chartPoints array. Try-with-resources
            // closes the stream even when parsing throws.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("chartPoints");
        }
    }

    /**
     * One fixed moment at 09:00. Its text differs between day-month, day-month-year and
     * hour-minute formats, so formatting it shows which format the axis chose.
     */
    private static final Date NINE = new GregorianCalendar(2024, 2, 5, 9, 0).getTime();

    /** The X label of 09:00 on a day, after a frame draws the axis with its visible range. */
    private static String label(ChartActivity chart) {
        // Runs 500 ms of queued main-looper work first, so posted range updates are applied before
        // the frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Drawing into an off-screen 100x100 bitmap makes the axis lay out for its current visible
        // range before its label provider is read.
        chart.chartSurface.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        IAxis x = chart.chartSurface.getXAxes().getDefault();
        return x.getLabelProvider().formatLabel(NINE).toString();
    }

    /**
     * The expected text is built from the locale's best pattern for the skeleton, not from a fixed
     * pattern, so the assertions follow the same locale rules.
     */
    private static String format(String skeleton) {
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)).format(NINE);
    }

    @Test
    public void loadsTheServersSeriesIntoAvgMinAndMax() throws Exception {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        // Loading is asynchronous, so the test waits for the first points before looking at
        // anything.
        TestApp.idleUntil(() -> chart.avgSeries.getCount() > 0);
        // Another half second of looper time passes before the surface's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, chart.chartSurface.getVisibility());
        // No query asks for the default span, the same one the activity loads on start; the count
        // check below relies on this.
        JSONArray points = points("");
        assertEquals(points.length(), chart.avgSeries.getCount());
        // Checks every fifth point to keep the loop short. Index i lines up across the JSON and
        // all three series.
        for (int i = 0; i < points.length(); i += 5) {
            JSONObject p = points.getJSONObject(i);
            // dateTime is epoch milliseconds, wrapped in a Date to match the series' X values.
            assertEquals(new Date(p.getLong("dateTime")), chart.avgSeries.getXValues().get(i));
            assertEquals(p.getDouble("avgPrice"), chart.avgSeries.getYValues().get(i), 1e-9);
            assertEquals(p.getDouble("minPrice"), chart.minSeries.getYValues().get(i), 1e-9);
            assertEquals(p.getDouble("maxPrice"), chart.maxSeries.getYValues().get(i), 1e-9);
            double avg = chart.avgSeries.getYValues().get(i);
            // The comparison is strict, so a sampled point with min, avg and max equal would fail
            // here.
            assertTrue(chart.minSeries.getYValues().get(i) < avg && avg < chart.maxSeries.getYValues().get(i));
        }
        // two weeks are shown: X labels show day and month, Y labels are in the currency format
        assertEquals(format("dd MM"), label(chart));
        // Y labels must match the shared currency formatter's number format; 12.5 is just a sample
        // value.
        assertEquals(CurrencyFormatter.instance.numberFormat.format(12.5),
                chart.chartSurface.getYAxes().getDefault().getLabelProvider().formatLabel(12.5).toString());
    }

    @Test
    public void aTimeFilterLoadsFromItsStartAndALegendChipHidesItsSeries() throws Exception {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        // The flag must be false as well before the test clicks or pans, and each later wait
        // checks it again.
        TestApp.idleUntil(() -> chart.avgSeries.getCount() > 0 && !chart.ignoreRangeChanges);
        // Point count of the default span; the one-year filter must load more than this.
        int twoWeeks = chart.avgSeries.getCount();
        ViewGroup timeframe = chart.findViewById(R.id.timeframe);
        // Start of the one-year window: 365 × 86,400,000 ms before now. It is taken just before
        // the click, so the loaded X values can be compared with it.
        long start = System.currentTimeMillis() - 365 * 86400000L;
        // Child 5 of the timeframe row is the 1y filter. timeframeItems uses the same indexes, so
        // afterwards item 5 is enabled and item 2 is not.
        timeframe.getChildAt(5).performClick(); // 1y
        TestApp.idleUntil(() -> chart.avgSeries.getCount() > twoWeeks && !chart.ignoreRangeChanges);
        assertTrue(chart.timeframeItems.get(5).enabled);
        assertFalse(chart.timeframeItems.get(2).enabled);
        for (Date x : chart.avgSeries.getXValues()) {
            // One second of slack covers the gap between taking start here and the activity taking
            // its own start on the click.
            assertTrue(x.getTime() >= start - 1000);
        }
        // A delta of 1 allows one point of difference, since the two start times can fall on
        // either side of a point.
        assertEquals(points("?start=" + start).length(), chart.avgSeries.getCount(), 1);
        // A year-long range is labelled with day, month and year.
        assertEquals(format("dd MM yyyy"), label(chart));
        IAxis x = chart.chartSurface.getXAxes().getDefault();

        // panning to two days reloads that span after the debounce
        long from = start + 86400000L, to = from + 2 * 86400000L;
        // from is one day after start, and to is two days after from. Setting the range directly
        // acts like a user pan.
        x.setVisibleRange(new DateRange(new Date(from), new Date(to)));
        // 300 ms of looper time lets the debounce pass; the reload itself is awaited below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The expected count comes from the server for exactly the same start and end bounds.
        int span = points("?start=" + from + "&end=" + to).length();
        TestApp.idleUntil(() -> chart.avgSeries.getCount() == span && !chart.ignoreRangeChanges);
        // A manual pan deselects the 1y filter.
        assertFalse(chart.timeframeItems.get(5).enabled);
        assertTrue(chart.avgSeries.getXValues().get(0).getTime() >= from);
        // A two-day range switches the labels to hour and minute.
        assertEquals(format("HH:mm"), label(chart));

        // Renderable series 0 is avg. In the legend row, child 0 toggles min and child 1 toggles
        // avg.
        IRenderableSeries avg = chart.chartSurface.getRenderableSeries().get(0);
        ViewGroup series = chart.findViewById(R.id.series);
        assertTrue(avg.getIsVisible());
        IAxis y = chart.chartSurface.getYAxes().getDefault();
        // The low end of Y before min is shown; showing min must lower it, because min values lie
        // below avg.
        double low = y.getVisibleRange().getMinAsDouble();
        series.getChildAt(0).performClick(); // MIN shown: Y rescales down to it
        assertTrue(y.getVisibleRange().getMinAsDouble() < low);
        series.getChildAt(1).performClick(); // AVG
        assertFalse(avg.getIsVisible());
    }

    @Test
    public void opensFromTheGameScreensSmallChart() {
        // The game screen needs a signed-in user before it loads.
        TestApp.signIn("player", "nugget123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The game fragment is added asynchronously, so the test waits for its tag before clicking
        // its small chart.
        TestApp.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("GameFragment") != null);
        ((GameFragment) main.getSupportFragmentManager().findFragmentByTag("GameFragment")).binding.chart.performClick();
        // Robolectric records the started intent instead of launching the activity, so only the
        // target class is checked.
        assertEquals(ChartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theXAxisKeepsUserSettingsAndTheSurfaceDrawsWithoutBackground() throws Exception {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        TestApp.idleUntil(() -> chart.avgSeries.getCount() > 0 && !chart.ignoreRangeChanges);
        IAxis x = chart.chartSurface.getXAxes().getDefault();
        // Setting 3 before theming lets the assertion show that the theme did not overwrite the
        // user's value.
        x.setMajorTickLineLength(3); // a theme leaves the user's tick length
        ThemeManager.applyDefaultTheme(x, chart);
        assertEquals(3, x.getMajorTickLineLength(), 0);
        x.setVisibleRangeLimit(null); // the limit is cleared: a range before it stays
        assertNull(x.getVisibleRangeLimit());
        // The range runs from epoch 0 to one day (86,400,000 ms). Its min must stay 0 once no
        // limit is set.
        x.setVisibleRange(new DateRange(new Date(0), new Date(86400000L)));
        assertEquals(0, x.getVisibleRange().getMinAsDouble(), 0);
        // an animator replaced mid-animation stops at its target
        x.animateVisibleRangeTo(new DateRange(new Date(0), new Date(2 * 86400000L)), 1000);
        ((AxisCore<?>) x).setVisibleRangeAnimator(new VisibleRangeAnimator());
        // Swapping the animator during a 1000 ms animation must leave the range at its target max:
        // 2 × 86,400,000 = 172,800,000 ms.
        assertEquals(2 * 86400000.0, x.getVisibleRange().getMaxAsDouble(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        chart.chartSurface.setBackground(null); // with no background, its renderer draws nothing
        // The asset manager is a dynamic proxy that answers every call with null, and the canvas
        // is null. There is no assertion, so the test passes as long as draw returns without
        // throwing.
        new BackgroundTextureRenderer(chart.chartSurface).draw(null, (IAssetManager2D) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IAssetManager2D.class}, (p, m, a) -> null));
    }

    @Test
    public void chartPartsKeepLabelsLeaveADetachedRangeUndefinedAndLetAListenerLeave() {
        // The colour map is built on the application context alone, with no activity.
        IxveVioHeatmapColourMap map = new IxveVioHeatmapColourMap(RuntimeEnvironment.getApplication());
        map.setMaximum(10);
        // The maximum label is checked after the orientation is set, so its text must survive the
        // orientation change.
        map.setOrientation(LinearLayout.HORIZONTAL);
        assertEquals(map.getTextFormat().format(10.0), IxveVioHeatmapColourMap.getMaximumTextView(map).getText().toString());
        CategoryRangeCalculationHelper helper = new CategoryRangeCalculationHelper();
        // After detach, getMaximumRange must return a range whose isDefined is false.
        helper.detach();
        assertFalse(helper.getMaximumRange(true).getIsDefined());
        PieSegment segment = new PieSegment();
        // A one-element array, so the anonymous listener and the lambda can both increment the
        // same count.
        int[] calls = {0};
        segment.addChangeListener(new PieSegmentChangeListener() {
            // This listener removes itself while it is being notified; the lambda added after it
            // must still be called.
            public void onPieSegmentChanged(IPieSegment s) { calls[0]++; s.removeChangeListener(this); }
        });
        segment.addChangeListener(s -> calls[0]++);
        segment.setValue(1);
        // One setValue notifies each listener once: 1 from the self-removing listener plus 1 from
        // the lambda gives 2.
        assertEquals(2, calls[0]);
    }
}
