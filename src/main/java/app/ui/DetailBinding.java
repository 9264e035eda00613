package app.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The binder for detail screen view.
 */
public final class DetailBinding {
  /**
   * The screen scroller.
   */
  public final ScrollView scroll;

  /**
   * The screen title.
   */
  public final TextView title;

  /**
   * The component icon.
   */
  public final ImageView icon1;

  /**
   * The component icon.
   */
  public final ImageView icon2;

  /**
   * The component icon.
   */
  public final ImageView icon3;

  /**
   * The component text.
   */
  public final TextView label1;

  /**
   * The component body.
   */
  public final FrameLayout frame;

  /**
   * The component row.
   */
  public final LinearLayout row;

  /**
   * The component icon.
   */
  public final ImageView icon4;

  /**
   * The component icon.
   */
  public final ImageView icon5;

  /**
   * The component icon.
   */
  public final ImageView icon6;

  /**
   * The component text.
   */
  public final TextView label2;

  /**
   * The component animation.
   */
  public final AnimationBinding animation;

  /**
   * The component row.
   */
  public final LinearLayout row2;

  /**
   * The component text.
   */
  public final TextView label3;

  /**
   * The component text.
   */
  public final TextView label4;

  /**
   * The component icon.
   */
  public final ImageView icon7;

  /**
   * The component row.
   */
  public final LinearLayout row3;

  /**
   * The component text.
   */
  public final TextView label5;

  /**
   * The component text.
   */
  public final TextView label6;

  /**
   * The component icon.
   */
  public final ImageView icon8;

  /**
   * The component summary.
   */
  public final SummaryBinding summary;

  /**
   * The component detail.
   */
  public final StatsBinding detail;

  /**
   * The component row.
   */
  public final LinearLayout row4;

  /**
   * The component text.
   */
  public final TextView label7;

  /**
   * The component text.
   */
  public final TextView label8;

  /**
   * The component text.
   */
  public final TextView label9;

  /**
   * The component body.
   */
  public final FrameLayout frame2;

  /**
   * The component icon.
   */
  public final ImageView icon9;

  /**
   * The component scroll.
   */
  public final ScrollView scroll2;

  /**
   * The component text.
   */
  public final TextView label10;

  /**
   * The progress indicator.
   */
  public final ProgressBar progress;

  /**
   * The component text.
   */
  public final TextView label11;

  /**
   * The component text.
   */
  public final TextView label12;

  /**
   * Numbered fields follow argument order, not argument names. icon1 to icon3 are share, link and
   * history, and icon4 to icon6 are icon, saved and option.
   */
  public DetailBinding(ScrollView scroll, TextView title, ImageView share, ImageView link,
      ImageView history, TextView hint, FrameLayout holder, LinearLayout row, ImageView icon,
      ImageView saved, ImageView option, TextView caption, AnimationBinding animation,
      LinearLayout info, TextView total, TextView remaining, ImageView subscribe,
      LinearLayout panel, TextView requested, TextView left, ImageView remove,
      SummaryBinding summary, StatsBinding stats, LinearLayout container, TextView allocated,
      TextView buyers, TextView percent, FrameLayout frame, ImageView action,
      ScrollView subscribed, TextView caption2, ProgressBar progress, TextView value,
      TextView selected) {
    this.scroll = scroll;
    this.title = title;
    this.icon1 = share;
    this.icon2 = link;
    this.icon3 = history;
    this.label1 = hint;
    this.frame = holder;
    this.row = row;
    this.icon4 = icon;
    this.icon5 = saved;
    this.icon6 = option;
    this.label2 = caption;
    this.animation = animation;
    this.row2 = info;
    // label3 to label6 come from total, remaining, requested and left. icon7 and icon8 take
    // subscribe and remove.
    this.label3 = total;
    this.label4 = remaining;
    this.icon7 = subscribe;
    this.row3 = panel;
    this.label5 = requested;
    this.label6 = left;
    this.icon8 = remove;
    this.summary = summary;
    // The detail field holds the StatsBinding passed as stats.
    this.detail = stats;
    // row4 takes the LinearLayout named container, and label7 to label9 take allocated, buyers and
    // percent.
    this.row4 = container;
    this.label7 = allocated;
    this.label8 = buyers;
    this.label9 = percent;
    // frame2 is the FrameLayout named frame, while the frame field holds holder.
    this.frame2 = frame;
    this.icon9 = action;
    // scroll2 is the ScrollView named subscribed, and label10 takes caption2.
    this.scroll2 = subscribed;
    this.label10 = caption2;
    this.progress = progress;
    // label11 and label12 take value and selected.
    this.label11 = value;
    this.label12 = selected;
  }
}
