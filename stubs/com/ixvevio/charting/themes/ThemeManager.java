/* Part of the plain stand-in for the chart library: chart themes. A theme is a style resource; the
   stand-in reads its android:colorBackground (the surface background), android:textColor (the
   labels) and android:colorForeground (grid lines and bands). DEFAULT_THEME is the library's own
   style (res/values/ixvevio.xml). */
package com.ixvevio.charting.themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting.R;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

import java.util.HashMap;

public final class ThemeManager {
    public static final int DEFAULT_THEME = R.style.IxveVioDefaultTheme;

    private static final HashMap<Integer, IThemeProvider> providers = new HashMap<>();

    private ThemeManager() {
    }

    public static void applyDefaultTheme(IThemeable themeable, Context context) {
        applyTheme(themeable, DEFAULT_THEME, context);
    }

    public static void applyTheme(IThemeable themeable, int themeId, Context context) {
        IThemeProvider provider;
        synchronized (providers) {
            provider = providers.get(themeId);
            if (provider == null) {
                provider = new StyleThemeProvider(themeId, context);
                providers.put(themeId, provider);
            }
        }
        themeable.applyThemeProvider(provider);
    }

    /** The provider of a theme applied before, or null. */
    public static IThemeProvider getThemeProvider(int themeId) {
        synchronized (providers) {
            return providers.get(themeId);
        }
    }

    private static final class StyleThemeProvider implements IThemeProvider {
        // sorted by attribute id, as obtainStyledAttributes requires
        private static final int[] ATTRS = {android.R.attr.colorForeground, android.R.attr.colorBackground, android.R.attr.textColor};

        private final int themeId;
        private final int background;
        private final FontStyle labelStyle;
        private final PenStyle majorGridLines;
        private final PenStyle minorGridLines;
        private final BrushStyle bands;
        private final float majorTickLength;
        private final float minorTickLength;

        StyleThemeProvider(int themeId, Context context) {
            this.themeId = themeId;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            TypedArray attributes = context.obtainStyledAttributes(themeId, ATTRS);
            int foreground;
            int textColor;
            try {
                foreground = attributes.getColor(0, Color.GRAY);
                background = attributes.getResourceId(1, android.R.color.white);
                textColor = attributes.getColor(2, Color.DKGRAY);
            } finally {
                attributes.recycle();
            }
            float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
            labelStyle = new FontStyle(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics), textColor);
            majorGridLines = new SolidPenStyle(withAlpha(foreground, 0x80), true, dp);
            minorGridLines = new SolidPenStyle(withAlpha(foreground, 0x40), true, dp / 2);
            bands = new SolidBrushStyle(withAlpha(foreground, 0x10));
            majorTickLength = 6 * dp;
            minorTickLength = 3 * dp;
        }

        private static int withAlpha(int color, int alpha) {
            return (color & 0x00FFFFFF) | (alpha << 24);
        }

        @Override
        public int getThemeId() {
            return themeId;
        }

        @Override
        public int getIxveVioSurfaceBackground() {
            return background;
        }

        @Override
        public int getLegendBackground() {
            return background;
        }

        @Override
        public FontStyle getDefaultLabelTextStyle() {
            return labelStyle;
        }

        @Override
        public FontStyle getTickTextStyle() {
            return labelStyle;
        }

        @Override
        public FontStyle getAxisTitleTextStyle() {
            return labelStyle;
        }

        @Override
        public FontStyle getDefaultPieSegmentTitleStyle() {
            return labelStyle;
        }

        @Override
        public PenStyle getMajorGridLinesStyle() {
            return majorGridLines;
        }

        @Override
        public PenStyle getMinorGridLinesStyle() {
            return minorGridLines;
        }

        @Override
        public BrushStyle getAxisBandsStyle() {
            return bands;
        }

        @Override
        public float getMajorTickLineLength() {
            return majorTickLength;
        }

        @Override
        public float getMinorTickLineLength() {
            return minorTickLength;
        }
    }
}
