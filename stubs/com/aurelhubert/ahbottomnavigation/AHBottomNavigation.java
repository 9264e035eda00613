// Small working replacement for AHBottomNavigation (com.aurelhubert:ahbottomnavigation): Maven
// Central serves only 2.1.0, which is built on the old com.android.support libraries, not AndroidX.
// A row of tabs (icon, title, badge) with the members the code calls: items is the item list the
// code fills itself and createItems() builds the tabs from it.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

public class AHBottomNavigation extends FrameLayout {

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    public enum TitleState {
        SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE
    }

    public final ArrayList<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private final LinearLayout row;
    private int currentItem;
    private int defaultBackgroundColor = 0xFFFFFFFF;
    private int accentColor = 0xFF3F51B5;
    private int inactiveColor = 0xFF747474;
    private boolean forceTint;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private Typeface titleTypeface;
    private OnTabSelectedListener tabSelectedListener;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** one tab per item */
    public void createItems() {
        row.removeAllViews();
        tabs.clear();
        for (int index = 0; index < items.size(); index++) {
            AHBottomNavigationItem item = items.get(index);
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getDrawable(getContext()));
            content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(item.getTitle(getContext()));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            content.addView(title);
            tab.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badge.setGravity(Gravity.CENTER);
            badge.setVisibility(GONE);
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = dp(18);
            badgeParams.topMargin = dp(4);
            tab.addView(badge, badgeParams);
            final int position = index;
            tab.setOnClickListener(view -> setCurrentItem(position, true));
            row.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        update();
    }

    private void update() {
        setBackgroundColor(defaultBackgroundColor);
        for (int index = 0; index < tabs.size(); index++) {
            LinearLayout content = (LinearLayout) ((FrameLayout) tabs.get(index)).getChildAt(0);
            ImageView icon = (ImageView) content.getChildAt(0);
            TextView title = (TextView) content.getChildAt(1);
            boolean selected = index == currentItem;
            int color = selected ? accentColor : inactiveColor;
            Drawable drawable = icon.getDrawable();
            if (drawable != null) {
                drawable = drawable.mutate();
                if (forceTint) {
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                } else {
                    drawable.setTint(color);
                }
                icon.setImageDrawable(drawable);
            }
            title.setTextColor(color);
            if (titleTypeface != null) {
                title.setTypeface(titleTypeface);
            }
            title.setVisibility(titleState == TitleState.ALWAYS_SHOW || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected)
                    ? VISIBLE : GONE);
            tabs.get(index).setSelected(selected);
        }
    }

    /**
     * The listener is told first and may refuse the new tab; the current tab again is reported as
     * reselected.
     */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (position == currentItem) {
            if (tabSelectedListener != null && useCallback) {
                tabSelectedListener.onTabSelected(position, true);
            }
            return;
        }
        if (tabSelectedListener != null && useCallback && !tabSelectedListener.onTabSelected(position, false)) {
            return;
        }
        currentItem = position;
        update();
    }

    /** a null or empty text hides the badge */
    public void setNotification(AHNotification notification, int position) {
        // An out-of-range position is ignored in this stub, whereas the library throws
        // IndexOutOfBoundsException.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        TextView badge = (TextView) ((FrameLayout) tabs.get(position)).getChildAt(1);
        if (notification == null || notification.text == null || notification.text.isEmpty()) {
            badge.setText("");
            badge.setVisibility(GONE);
            return;
        }
        badge.setText(notification.text);
        badge.setTextColor(notification.textColor);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(8));
        background.setColor(notification.backgroundColor);
        badge.setBackground(background);
        badge.setPadding(dp(4), 0, dp(4), 0);
        badge.setVisibility(VISIBLE);
    }

    /** keeps the selected tab when the activity is recreated */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putInt("current_item", currentItem);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        currentItem = bundle.getInt("current_item");
        update();
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
    }

    public void setDefaultBackgroundColor(int color) {
        defaultBackgroundColor = color;
        update();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        update();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        update();
    }

    /**
     * The argument is ignored here; in the library it turns a background behind the selected tab
     * on or off.
     */
    public void setSelectedBackgroundVisible(boolean visible) {
        // the tabs have no selected background
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        update();
    }

    /**
     * The library, by contrast, lets the bar hide on scroll when it sits in a CoordinatorLayout.
     */
    public void setBehaviorTranslationEnabled(boolean enabled) {
        // the bar does not hide on scroll
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        update();
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        update();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }
}
