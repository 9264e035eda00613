/*
 * Legend container that inflates view_chart_legend and attaches the result to itself as its
 * content when created from XML.
 */
package com.gallelix.nuggetgameandroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.gallelix.nuggetgameandroid.R;

public class ChartLegend extends LinearLayout {
    public ChartLegend(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_chart_legend, this, true);
    }
}
