package com.gallelix.nuggetgameandroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.actions.AppStore;
import app.actions.ThemeManager;
import app.model.Market;
import app.model.Quote;
import app.main.support.CurrencyFormatter;
import app.main.support.ImageRequestManager;
import app.ui.common.listener.PlacementsView;

import com.bumptech.glide.Glide;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class CustomToolbar extends Toolbar implements PlacementsView {
    public LinearLayout portfolioLayout;
    public TextView titleLeftView;
    public TextView titleRightView;
    public ImageView avatarImage;
    public ImageView trendIcon;
    public ImageView ribbonImage;
    public TextView rankText;
    public FrameLayout rankContainer;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showAccountOptions(Quote quote, Market market, View.OnClickListener optionsClickListener, View.OnClickListener rankClickListener) {
        // A null quote or market leaves its part of the toolbar as it was rather than hiding it.
        if (quote != null) {
            String formattedPrice = CurrencyFormatter.instance.formatDecimal(quote.price);
            // The trend word comes from the quote's currency field; only "HIGHER" and "LOWER" show
            // an arrow, and any other value hides it.
            String trend = quote.currency;

            if (trend != null) {
                trendIcon.setVisibility(VISIBLE);
                switch (trend) {
                    case "HIGHER":
                        common.util.ViewUtils.getRequestManagerForContext(getContext())
                                .u(R.drawable.ic_arrow_upward_green_24dp).into(trendIcon);
                        break;
                    case "LOWER":
                        common.util.ViewUtils.getRequestManagerForContext(getContext())
                                .u(R.drawable.ic_arrow_downward_red_24dp).into(trendIcon);
                        break;
                    default:
                        trendIcon.setVisibility(GONE);
                }
            } else {
                trendIcon.setVisibility(GONE);
            }

            titleLeftView.setText(formattedPrice);
        }

        if (market != null) {
            // When AppStore reports the portfolio hidden, both the portfolio block and the rank
            // are hidden whatever the market holds.
            if (AppStore.INSTANCE.isPortfolioShown()) {
                // The bid is formatted as a plain number in the default locale and the mid as
                // currency rounded half up; they fill the title_nuggets_s_total_s string in that
                // order.
                String formattedValue = NumberFormat.getNumberInstance().format(market.bid);
                String formattedPrice = CurrencyFormatter.instance.formatDecimalRounded(market.mid, RoundingMode.HALF_UP);
                portfolioLayout.setVisibility(VISIBLE);
                titleRightView.setText(NuggetGameApplication.instance.getString(R.string.title_nuggets_s_total_s, formattedValue, formattedPrice));
                portfolioLayout.setOnClickListener(optionsClickListener);

                // The rank shows only when the market has amount text; its prefix picks the
                // ribbon: "higher" up, "lower" down, anything else plain.
                if (market.amountText != null) {
                    rankContainer.setOnClickListener(rankClickListener);
                    rankContainer.setVisibility(VISIBLE);
                    rankText.setText(market.amountText.toString());
                    switch (market.amountText.prefix) {
                        case "higher":
                            ((ImageRequestManager) Glide.with(this))
                                    .u(R.drawable.ic_ranking_ribbon_up).into(ribbonImage);
                            break;
                        case "lower":
                            ((ImageRequestManager) Glide.with(this))
                                    .u(R.drawable.ic_ranking_ribbon_down).into(ribbonImage);
                            break;
                        default:
                            ((ImageRequestManager) Glide.with(this))
                                    .u(R.drawable.ic_ranking_ribbon).into(ribbonImage);
                    }

                } else {
                    rankContainer.setVisibility(GONE);
                }
            } else {
                portfolioLayout.setVisibility(GONE);
                rankContainer.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setToolbarTitleText(CharSequence title) {
        // Hides every part showAccountOptions may have shown, leaving only the left title.
        portfolioLayout.setVisibility(GONE);
        titleLeftView.setText(title);
        trendIcon.setVisibility(GONE);
        rankContainer.setVisibility(GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        portfolioLayout = findViewById(R.id.portfollio);
        titleLeftView = findViewById(R.id.title_left);
        // The right title and avatar are looked up inside the portfolio layout, so that layout
        // must be found first.
        titleRightView = portfolioLayout.findViewById(R.id.title_right);
        trendIcon = findViewById(R.id.trend);
        avatarImage = portfolioLayout.findViewById(R.id.image);
        portfolioLayout.setVisibility(GONE);
        common.util.ViewUtils.getRequestManagerForContext(getContext())
                .u(R.drawable.ic_user).into(avatarImage);

        rankContainer = findViewById(R.id.rank_container);
        ribbonImage = findViewById(R.id.ribbon);
        rankText = findViewById(R.id.rank);

        titleLeftView.setTextColor(ThemeManager.INSTANCE.secondaryColor);
        titleRightView.setTextColor(ThemeManager.INSTANCE.secondaryColor);
        avatarImage.setColorFilter(ThemeManager.INSTANCE.secondaryColor);
        trendIcon.setColorFilter(ThemeManager.INSTANCE.secondaryColor);

        // The rank text takes the background color while the ribbon behind it is tinted with the
        // secondary color.
        rankText.setTextColor(ThemeManager.INSTANCE.backgroundColor);
        ribbonImage.setColorFilter(ThemeManager.INSTANCE.secondaryColor);

    }

    /**
     * This toolbar shows no placement count, so the call is ignored.
     */
    @Override
    public void setPlacementsCount(int count) {
        //no op
    }
}
