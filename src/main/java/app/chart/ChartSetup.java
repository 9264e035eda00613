/*
 * Sets up a chart surface entirely inside the constructor. It picks a chart style from the app
 * theme, attaches a render surface and hides the view. It then builds a date X axis and a numeric
 * Y axis and adds them to the surface's axis lists. The surface and context stay available as
 * public final fields.
 */
package app.chart;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import app.actions.ThemeManager;

import com.gallelix.nuggetgameandroid.R;
import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Collections;
import java.util.Locale;

public class ChartSetup {

    public final IxveVioSurface surface;
    public final Context context;

    public ChartSetup(Context context, IxveVioSurface surface) {
        this.context = context;
        this.surface = surface;
        // Chart style follows the selected app theme
        switch (ThemeManager.INSTANCE.theme.ordinal()) {
            // Cases follow the theme enum's declaration order, so reordering its constants swaps
            // these two styles. Any ordinal other than 0 or 1 leaves the surface's current theme
            // as it is.
            case 0:
                surface.setTheme(R.style.IxveVio);
                break;
            case 1:
                surface.setTheme(R.style.IxveVioNM);
                break;
        }

        surface.setRenderSurface(new RenderSurface(context));
        // The surface starts hidden and stays so until code elsewhere makes it visible.
        surface.setVisibility(View.INVISIBLE);

        IxveVioBuilder ixveVioBuilder = IxveVioBuilder.instance();

        // The X axis draws no grid lines, ticks or labels, and asks for at most 3 automatic ticks.
        // Its format is the locale's best day-month pattern, for example MM/dd in US English and
        // dd/MM in UK English.
        final IAxis xAxis = ixveVioBuilder.newDateAxis()
                .withDrawMinorGridLines(false)
                .withDrawMajorGridLines(false)
                .withDrawMinorTicks(false)
                .withDrawMajorTicks(false)
                .withDrawLabels(false)
                .withMaxAutoTicks(3)
                .withTextFormatting(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM"))
                .build();

        // The Y axis is never fitted to the data automatically, and its visible range is limited
        // to 0 through Double.MAX_VALUE, so it cannot start below zero. Only major ticks are
        // drawn, at most 4, and labels go through ChartNumberLabelFormatter.
        final IAxis yAxis = ixveVioBuilder.newNumericAxis()
                .withAutoRangeMode(AutoRange.Never)
                .withDrawLabels(false)
                .withAxisAlignment(AxisAlignment.Left)
                .withVisibleRangeLimit(0, Double.MAX_VALUE)
                .withLabelProvider(new NumericLabelProvider(new ChartNumberLabelFormatter()))
                .withDrawMinorGridLines(false)
                .withMaxAutoTicks(4)
                .withDrawMinorTicks(false)
                .withDrawMajorTicks(true)
                .build();

        // Each call appends one axis to the surface's own list, Y before X.
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getXAxes(), xAxis);
    }
}
