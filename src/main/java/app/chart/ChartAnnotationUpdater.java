/*
 * Marks the latest point of the chart's first series with two annotations: a text label showing
 * the last Y value formatted as currency, and a small tinted circle on the point itself. Every
 * refresh replaces all annotations on the surface with these two, so it can run repeatedly as data
 * changes. Nothing happens when no quote is held or the surface has no series.
 */
package app.chart;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.actions.ThemeManager;
import app.main.support.CurrencyFormatter;
import app.model.Quote;

import com.gallelix.nuggetgameandroid.R;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.annotations.CustomAnnotation;
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint;
import com.ixvevio.charting.visuals.annotations.TextAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.extensions.builders.AnnotationBuilder;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Date;

public final class ChartAnnotationUpdater {
    public final ChartSetup host;
    public final Quote seriesData;

    public ChartAnnotationUpdater(ChartSetup host, Quote seriesData) {
        this.host = host;
        this.seriesData = seriesData;
    }

    public final void refreshAnnotations() {
        ChartSetup chartSetup = this.host;
        Quote seriesData = this.seriesData;
        if (seriesData != null && chartSetup.surface.getRenderableSeries().size() > 0) {
            // Only the first series is read; the step comes from its last two X values, and a
            // single point has none.
            XyDataSeries series = (XyDataSeries) chartSetup.surface.getRenderableSeries().get(0).getDataSeries();
            // Requires at least one Y value; an empty series would fail here with an out-of-range
            // index.
            double lastValue = (Double) series.getYValues().get(series.getYValues().size() - 1);
            int size = series.getXValues().size();
            // Unit 2 is scaled pixels, giving a 12sp label font for the current display.
            float dimension = TypedValue.applyDimension(2, 12.0f, chartSetup.context.getResources().getDisplayMetrics());
            // Place the label two sample intervals to the right of the last point
            long time = size < 2 ? 0 : (((Date) series.getXValues().get(size - 1)).getTime() - ((Date) series.getXValues().get(size - 2)).getTime()) * 2;
            Date date = new Date(((Date) series.getXMax()).getTime() + time);
            ThemeManager theme = ThemeManager.INSTANCE;
            VerticalAnchorPoint anchorPoint = VerticalAnchorPoint.Center;
            // The label is anchored by its bottom edge when the last value is at or below the
            // series minimum, by its top when at or above the maximum, and centred otherwise; a
            // flat series, equal to both, takes the Bottom branch.
            if (lastValue <= ((Double) series.getYMin()).doubleValue()) {
                anchorPoint = VerticalAnchorPoint.Bottom;
            } else if (lastValue >= ((Double) series.getYMax()).doubleValue()) {
                anchorPoint = VerticalAnchorPoint.Top;
            }
            IxveVioBuilder builder = IxveVioBuilder.instance();
            TextAnnotation textAnnotation = (TextAnnotation) builder.newTextAnnotation()
                    .withText(CurrencyFormatter.instance.formatString(String.valueOf(lastValue)))
                    .withFontStyle(new FontStyle(dimension, theme.iconColor))
                    .withX1(date)
                    .withY1(Double.valueOf(lastValue))
                    .withVerticalAnchorPoint(anchorPoint)
                    .build();
            ImageView imageView = new ImageView(chartSetup.context);
            imageView.setImageResource(R.drawable.circle_chart);
            ThemeManager.tintDrawable(imageView.getDrawable(), theme.iconColor);
            // Unit 1 is density-independent pixels, so the circle is 6dp square and centred on the
            // last point.
            int dimension2 = (int) TypedValue.applyDimension(1, 6.0f, chartSetup.context.getResources().getDisplayMetrics());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(dimension2, dimension2));
            CustomAnnotation markerAnnotation = (CustomAnnotation) ((AnnotationBuilder.CustomAnnotationBuilder) builder.newCustomAnnotation()
                    .withPosition(series.getXMax(), Double.valueOf(lastValue)).withContent(imageView)
                    .withHorizontalAnchorPoint(HorizontalAnchorPoint.Center)
                    .withVerticalAnchorPoint(VerticalAnchorPoint.Center).withIsEditable(false)).build();
            // Clearing first keeps repeated refreshes from piling up labels, and it also drops any
            // other annotation on the surface.
            chartSetup.surface.getAnnotations().clear();
            chartSetup.surface.getAnnotations().add(textAnnotation);
            chartSetup.surface.getAnnotations().add(markerAnnotation);
        }
    }
}
