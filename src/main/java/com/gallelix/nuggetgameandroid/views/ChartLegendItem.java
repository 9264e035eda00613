/*
 * Toggleable legend label: enabled shows white text on the series color, disabled shows that color
 * as text on white. bind sets the first state and a click handler that flips it and reports the
 * new state.
 */
package com.gallelix.nuggetgameandroid.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

public class ChartLegendItem extends AppCompatTextView
{
    public boolean enabled;
    public int color;

    public ChartLegendItem(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void bind(CharSequence title, int color, boolean enabled, CompoundButton.OnCheckedChangeListener listener) {
        this.enabled = enabled;
        // The color must be stored before setItemEnabled runs, since that method reads it.
        this.color = color;
        setItemEnabled(enabled);
        setOnClickListener(v -> {
            setItemEnabled(!this.enabled);
            // The button argument is null because this item is a text view, not a CompoundButton.
            listener.onCheckedChanged(null, this.enabled);
        });

        setText(title);
        invalidate();
        requestLayout();
    }

    public void setItemEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            setTextColor(Color.WHITE);
            setBackgroundColor(color);
        } else {
            setTextColor(color);
            setBackgroundColor(Color.WHITE);
        }
    }

}
