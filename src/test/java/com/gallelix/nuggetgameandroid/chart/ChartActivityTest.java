package com.gallelix.nuggetgameandroid.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.TestApp;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.data.model.DateRange;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.main.support.CurrencyFormatter;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
    private String base;

    @Before
    public void setUp() throws Exception {
        base = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private JSONArray points(String query) throws Exception {
        try (InputStream in = new URL(base + "v1/nugget/chart" + query).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("chartPoints");
        }
    }

    @Test
    public void loadsTheServersSeriesIntoAvgMinAndMax() throws Exception {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        TestApp.idleUntil(() -> chart.avgSeries.getCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, chart.chartSurface.getVisibility());
        JSONArray points = points("");
        assertEquals(points.length(), chart.avgSeries.getCount());
        for (int i = 0; i < points.length(); i += 97) {
            JSONObject p = points.getJSONObject(i);
            assertEquals(new Date(p.getLong("dateTime")), chart.avgSeries.getXValues().get(i));
            assertEquals(p.getDouble("avgPrice"), chart.avgSeries.getYValues().get(i), 1e-9);
            assertEquals(p.getDouble("minPrice"), chart.minSeries.getYValues().get(i), 1e-9);
            assertEquals(p.getDouble("maxPrice"), chart.maxSeries.getYValues().get(i), 1e-9);
            double avg = chart.avgSeries.getYValues().get(i);
            assertTrue(chart.minSeries.getYValues().get(i) < avg && avg < chart.maxSeries.getYValues().get(i));
        }
        // a year is shown: X labels carry the year, Y labels are in the currency format
        Date last = chart.avgSeries.getXValues().get(points.length() - 1);
        String year = new SimpleDateFormat("yyyy").format(last);
        assertTrue(chart.chartSurface.getXAxes().getDefault().getLabelProvider().formatLabel(last).toString().contains(year));
        assertEquals(CurrencyFormatter.instance.numberFormat.format(12.5),
                chart.chartSurface.getYAxes().getDefault().getLabelProvider().formatLabel(12.5).toString());
    }

    @Test
    public void aTimeFilterLoadsFromItsStartAndALegendChipHidesItsSeries() throws Exception {
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        TestApp.idleUntil(() -> chart.avgSeries.getCount() > 0 && !chart.ignoreRangeChanges);
        int all = chart.avgSeries.getCount();
        ViewGroup timeframe = chart.findViewById(R.id.timeframe);
        long start = System.currentTimeMillis() - 7 * 86400000L;
        timeframe.getChildAt(1).performClick(); // 1w
        TestApp.idleUntil(() -> chart.avgSeries.getCount() < all && !chart.ignoreRangeChanges);
        assertTrue(chart.timeframeItems.get(1).enabled);
        assertFalse(chart.timeframeItems.get(2).enabled);
        for (Date x : chart.avgSeries.getXValues()) {
            assertTrue(x.getTime() >= start - 1000);
        }
        assertEquals(points("?start=" + start).length(), chart.avgSeries.getCount(), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        IAxis x = chart.chartSurface.getXAxes().getDefault();
        Date first = chart.avgSeries.getXValues().get(0);
        assertFalse(x.getLabelProvider().formatLabel(first).toString().contains(new SimpleDateFormat("yyyy").format(first)));

        // panning to two days reloads that span after the debounce
        long from = start + 86400000L, to = from + 2 * 86400000L;
        x.setVisibleRange(new DateRange(new Date(from), new Date(to)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int span = points("?start=" + from + "&end=" + to).length();
        TestApp.idleUntil(() -> chart.avgSeries.getCount() == span && !chart.ignoreRangeChanges);
        assertFalse(chart.timeframeItems.get(1).enabled);
        assertTrue(chart.avgSeries.getXValues().get(0).getTime() >= from);

        IRenderableSeries avg = chart.chartSurface.getRenderableSeries().get(0);
        ViewGroup series = chart.findViewById(R.id.series);
        assertTrue(avg.getIsVisible());
        series.getChildAt(1).performClick(); // AVG
        assertFalse(avg.getIsVisible());
    }
}
