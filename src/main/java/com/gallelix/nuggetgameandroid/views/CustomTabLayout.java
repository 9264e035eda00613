/*
 * Tab strip that can ignore touches and switch tab text between two fonts on selection.
 * onFinishInflate removes tab padding and stretches each tab's text view to fill its tab.
 * clickingEnabled gates both touch handlers. setTabTypefaces loads both fonts, registers one
 * selection listener and gives the already selected tab its font, since the listener only reacts
 * to later changes.
 */
package com.gallelix.nuggetgameandroid.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;

import c.i.a.d.a0.b;

public class CustomTabLayout extends b {
    public boolean clickingEnabled;
    public Typeface unselectedTypeface;
    public Typeface selectedTypeface;
    public TabLayout.OnTabSelectedListener typefaceListener;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickingEnabled = true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Expects the first child to hold the tab views and each tab's child at index 2 to be an
        // AppCompatTextView; another structure makes these casts throw.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = ((ViewGroup) tabs.getChildAt(i));
            tab.setPadding(0, 0, 0, 0);
            AppCompatTextView tabTextView = (AppCompatTextView) tab.getChildAt(2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabTextView.setLayoutParams(layoutParams);

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With clicking disabled both handlers return false, so the layout neither intercepts nor
        // consumes touches and tapping a tab does nothing.
        return clickingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return clickingEnabled && super.onTouchEvent(event);
    }

    /**
     * Both arguments are font resource ids. Every tab needs a TextView as its custom view, or the
     * casts in the listener and the loop below throw.
     */
    public void setTabTypefaces(int unselectedFont, int selectedFont) {
        unselectedTypeface = ResourcesCompat.getFont(getContext(), unselectedFont);
        selectedTypeface = ResourcesCompat.getFont(getContext(), selectedFont);
        // onTabUnselected sets the unselected typeface on the tab's view and onTabSelected sets the
        // selected one. onTabReselected does nothing.
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTypeface(unselectedTypeface);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTypeface(selectedTypeface);
            }
        };
        // One listener is added per layout; it reads the typeface fields, so later calls need no
        // other.
        if (typefaceListener == null) {
            typefaceListener = listener;
            F.add(listener);
        }
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab.isSelected()) {
                ((TextView) tab.getCustomView()).setTypeface(selectedTypeface);
            }
        }
    }

    public void setClickingEnabled(boolean enabled) {
        this.clickingEnabled = enabled;
    }

}
