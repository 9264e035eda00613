/* Part of the plain stand-in for the chart library: a list of the segments of a series, each with
   its title, its fill colour as marker and (if asked) a check box that selects it. */
package com.ixvevio.charting.visuals.legend;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;

import java.util.List;

public class IxveVioLegend extends LinearLayout {
    public IxveVioLegend(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setItems(List<IPieSegment> segments, boolean showCheckboxes, boolean showMarkers) {
        removeAllViews();
        int markerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (final IPieSegment segment : segments) {
            TextView item;
            if (showCheckboxes) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setChecked(segment.getIsSelected());
                checkBox.setOnCheckedChangeListener((button, isChecked) -> segment.setIsSelected(isChecked));
                item = checkBox;
            } else {
                item = new TextView(getContext());
            }
            item.setText(segment.getTitle());
            if (showMarkers && segment.getFillStyle() != null) {
                GradientDrawable marker = new GradientDrawable();
                marker.setColor(segment.getFillStyle().color);
                marker.setSize(markerSize, markerSize);
                item.setCompoundDrawablesWithIntrinsicBounds(marker, null, null, null);
            }
            addView(item);
        }
    }
}
