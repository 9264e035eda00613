/*
 * Shows one price level as a price cell and a volume cell. A styled integer picks the price cell's
 * colors when the view is inflated, setOrder fills both cells from a PriceLevel, and
 * highlightVolume briefly flashes the volume cell.
 */
package com.gallelix.nuggetgameandroid.views;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res.ResourceIds;
import app.actions.ThemeManager;
import app.model.PriceLevel;
import app.main.support.CurrencyFormatter;

import com.gallelix.nuggetgameandroid.R;

import java.text.NumberFormat;

public class OrderView extends LinearLayout {

    public TextView priceView, volumeView;
    public PriceLevel order;

    public int type;

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_order, this);

        priceView = findViewById(R.id.price);
        volumeView = findViewById(R.id.volume);

        // Reads the first attribute of ResourceIds.colorIds as the type, 0 if it is absent. The
        // TypedArray is recycled in finally, even if reading throws.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.colorIds, 0, 0);
        try {
            type = arr.getInteger(0, 0);
        } finally {
            arr.recycle();
        }

        // Type 0 takes the theme's accent background and text colors, and type 1 takes a dark gray
        // background. Any other value keeps the layout's colors.
        switch(type) {
            case 0:
                priceView.setBackgroundColor(ThemeManager.INSTANCE.accentBackgroundColor);
                priceView.setTextColor(ThemeManager.INSTANCE.accentTextColor);
                break;
            case 1:
                priceView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray));
                break;
        }
    }

    public void highlightVolume() {
        // Animates the background from white to yellow over 1500 ms, then back once in reverse,
        // 3000 ms in all. ArgbEvaluator blends each color channel separately, whereas plain int
        // interpolation would pass through unrelated colors.
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(volumeView, "backgroundColor",
                Color.WHITE, ContextCompat.getColor(getContext(), R.color.yellow));

        colorAnim.setDuration(1500);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.setRepeatCount(1); // with 1 repetition
        colorAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The animation leaves a flat color behind, so the rc_white drawable is restored
                // once it ends.
                volumeView.setBackgroundResource(R.drawable.rc_white);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        colorAnim.start();
    }

    public PriceLevel getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }

    public void setOrder(PriceLevel order) {
        this.order = order;

        // order must not be null. The volume shown is order.high, grouped by the default locale
        // and placed into the volume_s string.
        priceView.setText(CurrencyFormatter.instance.formatDecimal(order.price));
        volumeView.setText(getContext().getString(R.string.volume_s, NumberFormat.getNumberInstance().format(order.high)));
        
        invalidate();
        // Asks for a new layout because the new texts may change the cells' widths.
        requestLayout();
    }
}
