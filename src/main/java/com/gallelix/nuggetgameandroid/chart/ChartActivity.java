/*
 * Builds a chart screen that plots three date-to-value line series (AVG, MIN, MAX) on a date X
 * axis and a numeric Y axis. Two legends sit beside it: one shows or hides each series, the other
 * picks a timeframe. onCreate sets up the axes, series, pinch and pan gestures, legends and a text
 * annotation, then observes the view model's chart LiveData through ChartDataObserver and asks the
 * view model to load. loadChart either delegates to the view model or starts an API call whose
 * Call is kept in the view model's pendingTasks, so onPause can cancel it. The ignoreRangeChanges
 * flag is shared with the X axis range listener: while it is true, visible-range changes are
 * dropped.
 */
package com.gallelix.nuggetgameandroid.chart;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.actions.AppStore;
import app.actions.ChartFromResultForwarder;
import app.actions.ThemeManager;
import app.chart.ChartDataObserver;
import app.chart.ChartDateAxis;
import app.chart.ChartDateLabelFormatter;
import app.chart.ChartBackPressListener;
import app.chart.ChartNumberLabelFormatter;
import app.chart.ChartRangeUpdater;
import app.chart.ChartYAxisRefreshListener;
import app.chart.ClearRangeCheckListener;
import app.chart.DayFilterCheckListener;
import app.chart.MonthFilterCheckListener;
import app.chart.QuarterFilterCheckListener;
import app.chart.RenderableSeriesVisibilityCheckListener;
import app.chart.RenderableSeriesVisibilityListener;
import app.chart.RenderableSeriesVisibilityToggle;
import app.chart.WeekFilterCheckListener;
import app.chart.YearFilterCheckListener;
import app.reminder.callbacks.ChartCallback;
import app.reminder.callbacks.ChartViewModel;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.views.ChartLegend;
import com.gallelix.nuggetgameandroid.views.ChartLegendItem;
import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.modifiers.ModifierGroup;
import com.ixvevio.charting.numerics.labelProviders.DateLabelProvider;
import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint;
import com.ixvevio.charting.visuals.annotations.TextAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.axes.VisibleRangeChangeListener;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import okhttp3.Call;

public class ChartActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;
    public IxveVioSurface chartSurface;
    /**
     * Starting bounds. startDate comes before endDate, and endDate is also the X position of the
     * "Split" annotation placed in onCreate.
     */
    public Date startDate = new Date(1388534400000L);
    public Date endDate = new Date(1417284000000L);
    public Date currentDate;
    /**
     * Each series pairs Date X values with Double Y values, and each name matches the label bound
     * to its legend item in onCreate.
     */
    public XyDataSeries<Date, Double> avgSeries, minSeries, maxSeries;
    public ChartLegend seriesLegend, timeframeLegend;
    /**
     * Holds the six timeframe legend items in display order. deselectOtherItems walks only this
     * list, so an item added to the legend but not to this list would never be deselected.
     */
    public ArrayList<ChartLegendItem> timeframeItems = new ArrayList<>();
    /**
     * Set to true before every load in this class, and this class never sets it back to false.
     * While it is true, the X axis listener returns at once, so range changes do not schedule
     * updates or clear the timeframe selection.
     */
    public boolean ignoreRangeChanges;
    public View rootView;
    /**
     * Created in onCreate with the no-argument constructor, so it posts to the main thread's
     * looper. It carries only the delayed range updates, which onPause removes.
     */
    public Handler handler;
    public ImageView backButton;
    public ChartViewModel chartViewModel;

    /**
     * Works on the existing visible range object in place, copying the maximum range's bounds into
     * it with setMinMaxDouble. For example, a maximum of 10 to 50 makes the visible range 10 to
     * 50. A null or undefined maximum leaves the visible range unchanged.
     */
    public static void resetToMaximumRange(IAxis axis) {
        IRange maximumRange = axis.getMaximumRange(true);

        if (maximumRange != null && maximumRange.getIsDefined()) {
            axis.getVisibleRange().setMinMaxDouble(maximumRange.getMinAsDouble(), maximumRange.getMaxAsDouble());
        }
    }

    /**
     * Raises ignoreRangeChanges before either branch. A null schemeId hands loading to the view
     * model. Otherwise the view model's earlier tasks are cancelled first, the result is routed
     * through ChartFromResultForwarder to a ChartCallback bound to the view model, and the
     * returned Call is recorded so a later cancel here or in onPause can reach it.
     */
    public final void loadChart(Long schemeId) {
        ignoreRangeChanges = true;
        if (schemeId == null) chartViewModel.loadChart();
        else {
            ChartViewModel viewModel = chartViewModel;
            // Unboxing is safe only because the null case was handled above.
            long id = schemeId;
            viewModel.cancelPendingTasks();
            AppStore store = AppStore.INSTANCE;
            ChartCallback callback = new ChartCallback(viewModel);
            Call task = store.api.getChart(id, new ChartFromResultForwarder(store, callback)).task;
            viewModel.pendingTasks.add(task);
        }
    }

    /**
     * Compares items by reference and disables every item that is not the requester. Passing null
     * matches no item, so all six are disabled; the range listener does this whenever the visible
     * range changes while changes are not ignored.
     */
    public final void deselectOtherItems(ChartLegendItem requester) {
        for (ChartLegendItem timeframeItem : timeframeItems)
            if (timeframeItem != requester) timeframeItem.setItemEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A provider scoped to this activity returns the same ChartViewModel across configuration
        // changes, so its LiveData and pending tasks outlive a recreated activity.
        chartViewModel = new ViewModelProvider(this).get(ChartViewModel.class);

        setContentView(R.layout.activity_chart);
        rootView = findViewById(R.id.root);
        chartSurface = (IxveVioSurface) findViewById(R.id.chart);

        ThemeManager themeManager = ThemeManager.INSTANCE;

        // Only BLUE and DARK set a chart style; any other theme value keeps the surface's default.
        switch (themeManager.theme) {
            case BLUE:
                chartSurface.setTheme(R.style.IxveVio);
                break;
            case DARK:
                chartSurface.setTheme(R.style.IxveVioNM);
                break;
        }

        // The surface stays invisible through setup and loading, and onCreate itself never makes
        // it visible.
        chartSurface.setVisibility(View.INVISIBLE);

        seriesLegend = (ChartLegend) findViewById(R.id.series);
        timeframeLegend = (ChartLegend) findViewById(R.id.timeframe);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new ChartBackPressListener(this));
        handler = new Handler();

        // Create an IxveVioBuilder instance
        IxveVioBuilder ixveVioBuilder = IxveVioBuilder.instance();

        // Create the date axis for the XAxis
        IAxis xAxis = new ChartDateAxis(this);
        xAxis.setDrawMinorGridLines(false);
        xAxis.setDrawMajorGridLines(true);
        xAxis.setDrawMinorTicks(false);
        xAxis.setDrawMajorTicks(false);
        xAxis.setMaxAutoTicks(6);
        // Pinch zoom cannot shrink the visible X range below five hours.
        xAxis.setMinimalZoomConstrain(DateIntervalUtil.fromHours(5));
        xAxis.setLabelProvider(new DateLabelProvider(new ChartDateLabelFormatter()));
        ((ChartDateAxis) xAxis).setVisibleRangeChangeListener(visibleRangeListener);

        Collections.addAll(chartSurface.getXAxes(), xAxis);

        // Create a numeric axis, this time for the YAxis
        IAxis yAxis = ixveVioBuilder.newNumericAxis()
                .withAxisAlignment(AxisAlignment.Left)
                .withDrawMinorGridLines(false)
                .withDrawMinorTicks(false)
                .withDrawMajorTicks(true)
                .withLabelProvider(new NumericLabelProvider(new ChartNumberLabelFormatter()))
                .withGrowBy(0.1, 0.1)
                .withMaxAutoTicks(8)
                .withAutoRangeMode(AutoRange.Never)
                .withVisibleRangeLimit(0.0, Double.MAX_VALUE)
                .build();

        // With AutoRange.Never, the Y range does not follow the data by itself, which is why every
        // series later gets a ChartYAxisRefreshListener. GrowBy adds 10% of padding at each end,
        // and the range limit keeps the Y axis from going below zero.
        Collections.addAll(chartSurface.getYAxes(), yAxis);

        avgSeries = (XyDataSeries<Date, Double>) ixveVioBuilder.newXyDataSeries(Date.class, Double.class)
                .withSeriesName("AVG")
                .build();

        minSeries = (XyDataSeries<Date, Double>) ixveVioBuilder.newXyDataSeries(Date.class, Double.class)
                .withSeriesName("MIN")
                .build();

        maxSeries = (XyDataSeries<Date, Double>) ixveVioBuilder.newXyDataSeries(Date.class, Double.class)
                .withSeriesName("MAX")
                .build();

        IRenderableSeries avgLineRenderSeries = ixveVioBuilder.newLineSeries()
                .withStrokeStyle(themeManager.iconColor, 2f, true)
                .withDataSeries(avgSeries)
                .withIsVisible(true)
                .build();

        // Only AVG starts visible. MIN and MAX begin hidden, which matches the false passed to
        // their legend items below.
        IRenderableSeries minLineRenderSeries = ixveVioBuilder.newLineSeries()
                .withStrokeStyle(getColor(android.R.color.holo_red_dark), 2f, true)
                .withDataSeries(minSeries)
                .withIsVisible(false)
                .build();

        IRenderableSeries maxLineRenderSeries = ixveVioBuilder.newLineSeries()
                .withStrokeStyle(getColor(R.color.green), 2f, true)
                .withDataSeries(maxSeries)
                .withIsVisible(false)
                .build();

        // Clearing first leaves exactly these three series on the surface, in the order AVG, MIN,
        // MAX.
        chartSurface.getRenderableSeries().clear();
        chartSurface.getRenderableSeries().add(avgLineRenderSeries);
        chartSurface.getRenderableSeries().add(minLineRenderSeries);
        chartSurface.getRenderableSeries().add(maxLineRenderSeries);

        // Both gestures act only along X, and the pan has its Y zoom-extents turned off, so
        // touches never change the Y range. Each inner build() returns to the group builder, and
        // the last build() creates the group. Receiving handled events lets pinch and pan react to
        // the same touch.
        ModifierGroup modifierGroup = ixveVioBuilder.newModifierGroup()
                .withPinchZoomModifier()
                .withScaleFactor(2f)
                .withXyDirection(Direction2D.XDirection)
                .withReceiveHandledEvents(true)
                .build()
                .withZoomPanModifier()
                .withXyDirection(Direction2D.XDirection)
                .withZoomExtentsY(false)
                .withReceiveHandledEvents(true)
                .build()
                .build();

        chartSurface.getChartModifiers().clear();
        chartSurface.getChartModifiers().add(modifierGroup);

        // Inflating with attachToRoot false gives the legend's layout parameters without attaching
        // the item; addView attaches it below.
        ChartLegendItem itemMin = (ChartLegendItem) getLayoutInflater().inflate(R.layout.view_chart_legend_item, seriesLegend, false);
        ChartLegendItem itemAvg = (ChartLegendItem) getLayoutInflater().inflate(R.layout.view_chart_legend_item, seriesLegend, false);
        ChartLegendItem itemMax = (ChartLegendItem) getLayoutInflater().inflate(R.layout.view_chart_legend_item, seriesLegend, false);

        // Each item repeats its series' color and starting visibility. Each of the three series
        // uses its own listener class, so a change to one toggle's behavior does not carry over to
        // the others.
        itemMin.bind("MIN", getColor(android.R.color.holo_red_dark), false, new RenderableSeriesVisibilityCheckListener(minLineRenderSeries));
        itemAvg.bind("AVG", themeManager.iconColor, true, new RenderableSeriesVisibilityToggle(avgLineRenderSeries));
        itemMax.bind("MAX", getColor(R.color.green), false, new RenderableSeriesVisibilityListener(maxLineRenderSeries));

        seriesLegend.addView(itemMin);
        seriesLegend.addView(itemAvg);
        seriesLegend.addView(itemMax);

        ChartLegendItem itemDay = (ChartLegendItem) getLayoutInflater().inflate(R.layout.view_chart_legend_item, timeframeLegend, false);
        ChartLegendItem itemWeek = (ChartLegendItem) getLayoutInflater().inflate(R.layout.view_chart_legend_item, timeframeLegend, false);
        ChartLegendItem itemTwoWeeks = (ChartLegendItem) getLayoutInflater().inflate(R.layout.view_chart_legend_item, timeframeLegend, false);
        ChartLegendItem itemMonth = (ChartLegendItem) getLayoutInflater().inflate(R.layout.view_chart_legend_item, timeframeLegend, false);
        ChartLegendItem itemQuarter = (ChartLegendItem) getLayoutInflater().inflate(R.layout.view_chart_legend_item, timeframeLegend, false);
        ChartLegendItem itemYear = (ChartLegendItem) getLayoutInflater().inflate(R.layout.view_chart_legend_item, timeframeLegend, false);

        // The list order matches the order the items are added to the legend.
        timeframeItems.add(itemDay);
        timeframeItems.add(itemWeek);
        timeframeItems.add(itemTwoWeeks);
        timeframeItems.add(itemMonth);
        timeframeItems.add(itemQuarter);
        timeframeItems.add(itemYear);

        itemDay.bind("1d", getColor(R.color.dark_gray), false, new DayFilterCheckListener(this, itemDay));
        itemWeek.bind("1w", getColor(R.color.dark_gray), false, new WeekFilterCheckListener(this, itemWeek));
        // 2w is the only timeframe checked at start, and it uses ClearRangeCheckListener rather
        // than a filter listener.
        itemTwoWeeks.bind("2w", getColor(R.color.dark_gray), true, new ClearRangeCheckListener(this, itemTwoWeeks));
        itemMonth.bind("1m", getColor(R.color.dark_gray), false, new MonthFilterCheckListener(this, itemMonth));
        itemQuarter.bind("3m", getColor(R.color.dark_gray), false, new QuarterFilterCheckListener(this, itemQuarter));
        itemYear.bind("1y", getColor(R.color.dark_gray), false, new YearFilterCheckListener(this, itemYear));

        timeframeLegend.addView(itemDay);
        timeframeLegend.addView(itemWeek);
        timeframeLegend.addView(itemTwoWeeks);
        timeframeLegend.addView(itemMonth);
        timeframeLegend.addView(itemQuarter);
        timeframeLegend.addView(itemYear);

        // Covers all three series: because the Y axis never auto-ranges, each visibility change
        // must trigger its own Y axis refresh.
        for (final IRenderableSeries renderSeries : chartSurface.getRenderableSeries()) {
            renderSeries.addIsVisibleChangeListener(
                    new ChartYAxisRefreshListener(this));
        }

        TextAnnotation textAnnotation = new TextAnnotation(this);
        // Converts 16 dp to pixels for the current display, so the label keeps the same physical
        // size across screen densities.
        FontStyle fontStyle = new FontStyle(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), getColor(R.color.black));
        textAnnotation.setFontStyle(fontStyle);
        textAnnotation.setText("Split");
        textAnnotation.setHorizontalAnchorPoint(HorizontalAnchorPoint.Center);
        textAnnotation.setVerticalAnchorPoint(VerticalAnchorPoint.Center);
        // The label is centred on the point (endDate, 17.5) in chart data coordinates.
        textAnnotation.setX1(endDate);
        textAnnotation.setY1(17.5);

        chartSurface.getAnnotations().clear();
        Collections.addAll(chartSurface.getAnnotations(), textAnnotation);

        // Bound to this activity's lifecycle, so the observer gets updates only while the activity
        // is at least started, and it is removed on destroy.
        chartViewModel.chartLiveData.observe(this, new ChartDataObserver(this));

        // Repeats the hidden state and the ignore flag right before loading, so range changes made
        // during setup or by the first data load are dropped.
        chartSurface.setVisibility(View.INVISIBLE);
        ignoreRangeChanges = true;
        chartViewModel.loadChart();

        rootView.setBackgroundColor(themeManager.surfaceColor);
        backButton.setColorFilter(themeManager.iconColor);
    }

    /**
     * Field initializers run before onCreate, so this listener already exists when onCreate
     * registers it on the X axis, even though it is declared below.
     */
    public VisibleRangeChangeListener visibleRangeListener = new XAxisRangeListener();

    /** The x axis' range listener: ChartRangeUpdater reaches the activity through chart. */
    public class XAxisRangeListener implements VisibleRangeChangeListener {
        public final ChartActivity chart = ChartActivity.this;

        @Override
        public void onVisibleRangeChanged(IAxisCore axis, IRange oldRange, IRange newRange, boolean isAnimated) {
            // Returning here also skips the deselection, so the timeframe selection survives range
            // changes made while loading.
            if (ignoreRangeChanges) return;
            // Passing null removes every pending callback and message on this handler, including
            // any earlier ChartRangeUpdater.
            handler.removeCallbacksAndMessages(null);
            deselectOtherItems(null);
            // Inside this listener class `this` is the listener, not the activity, so
            // ChartRangeUpdater receives the listener. The pending callbacks are cleared first, so
            // only the last range change within 300 ms runs an update. For example, changes at 0,
            // 100 and 250 ms give a single update at about 550 ms.
            handler.postDelayed(new ChartRangeUpdater(this, newRange), 300L);
        }
    }

    @Override
    public void onPause() {
        // Drops queued range updates and cancels network tasks before pausing, so none of them
        // runs while the activity is paused. onResume does not restart them.
        handler.removeCallbacksAndMessages(null);
        chartViewModel.cancelPendingTasks();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The immersive, fullscreen flags are reapplied on every resume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onDestroy() {
        // Asks for portrait orientation while the activity is being destroyed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onDestroy();
    }
}
