/*
 * Grid of day-of-month buttons whose selection is a boolean array indexed by day, where day d is
 * child d - 1. The constructor inflates the children, reads styling, a minimum count and a
 * starting selection from XML attributes, then styles each child and attaches a click listener.
 * The public select and unselect methods update the array and the child's look and notify the
 * selection listener; the private NoTrigger variants skip the notice and are used only while
 * building. setItemUnSelected keeps at least minItemsSelected days chosen.
 */
package com.gallelix.nuggetgameandroid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.res.ResourceIds;
import app.actions.ThemeManager;
import app.core.common.input.ItemClickListener;
import app.ui.common.listener.SelectionListener;

import com.gallelix.nuggetgameandroid.R;

import java.util.ArrayList;

public class DayInMonthPicker extends ConstraintLayout {

    public Drawable selectedItemBackground;
    public int itemTextColor;
    public int selectedItemTextColor;
    public int itemBackgroundResId;
    public SelectionListener onItemSelectionChanged;
    public int minItemsSelected;
    /**
     * Indexed by day number, so index 0 goes unused for days 1 to 31; an attribute entry outside 0
     * to 32 throws when stored.
     */
    public boolean[] selectedItems = new boolean[33];

    public DayInMonthPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.view_day_in_month_picker, this);

        Typeface font;
        int fontSize;

        // Attributes are read by position in ResourceIds.attributeIds, each with a default, e.g. a
        // font size of 19sp converted to pixels for the screen density.
        TypedArray arr = context.obtainStyledAttributes(attributeSet, ResourceIds.attributeIds);

        try {
            itemBackgroundResId = arr.getResourceId(0, R.drawable.circle_light_gray);
            itemTextColor = context.getColor(arr.getResourceId(2, R.color.gray));
            selectedItemBackground = context.getDrawable(arr.getResourceId(5, R.drawable.circle_primary)).mutate();
            selectedItemTextColor = context.getColor(arr.getResourceId(6, R.color.white));
            minItemsSelected = arr.getInteger(4, 0);
            font = ResourcesCompat.getFont(context, arr.getResourceId(1, R.font.avenir_book));
            fontSize = arr.getDimensionPixelSize(3, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    19.0F,
                    context.getResources().getDisplayMetrics()));
            String val = arr.getString(7);

            if (val != null) {
                // The attribute is a list such as "1,15,31"; each entry is marked before any child
                // is styled, so the loop below applies it. An entry with spaces makes parseInt
                // throw.
                String[] items = val.split(",");

                for (String item : items) {
                    int selectedItem = Integer.parseInt(item);
                    selectedItems[selectedItem] = true;
                }
            }

        } finally {
            // Runs even if parsing throws, so the TypedArray is always returned to the system.
            arr.recycle();
        }

        for (int i = 0; i < getChildCount(); i++) {
            // Children are in day order, so child i shows day i + 1.
            final int item = i + 1;
            TextView view = (TextView) getChildAt(i);
            view.setTypeface(font);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

            if (selectedItems[item]) {
                setItemSelectedNoTrigger(item);
            } else {
                setItemUnSelectedNoTrigger(item);
            }
            view.setOnClickListener(new ItemClickListener(this, item));
        }
        // Tints the shared selected background after the children take it; the mutate above keeps
        // the tint from reaching other users of the same drawable.
        ThemeManager.tintDrawable(selectedItemBackground, ThemeManager.INSTANCE.backgroundColor);
    }

    private void setItemSelectedNoTrigger(int dayOfMonth) {
        selectedItems[dayOfMonth] = true;
        TextView item = (TextView) getChildAt(dayOfMonth - 1);
        item.setBackground(selectedItemBackground);
        item.setTextColor(selectedItemTextColor);
    }

    private void setItemUnSelectedNoTrigger(int dayOfMonth) {
        selectedItems[dayOfMonth] = false;
        TextView item = (TextView) getChildAt(dayOfMonth - 1);
        item.setBackgroundResource(itemBackgroundResId);
        item.setTextColor(itemTextColor);
    }

    public int getItemBackground() {
        return itemBackgroundResId;
    }


    public int getItemSelectedCount() {
        // Counts every true entry across the whole array.
        int count = 0;
        for (boolean selectedItem : selectedItems) {
            if (selectedItem) count++;
        }

        return count;
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public int getMinItemsSelected() {
        return minItemsSelected;
    }

    public SelectionListener getOnItemSelectionChanged() {
        return onItemSelectionChanged;
    }

    public Drawable getSelectedItemBackground() {
        return selectedItemBackground;
    }

    public int getSelectedItemTextColor() {
        return selectedItemTextColor;
    }

    public ArrayList<Integer> getSelectedItems() {
        ArrayList<Integer> list = new ArrayList<>(7);


        // Starts at 1 so index 0 is skipped; days come out in ascending order.
        for (int i = 1; i < selectedItems.length; i++) {
            if (selectedItems[i]) {
                list.add(i);
            }
        }

        return list;
    }

    public void setItemSelected(int dayOfMonth) {
        selectedItems[dayOfMonth] = true;
        TextView item = (TextView) getChildAt(dayOfMonth - 1);
        item.setBackground(selectedItemBackground);
        item.setTextColor(selectedItemTextColor);

        if (onItemSelectionChanged != null) {
            onItemSelectionChanged.onSelectionChanged(this, dayOfMonth, true);
        }
    }

    /**
     * Clears every day first, notifying the listener for each, then selects the given ones; the
     * clear ignores minItemsSelected so the whole set can be replaced.
     */
    public void setItemSelection(ArrayList<Integer> items) {
        for (int i = 1; i < selectedItems.length; i++) {
            setItemUnSelectedNoMinCheck(i);
        }

        for(Integer dayOfMonth : items) {
            setItemSelected(dayOfMonth);
        }
    }

    public void setItemUnSelected(int dayOfMonth) {
        // Example: with minItemsSelected 1 and one day chosen, the count 1 is not above the
        // minimum, so the call returns and the day stays selected.
        if (getItemSelectedCount() <= minItemsSelected) {
            return;
        }

        setItemUnSelectedNoMinCheck(dayOfMonth);
    }

    public void setItemUnSelectedNoMinCheck(int dayOfMonth) {
        selectedItems[dayOfMonth] = false;
        TextView item = (TextView) getChildAt(dayOfMonth - 1);
        item.setBackgroundResource(itemBackgroundResId);
        item.setTextColor(itemTextColor);

        if (onItemSelectionChanged != null) {
            onItemSelectionChanged.onSelectionChanged(this, dayOfMonth, false);
        }
    }

    public void setItemsSelected(ArrayList<Integer> items) {
        for (Integer dayOfMonth : items) {
            setItemSelected(dayOfMonth);
        }
    }

    /**
     * Bypasses the minimum, so this can leave fewer than minItemsSelected days chosen.
     */
    public void setItemsUnSelected(ArrayList<Integer> items) {
        for (Integer dayOfMonth : items) {
            setItemUnSelectedNoMinCheck(dayOfMonth);
        }
    }

    public void setMinItemsSelected(int minItemsSelected) {
        this.minItemsSelected = minItemsSelected;
    }

    public void setOnItemSelectionChangedListener(SelectionListener listener) {
        onItemSelectionChanged = listener;
    }
}
