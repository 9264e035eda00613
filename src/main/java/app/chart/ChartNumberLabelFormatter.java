/*
 * Formats both tick and cursor labels on a numeric axis with the number format held by the shared
 * CurrencyFormatter, taken once at construction. update stores nothing, so labels do not vary with
 * the axis range.
 */
package app.chart;

import app.main.support.CurrencyFormatter;

import com.ixvevio.charting.numerics.labelProviders.ILabelFormatter;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.axes.INumericAxis;

import java.text.NumberFormat;

public class ChartNumberLabelFormatter implements ILabelFormatter {
  public final NumberFormat numberFormat = CurrencyFormatter.instance.numberFormat;

  @Override
  public CharSequence formatCursorLabel(double value) {
    return numberFormat.format(value);
  }

  @Override
  public CharSequence formatLabel(double value) {
    return numberFormat.format(value);
  }

  @Override
  public void update(IAxisCore axis) {
    INumericAxis numericAxis = (INumericAxis) axis;
  }
}
