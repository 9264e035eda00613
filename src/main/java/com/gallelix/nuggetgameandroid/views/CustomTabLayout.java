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

import c.i.a.d.a0.b;

public class CustomTabLayout extends b {
    public boolean clickingEnabled;
    public Typeface selectedTypeface;
    public Typeface unselectedTypeface;
    public b.d typefaceListener;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickingEnabled = true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The first child must hold the tab views, and each tab's text view must sit at index 2,
        // or these casts fail.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = ((ViewGroup) tabs.getChildAt(i));
            tab.setPadding(0, 0, 0, 0);
            AppCompatTextView tabTextView = (AppCompatTextView) tab.getChildAt(2);
            // With padding removed, MATCH_PARENT lets the text view fill the whole tab.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabTextView.setLayoutParams(layoutParams);

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While clickingEnabled is false, touches are neither intercepted nor handled, so the tabs
        // cannot be switched by touch.
        return clickingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return clickingEnabled && super.onTouchEvent(event);
    }

    public void setTabTypefaces(int selectedFont, int unselectedFont) {
        selectedTypeface = ResourcesCompat.getFont(getContext(), selectedFont);
        unselectedTypeface = ResourcesCompat.getFont(getContext(), unselectedFont);
        // b sets the selected typeface on the tab's view and c sets the unselected one. a does
        // nothing.
        b.d listener = new b.d() {
            @Override
            public void a(b.g tab) {
            }

            @Override
            public void b(b.g tab) {
                ((TextView) tab.e).setTypeface(selectedTypeface);
            }

            @Override
            public void c(b.g tab) {
                ((TextView) tab.e).setTypeface(unselectedTypeface);
            }
        };
        // One listener is added per layout; it reads the typeface fields, so later calls need no
        // other.
        if (typefaceListener == null) {
            typefaceListener = listener;
            F.add(listener);
        }
        // Tabs that already exist get their typeface here, not from the listener.
        for (int i = 0; i < getTabCount(); i++) {
            b.g tab = g(i);
            if (tab.a()) {
                ((TextView) tab.e).setTypeface(unselectedTypeface);
            }
        }
    }

    public void setClickingEnabled(boolean enabled) {
        this.clickingEnabled = enabled;
    }

}
