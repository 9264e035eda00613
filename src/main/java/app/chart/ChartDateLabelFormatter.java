/*
 * Formats date-axis labels with a pattern chosen from the width of the visible range, recomputed
 * in update. Tick labels that fall exactly on local midnight use a fixed day, month and time
 * pattern instead, while cursor labels always use the span-based one. Every pattern is localised
 * through Android's best-pattern lookup for the default locale.
 */
package app.chart;

import android.text.format.DateFormat;

import com.ixvevio.charting.numerics.labelProviders.ILabelFormatter;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.axes.IDateAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.data.model.IRange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChartDateLabelFormatter implements ILabelFormatter {
  public final SimpleDateFormat labelFormat;
  public final SimpleDateFormat cursorFormat;
  public final SimpleDateFormat midnightFormat;

  /**
   * Resolved once in the constructor, so a later locale change is not picked up by this instance.
   */
  public String fullDatePattern;
  public String dayMonthPattern;
  public String timePattern;

  public ChartDateLabelFormatter() {
    // Until update first runs, labelFormat and cursorFormat use SimpleDateFormat's default pattern
    // for the locale.
    labelFormat = new SimpleDateFormat();
    cursorFormat = new SimpleDateFormat();
    midnightFormat = new SimpleDateFormat();
    String timeMonthDay = "dd MM HH:mm";
    String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), timeMonthDay);
    midnightFormat.applyPattern(bestDateTimePattern);
    fullDatePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy");
    dayMonthPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM");
    timePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "HH:mm");
  }

  @Override
  public CharSequence formatCursorLabel(double value) {
    return cursorFormat.format(ComparableUtil.toDate(value));
  }

  @Override
  public CharSequence formatLabel(double value) {
    Date date = ComparableUtil.toDate(value);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Labels at exactly midnight local time use the day-month-time format instead of the
    // span-based one.
    if (calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0) {
      return midnightFormat.format(date);
    }
    return labelFormat.format(date);
  }

  @Override
  public void update(IAxisCore axis) {
    IDateAxis dateAxis = (IDateAxis) axis;
    IRange<Date> visibleRange = dateAxis.getVisibleRange();
    long deltaInMillis = visibleRange.getMax().getTime() - visibleRange.getMin().getTime();
    String pattern = timePattern;
    // toDays truncates, so a 2.9-day span counts as 2 and keeps the time pattern; 3 to 199 days
    // gives day and month, and 200 or more adds the year. Example: a 10-day window labels ticks as
    // day and month.
    long days = TimeUnit.MILLISECONDS.toDays(deltaInMillis);
    if (days >= 200) {
      pattern = fullDatePattern;
    } else if (days >= 3) {
      pattern = dayMonthPattern;
    }
    labelFormat.applyPattern(pattern);
    cursorFormat.applyPattern(pattern);
  }
}
