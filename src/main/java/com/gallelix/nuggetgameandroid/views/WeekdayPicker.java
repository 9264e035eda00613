/*
 * Shows seven one-letter weekday buttons, Monday first, and tracks which are selected.
 * itemSelection has eight slots so that the index equals the weekday number, 1 for Monday through
 * 7 for Sunday, with slot 0 not shown. Child view i stands for weekday i + 1. Style attributes set
 * the colors, font, size, minimum count and an initial selection, and each child gets a
 * DayClickListener with its weekday number. The item setters without NoTrigger in their name call
 * the selection listener, and only setItemUnSelected enforces minItemsSelected.
 */
package com.gallelix.nuggetgameandroid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.res.ResourceIds;
import app.actions.ThemeManager;
import app.ui.common.listener.SelectionListener;
import app.main.core.util.DayClickListener;

import com.gallelix.nuggetgameandroid.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

public class WeekdayPicker extends ConstraintLayout {

    public int itemBackground, itemTextColor, selectedItemTextColor, minItemsSelected;
    public Drawable selectedItemBackground;
    public SelectionListener onItemSelectionChanged;
    public boolean[] itemSelection = new boolean[8];
    public String[] weekdaysShort;

    public WeekdayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_week_day_picker, this);

        // Attribute indices into ResourceIds.themeAttributeIds are 0 item background, 1 font, 2
        // text color, 3 text size, 4 minimum selected, 5 selected background, 6 selected text
        // color and 7 initial selection.
        TypedArray arr = context.obtainStyledAttributes(attrs, ResourceIds.themeAttributeIds);

        Typeface typeface;
        int size;

        try {
            // retrieve all the style defaults
            itemBackground = arr.getResourceId(0, R.drawable.circle_light_gray);
            itemTextColor = context.getColor(arr.getResourceId(2, R.color.gray));
            // mutate gives this view its own copy of the drawable, so the tint applied at the end
            // of the constructor leaves other users of the same resource alone.
            selectedItemBackground = context.getDrawable(arr.getResourceId(5, R.drawable.circle_primary)).mutate();
            selectedItemTextColor = context.getColor(arr.getResourceId(6, R.color.white));
            minItemsSelected = arr.getInteger(4, 0);
            typeface = ResourcesCompat.getFont(context, arr.getResourceId(1, R.font.avenir_book));
            // The default size is 19sp converted to pixels, which is why the children later take
            // it with COMPLEX_UNIT_PX.
            size = arr.getDimensionPixelSize(3, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, context.getResources().getDisplayMetrics()));

            // get the selection pattern if present
            String selection = arr.getString(7);
            if (selection != null) {
                // The selection string holds comma-separated weekday numbers, so "1,3,5" selects
                // Monday, Wednesday and Friday. A number outside 0..7 throws
                // ArrayIndexOutOfBoundsException, and text that is not a plain integer, spaces
                // included, throws NumberFormatException.
                for (String weekdaySelected : selection.split(",")) {
                    int weekday = Integer.parseInt(weekdaySelected);
                    itemSelection[weekday] = true;
                }
            }

        } finally {
            arr.recycle();
        }

        DateFormatSymbols syms = new DateFormatSymbols(); // you can set language, etc.
        // getShortWeekdays is indexed by Calendar constants, Sunday = 1 to Saturday = 7, so the
        // copy below reorders it to put Monday first and match the weekday numbering.
        String[] weekdays = syms.getShortWeekdays();

        weekdaysShort = new String[8];
        weekdaysShort[0] = "";
        weekdaysShort[1] = weekdays[Calendar.MONDAY];
        weekdaysShort[2] = weekdays[Calendar.TUESDAY];
        weekdaysShort[3] = weekdays[Calendar.WEDNESDAY];
        weekdaysShort[4] = weekdays[Calendar.THURSDAY];
        weekdaysShort[5] = weekdays[Calendar.FRIDAY];
        weekdaysShort[6] = weekdays[Calendar.SATURDAY];
        weekdaysShort[7] = weekdays[Calendar.SUNDAY];

        // configure every weekday item
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be a TextView, and there can be at most seven, since child i reads
            // slot i + 1.
            TextView child = (TextView) getChildAt(i);

            child.setTypeface(typeface);

            String letter = weekdaysShort[i + 1];
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            // Only the first letter of the localized short name is shown, so "Mon" gives "M".
            child.setText("" + letter.charAt(0));

            // The initial state uses the NoTrigger variants, so no listener is called during
            // construction.
            if (itemSelection[i + 1]) // initial selected state
                setItemSelectedNoTrigger(i + 1);
            else
                setItemUnSelectedNoTrigger(i + 1);

            child.setOnClickListener(new DayClickListener(this, i + 1));
        }

        // Runs after the children are set up; the selected ones already hold this same drawable
        // instance as their background.
        ThemeManager.tintDrawable(selectedItemBackground, ThemeManager.INSTANCE.backgroundColor);
    }

    /**
     * Sets item to selected without triggering any listener.
     * @param weekday Weekday to set selected
     */
    private void setItemSelectedNoTrigger(int weekday) {
        itemSelection[weekday] = true;

        TextView child = (TextView) getChildAt(weekday - 1);
        child.setBackground(selectedItemBackground);
        child.setTextColor(selectedItemTextColor);
    }

    /**
     * Sets item to unselected without triggering any listener, regardless of the minimum check.
     * @param weekday Weekday to set unselected
     */
    private void setItemUnSelectedNoTrigger(int weekday) {
        itemSelection[weekday] = false;

        TextView child = (TextView) getChildAt(weekday - 1);
        child.setBackgroundResource(itemBackground);
        child.setTextColor(itemTextColor);
    }

    public int getItemBackground() {
        return itemBackground;
    }
    
    /**
     * Loops over every slot, slot 0 included, whereas getSelectedItems starts at 1.
     */
    public int getItemSelectedCount() {
        int count = 0;
        for (boolean itemSelected : itemSelection)
            if (itemSelected)
                count++;
        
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
        ArrayList<Integer> result = new ArrayList<>(7);
        for (int i = 1; i < itemSelection.length; i++)
            if (itemSelection[i])
                result.add(i);

        return result;
    }

    public String[] getWeekdaysShort() {
        return weekdaysShort;
    }

    /**
     * Show the given weekday as selected.<br/>
     * Delegate to the tapped listener afterwards.
     *
     * @param weekday A weekday between 1 (Monday) and 7 (Sunday)
     */
    public void setItemSelected(int weekday) {
        // Updates the slot and the look and notifies even if the day was already selected. weekday
        // must be 1..7, since child weekday - 1 is looked up.
        itemSelection[weekday] = true;

        TextView child = (TextView) getChildAt(weekday - 1);
        child.setBackground(selectedItemBackground);
        child.setTextColor(selectedItemTextColor);

        if (onItemSelectionChanged != null)
            onItemSelectionChanged.onSelectionChanged(this, weekday, true);
    }

    /**
     * Set the selection of the weekdays towards a user defined pattern
     *
     * @param items An array list of weekdays to be activated
     */
    public void setItemSelection(ArrayList<Integer> items) {
        // Clears every day first without the minimum check, notifying false for each, then selects
        // the given days with a true notification each. A day listed in items therefore gets false
        // and then true.
        for (int i = 1; i < itemSelection.length; i++)
            setItemUnSelectedNoMinCheck(i);

        for (int weekday : items)
            setItemSelected(weekday);
    }

    /**
     * Show the given weekday as unselected if there are more than the
     * {@link #minItemsSelected} items selected.<br/>
     * Delegate to the tapped listener only after the check.
     *
     * @param weekday A weekday between 1 (Monday) and 7 (Sunday)
     */
    public void setItemUnSelected(int weekday) {
        // Refuses while the selected count is at or below the minimum, so with a minimum of 1 and
        // one day selected this does nothing. The check counts all selected days and does not look
        // at whether weekday itself is selected.
        if (getItemSelectedCount() <= minItemsSelected)
            return;

        setItemUnSelectedNoMinCheck(weekday);
    }

    /**
     * A public unselect that ignores minItemsSelected but still notifies; setItemsUnSelected and
     * setItemSelection rely on it.
     */
    public void setItemUnSelectedNoMinCheck(int weekday) {
        itemSelection[weekday] = false;

        TextView child = (TextView) getChildAt(weekday - 1);
        child.setBackgroundResource(itemBackground);
        child.setTextColor(itemTextColor);

        if (onItemSelectionChanged != null)
            onItemSelectionChanged.onSelectionChanged(this, weekday, false);
    }

    public void setItemsSelected(ArrayList<Integer> weekdays) {
        for (int weekday : weekdays)
            setItemSelected(weekday);
    }

    public void setItemsUnSelected(ArrayList<Integer> weekdays) {
        for (int weekday : weekdays)
            setItemUnSelectedNoMinCheck(weekday);
    }

    /**
     * Only affects later setItemUnSelected calls; the current selection is not checked against it.
     */
    public void setMinItemsSelected(int minItemsSelected) {
        this.minItemsSelected = minItemsSelected;
    }

    public void setOnItemSelectionChangedListener(SelectionListener listener) {
        this.onItemSelectionChanged = listener;
    }
}
