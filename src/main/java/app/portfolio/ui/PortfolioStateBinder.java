/*
 * Renders an AccountSnapshot into the portfolio fragment's views each time the observed value
 * changes. It stores the snapshot on the fragment, then, if a market is present, fills the
 * qualification row, subscription badges, ranking ribbon, price figures and two price cards, and
 * finally recolours views from ThemeManager. The stored snapshot is what
 * PortfolioActionClickListener reads. The qualification row wires a QualificationInfoClickListener
 * and the badge row an AcquiredClickListener. Optional sections are shown or hidden on each
 * update, so a section visible for one snapshot is hidden again when the next lacks its data.
 */
package app.portfolio.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.ThemeManager;
import app.main.support.CurrencyFormatter;
import app.model.AccountSnapshot;
import app.model.CommissionStatus;
import app.model.Market;
import app.model.User;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.portfolio.PortfolioFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.Observer;
import common.util.ViewUtils;

public final class PortfolioStateBinder implements Observer {

    public final PortfolioFragment fragment;

    public PortfolioStateBinder(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Receives the raw observed value and casts it to AccountSnapshot; any other type fails with
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        PortfolioFragment fragment = this.fragment;
        AccountSnapshot accountSnapshot = (AccountSnapshot) obj;
        // Hides the loading animation before any check, so it disappears even when the snapshot
        // has no market and nothing else is drawn.
        fragment.binding.animation.animation.setVisibility(View.GONE);
        // Kept on the fragment for PortfolioActionClickListener, which reads market.amountText
        // from it to decide whether rank information can be shown.
        fragment.dataHolder = accountSnapshot;
        Market market = accountSnapshot.market;
        // Without a market nothing below runs: the frame is not faded in and every row keeps its
        // previous state.
        if (market != null) {
            ViewUtils.fadeIn(fragment.binding.frame);
            CommissionStatus commissionStatus = accountSnapshot.commissionStatus;
            // A missing commission status hides the whole qualification row rather than showing
            // empty values.
            if (commissionStatus != null) {
                fragment.binding.row4.setVisibility(View.VISIBLE);
                // The listener captures this update's status, so tapping label7 shows the turnover
                // target from the latest snapshot.
                fragment.binding.label7.setOnClickListener(new QualificationInfoClickListener(fragment, commissionStatus));
                // getBestDateTimePattern reorders the day, month and year skeleton into the device
                // locale's order for the period start and end.
                String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy");
                fragment.binding.label1.setText(fragment.getString(R.string.bonus_period_and_date_s_s, String.valueOf(commissionStatus.commissionPeriod), DateFormat.format(pattern, commissionStatus.commissionPeriodStart), DateFormat.format(pattern, commissionStatus.commissionPeriodEnd)));
                fragment.binding.label11.setText(String.valueOf(CurrencyFormatter.instance.formatDecimal(commissionStatus.remainingBalance)));
                // Progress is the share of the target already covered: (target - remaining) /
                // target at scale 3, times 100, truncated by intValue. With a target of 1000 and
                // 250 remaining: 750/1000 = 0.750, times 100 = 75. amountToBeQualified must be
                // non-zero, since BigDecimal.divide throws on a zero divisor.
                fragment.binding.progress.setProgress(commissionStatus.amountToBeQualified.subtract(commissionStatus.remainingBalance).divide(commissionStatus.amountToBeQualified, 3, RoundingMode.HALF_DOWN).multiply(BigDecimal.valueOf(100L)).intValue());
                // Qualified users split on the remaining balance: zero means qualification via
                // turnover, anything else means via a joker card.
                if (commissionStatus.qualified) {
                    ViewUtils.getRequestManagerForSupportFragment(fragment).h(R.drawable.ic_qualified).into(fragment.binding.icon5);
                    // compareTo is used rather than equals so that zero at any scale, such as
                    // 0.00, counts as zero.
                    if (commissionStatus.remainingBalance.compareTo(BigDecimal.ZERO) == 0) {
                        fragment.binding.label2.setText(String.valueOf(commissionStatus.remainingJokerCards));
                        fragment.binding.label8.setText(fragment.getString(R.string.bonus_qualified_via_turnover));
                        // Turnover is reached, so the remaining-balance figure is hidden; the
                        // other two branches make it visible again.
                        fragment.binding.label11.setVisibility(View.GONE);
                        fragment.binding.label12.setText(fragment.getString(R.string.turnover_reached));
                    } else {
                        // Appends "(-1)" to the joker card count, so 3 becomes "3 (-1)".
                        fragment.binding.label2.setText(String.format("%d (-1)", Integer.valueOf(commissionStatus.remainingJokerCards)));
                        fragment.binding.label8.setText(fragment.getString(R.string.bonus_qualified_via_joker));
                        fragment.binding.label11.setVisibility(View.VISIBLE);
                        fragment.binding.label12.setText(fragment.getString(R.string.turnover_remaining));
                    }
                    TextView textView3 = fragment.binding.label8;
                    Object lock = k.h.c.a.a;
                    textView3.setTextColor(fragment.getContext().getColor(R.color.green));
                } else {
                    ViewUtils.getRequestManagerForSupportFragment(fragment).h(R.drawable.ic_not_qualified).into(fragment.binding.icon5);
                    fragment.binding.label2.setText(String.valueOf(commissionStatus.remainingJokerCards));
                    fragment.binding.label8.setText(fragment.getString(R.string.bonus_not_qualified));
                    TextView textView4 = fragment.binding.label8;
                    Object lock = k.h.c.a.a;
                    textView4.setTextColor(fragment.getContext().getColor(R.color.red));
                    fragment.binding.label11.setVisibility(View.VISIBLE);
                    fragment.binding.label12.setText(fragment.getString(R.string.turnover_remaining));
                }
            } else {
                fragment.binding.row4.setVisibility(View.GONE);
            }
            User user = accountSnapshot.user;
            // row3 appears when the user has any subscription. Each of the three badge icons is
            // then shown or hidden on its own, so several can appear together.
            if (user.hasAnySubscription()) {
                fragment.binding.row3.setVisibility(View.VISIBLE);
                ViewUtils.getRequestManagerForView(fragment.binding.icon7).h(R.drawable.nm_badge).into(fragment.binding.icon7);
                fragment.binding.row3.setOnClickListener(new AcquiredClickListener(fragment, user));
                if (user.hasMasterSubscription()) {
                    fragment.binding.icon2.setVisibility(View.VISIBLE);
                    ViewUtils.getRequestManagerForView(fragment.binding.icon2).h(R.drawable.nm_s1).into(fragment.binding.icon2);
                } else {
                    fragment.binding.icon2.setVisibility(View.GONE);
                }
                if (user.hasMaster2Subscription()) {
                    fragment.binding.icon3.setVisibility(View.VISIBLE);
                    ViewUtils.getRequestManagerForView(fragment.binding.icon3).h(R.drawable.nm_s2).into(fragment.binding.icon3);
                } else {
                    fragment.binding.icon3.setVisibility(View.GONE);
                }
                if (user.hasProSubscription()) {
                    fragment.binding.icon1.setVisibility(View.VISIBLE);
                    ViewUtils.getRequestManagerForView(fragment.binding.icon1).h(R.drawable.nm_pro).into(fragment.binding.icon1);
                } else {
                    fragment.binding.icon1.setVisibility(View.GONE);
                }
            } else {
                fragment.binding.row3.setVisibility(View.GONE);
            }
            // A ranking amount shows the ribbon frame and pushes the main row down 35 dp instead
            // of 14 dp. Unit 1 in applyDimension is dip, so at density 2.0 this gives 70 px,
            // truncated by the int cast.
            if (market.amountText != null) {
                fragment.binding.frame2.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.binding.row.getLayoutParams();
                layoutParams.topMargin = (int) TypedValue.applyDimension(1, 35.0f, fragment.getResources().getDisplayMetrics());
                fragment.binding.row.setLayoutParams(layoutParams);
                fragment.binding.label9.setText(market.amountText.toString());
                String str = market.amountText.prefix;
                str.hashCode();
                // prefix must be non-null, since switching on a null String throws. Values other
                // than "higher" and "lower" get the neutral ribbon.
                switch (str) {
                    case "higher":
                        ViewUtils.getRequestManagerForSupportFragment(fragment).u(R.drawable.ic_ranking_ribbon_up).into(fragment.binding.icon9);
                        break;
                    case "lower":
                        ViewUtils.getRequestManagerForSupportFragment(fragment).u(R.drawable.ic_ranking_ribbon_down).into(fragment.binding.icon9);
                        break;
                    default:
                        ViewUtils.getRequestManagerForSupportFragment(fragment).u(R.drawable.ic_ranking_ribbon).into(fragment.binding.icon9);
                        break;
                }
            } else {
                fragment.binding.frame2.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) fragment.binding.row.getLayoutParams();
                layoutParams2.topMargin = (int) TypedValue.applyDimension(1, 14.0f, fragment.getResources().getDisplayMetrics());
                fragment.binding.row.setLayoutParams(layoutParams2);
            }
            TextView textView5 = fragment.binding.title;
            CurrencyFormatter instance = CurrencyFormatter.instance;
            textView5.setText(instance.formatDecimal(market.ask));
            TextView textView6 = fragment.binding.label5;
            // bid is formatted as a plain default-locale number, while ask, mid and last go
            // through CurrencyFormatter.
            NumberFormat numberInstance = NumberFormat.getNumberInstance();
            textView6.setText(numberInstance.format(market.bid));
            TextView textView7 = fragment.binding.label10;
            textView7.setText(instance.formatDecimal(market.mid));
            // compareTo returns -1 only for a negative spread. A spread of -0.0345 becomes -3.45
            // and prints "-3.45 %" with its own minus sign and a red down arrow. A spread of 0.012
            // prints "+1.20 %" with a green up arrow, and zero counts as non-negative, giving
            // "+0.00 %".
            if (market.spread.compareTo(BigDecimal.ZERO) == -1) {
                TextView textView8 = fragment.binding.label6;
                textView8.setText(String.format("%s %%", market.spread.multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toPlainString()));
                ViewUtils.getRequestManagerForSupportFragment(fragment).u(R.drawable.ic_arrow_downward_red_24dp).into(fragment.binding.icon8);
            } else {
                TextView textView9 = fragment.binding.label6;
                textView9.setText(String.format("+%s %%", market.spread.multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toPlainString()));
                ViewUtils.getRequestManagerForSupportFragment(fragment).u(R.drawable.ic_arrow_upward_green_24dp).into(fragment.binding.icon8);
            }
            // Without a last price, row2 is hidden. With one, label3 is rewritten only when stamp
            // exists; otherwise it keeps the text set by an earlier update.
            if (market.last == null) {
                fragment.binding.row2.setVisibility(View.GONE);
            } else {
                if (accountSnapshot.stamp != null) {
                    TextView textView10 = fragment.binding.label3;
                    textView10.setText(DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"), new Date(accountSnapshot.stamp.value)));
                }
                fragment.binding.label4.setText(instance.formatDecimal(market.last));
                fragment.binding.row2.setVisibility(View.VISIBLE);
            }
            // The first card appears only when lowPrice is present; lastUpdate is read as epoch
            // milliseconds.
            if (market.lowPrice != null) {
                // The quantity string uses the default locale's NumberFormat, while the price and
                // total use CurrencyFormatter.
                fragment.binding.summary.root.setVisibility(View.VISIBLE);
                fragment.binding.summary.label2.setText(instance.formatDecimal(market.lowPrice));
                TextView textView11 = fragment.binding.summary.label3;
                textView11.setText(fragment.getString(R.string.quantity_s, NumberFormat.getNumberInstance().format(market.highPrice)));
                fragment.binding.summary.label5.setText(fragment.getString(R.string.total_s, instance.formatDecimal(market.openPrice)));
                TextView textView12 = fragment.binding.summary.label1;
                textView12.setText(DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"), new Date(market.lastUpdate)));
            } else {
                fragment.binding.summary.root.setVisibility(View.GONE);
            }
            // The second card follows the same pattern, keyed on averagePrice; its date label is
            // built from market.count, read as epoch milliseconds by new Date.
            if (market.averagePrice != null) {
                fragment.binding.detail.root.setVisibility(View.VISIBLE);
                fragment.binding.detail.label2.setText(instance.formatDecimal(market.averagePrice));
                TextView textView13 = fragment.binding.detail.label3;
                textView13.setText(fragment.getString(R.string.quantity_s, NumberFormat.getNumberInstance().format(market.closePrice)));
                fragment.binding.detail.label5.setText(fragment.getString(R.string.total_s, instance.formatDecimal(market.totalValue)));
                TextView textView14 = fragment.binding.detail.label1;
                textView14.setText(DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd MM yyyy"), new Date(market.count)));
            } else {
                fragment.binding.detail.root.setVisibility(View.GONE);
            }
            // Theme colours are reapplied after content on every update that has a market, so a
            // changed ThemeManager colour shows with the next snapshot.
            ImageView imageView = fragment.binding.icon9;
            ThemeManager themeManager = ThemeManager.INSTANCE;
            imageView.setColorFilter(themeManager.accentColor);
            // Index 2 of getCompoundDrawables is the right-hand drawable. label7 must have one, or
            // the slot is null and setColorFilter throws.
            fragment.binding.label7.getCompoundDrawables()[2].setColorFilter(new PorterDuffColorFilter(themeManager.accentColor, PorterDuff.Mode.SRC_ATOP));
            fragment.binding.icon6.setColorFilter(themeManager.accentColor);
            fragment.binding.icon4.setColorFilter(themeManager.accentColor);
            fragment.binding.label2.setTextColor(themeManager.accentColor);
            fragment.binding.label11.setTextColor(themeManager.accentColor);
            // These casts require a LayerDrawable whose background layer is a GradientDrawable and
            // whose progress layer is a ClipDrawable. The background gets an accent outline and
            // the fill is tinted with SRC_ATOP.
            LayerDrawable progressDrawable = (LayerDrawable) fragment.binding.progress.getProgressDrawable();
            ((GradientDrawable) progressDrawable.findDrawableByLayerId(android.R.id.background)).setStroke(fragment.getResources().getDimensionPixelSize(R.dimen.progress_stroke_width), themeManager.accentColor);
            ClipDrawable findDrawableByLayerId = (ClipDrawable) progressDrawable.findDrawableByLayerId(android.R.id.progress);
            findDrawableByLayerId.setColorFilter(new PorterDuffColorFilter(themeManager.accentColor, PorterDuff.Mode.SRC_ATOP));
            fragment.binding.summary.label4.setBackgroundColor(themeManager.linkColor);
            fragment.binding.summary.label4.setTextColor(themeManager.dividerColor);
            fragment.binding.summary.label1.setBackgroundColor(themeManager.linkColor);
            fragment.binding.summary.label1.setTextColor(themeManager.dividerColor);
            fragment.binding.summary.label2.setTextColor(themeManager.linkColor);
            fragment.binding.summary.row.setBackgroundColor(themeManager.highlightColor);
            GradientDrawable gradientDrawable = (GradientDrawable) fragment.binding.summary.root.getBackground();
            // mutate gives this view its own drawable state, so the stroke change does not spread
            // to other views sharing the same background resource.
            gradientDrawable.mutate();
            gradientDrawable.setStroke(fragment.getResources().getDimensionPixelSize(R.dimen.border_radius), themeManager.linkColor);
        }
    }
}
