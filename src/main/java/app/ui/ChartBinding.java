/*
 * Holds the views of a chart screen as final fields set once in the constructor. These include an
 * IxveVio chart surface and its container, a header with tabs and a pager, a legend row inside a
 * horizontal scroll, and text views for figures.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallelix.nuggetgameandroid.views.CustomTabLayout;
import com.gallelix.nuggetgameandroid.views.CustomViewPager;
import com.ixvevio.charting.visuals.IxveVioSurface;

public final class ChartBinding {
  public final ConstraintLayout root;

  public final TextView benefitText;

  public final IxveVioSurface chart;

  public final FrameLayout chartContainer;

  /**
   * gamingText takes captionText. activeEarnings, the TextView just before surface, gets no field.
   */
  public final TextView gamingText;

  /**
   * legendRow takes row, the first of two adjacent LinearLayout arguments; container1 after it
   * gets no field.
   */
  public final LinearLayout legendRow;

  public final HorizontalScrollView scroll;

  /**
   * header takes headerLayout, and the emptyText argument after it gets no field.
   */
  public final ConstraintLayout header;

  public final CustomTabLayout tabs;

  /**
   * pagerContainer takes the nestedSheet argument.
   */
  public final FrameLayout pagerContainer;

  public final TextView tickerLabel;

  public final TextView todaysHighText;

  public final TextView todaysLowText;

  public final CustomViewPager pager;

  /**
   * benefitText is bound to activeTrades, and tickerLabel, todaysHighText and todaysLowText take
   * openText, highText and lowText in that order.
   */
  public ChartBinding(ConstraintLayout root, View slash, Barrier openBarrier, Barrier highBarrier,
      Barrier lowBarrier, TextView activeTrades, TextView activeEarnings,
      IxveVioSurface surface, FrameLayout container, TextView captionText, LinearLayout row,
      LinearLayout container1, HorizontalScrollView scroll, ConstraintLayout headerLayout,
      TextView emptyText, CustomTabLayout tabs, FrameLayout nestedSheet, TextView openText,
      TextView highText, TextView lowText, CustomViewPager pager) {
    this.root = root;
    this.benefitText = activeTrades;
    this.chart = surface;
    this.chartContainer = container;
    this.gamingText = captionText;
    this.legendRow = row;
    this.scroll = scroll;
    this.header = headerLayout;
    this.tabs = tabs;
    this.pagerContainer = nestedSheet;
    this.tickerLabel = openText;
    this.todaysHighText = highText;
    this.todaysLowText = lowText;
    this.pager = pager;
  }
}
