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
  public final TextView textAsk;

  /**
   * The component icon.
   */
  public final ImageView iconNuggetMasterPro;

  /**
   * The component icon.
   */
  public final ImageView iconNuggetMasterS1;

  /**
   * The component icon.
   */
  public final ImageView iconNuggetMasterS2;

  /**
   * The component text.
   */
  public final TextView textBonusPeriod;

  /**
   * The component body.
   */
  public final FrameLayout content;

  /**
   * The component row.
   */
  public final LinearLayout summaryCard;

  /**
   * The component icon.
   */
  public final ImageView iconJokerCard;

  /**
   * The component icon.
   */
  public final ImageView iconQualification;

  /**
   * The component icon.
   */
  public final ImageView iconTurnover;

  /**
   * The component text.
   */
  public final TextView textJokerCards;

  /**
   * The component animation.
   */
  public final AnimationBinding loading;

  /**
   * The component row.
   */
  public final LinearLayout lastContainer;

  /**
   * The component text.
   */
  public final TextView textLastDate;

  /**
   * The component text.
   */
  public final TextView textLast;

  /**
   * The component icon.
   */
  public final ImageView iconNuggetMasterBadge;

  /**
   * The component row.
   */
  public final LinearLayout nuggetMasterContainer;

  /**
   * The component text.
   */
  public final TextView textBid;

  /**
   * The component text.
   */
  public final TextView textSpread;

  /**
   * The component icon.
   */
  public final ImageView iconSpreadTrend;

  /**
   * The component summary.
   */
  public final SummaryBinding firstCard;

  /**
   * The component detail.
   */
  public final StatsBinding secondCard;

  /**
   * The component row.
   */
  public final LinearLayout bonusContainer;

  /**
   * The component text.
   */
  public final TextView qualificationInfo;

  /**
   * The component text.
   */
  public final TextView textQualificationStatus;

  /**
   * The component text.
   */
  public final TextView textRanking;

  /**
   * The component body.
   */
  public final FrameLayout rankingContainer;

  /**
   * The component icon.
   */
  public final ImageView iconRankingRibbon;

  /**
   * The component scroll.
   */
  public final ScrollView scroll2;

  /**
   * The component text.
   */
  public final TextView textMid;

  /**
   * The progress indicator.
   */
  public final ProgressBar progressTurnover;

  /**
   * The component text.
   */
  public final TextView textTurnoverRemaining;

  /**
   * The component text.
   */
  public final TextView labelTurnover;

  /**
   * Fields follow argument order, not argument names: iconNuggetMasterPro to iconNuggetMasterS2 are
   * share, link and history, and iconJokerCard to iconTurnover are icon, saved and option.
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
    this.textAsk = title;
    this.iconNuggetMasterPro = share;
    this.iconNuggetMasterS1 = link;
    this.iconNuggetMasterS2 = history;
    this.textBonusPeriod = hint;
    this.content = holder;
    this.summaryCard = row;
    this.iconJokerCard = icon;
    this.iconQualification = saved;
    this.iconTurnover = option;
    this.textJokerCards = caption;
    this.loading = animation;
    this.lastContainer = info;
    // textLastDate to textSpread come from total, remaining, requested and left.
    // iconNuggetMasterBadge and iconSpreadTrend take subscribe and remove.
    this.textLastDate = total;
    this.textLast = remaining;
    this.iconNuggetMasterBadge = subscribe;
    this.nuggetMasterContainer = panel;
    this.textBid = requested;
    this.textSpread = left;
    this.iconSpreadTrend = remove;
    this.firstCard = summary;
    // The secondCard field holds the StatsBinding passed as stats.
    this.secondCard = stats;
    // bonusContainer takes the LinearLayout named container, and qualificationInfo to textRanking
    // take allocated, buyers and percent.
    this.bonusContainer = container;
    this.qualificationInfo = allocated;
    this.textQualificationStatus = buyers;
    this.textRanking = percent;
    // rankingContainer is the FrameLayout named frame, while the content field holds holder.
    this.rankingContainer = frame;
    this.iconRankingRibbon = action;
    // scroll2 is the ScrollView named subscribed, and textMid takes caption2.
    this.scroll2 = subscribed;
    this.textMid = caption2;
    this.progressTurnover = progress;
    // textTurnoverRemaining and labelTurnover take value and selected.
    this.textTurnoverRemaining = value;
    this.labelTurnover = selected;
  }
}
