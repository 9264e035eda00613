/*
 * Keeps one app-wide palette of color ints and resource ids chosen from a persisted skin flag, and
 * layers the matching style onto activities. Creating the singleton calls loadTheme, which reads
 * the flag from AppStore and passes the chosen theme to applyThemeColors to fill the fields;
 * applyTheme later uses the stored theme to decide whether an activity gets the dark style.
 * Readers of these fields see whatever palette applyThemeColors last wrote.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;

/**
 * Holds the colors and drawables of the current theme, blue by default
 * and dark when the master skin is enabled.
 */
public class ThemeManager {
    /**
     * Built during class initialization, so AppStore.INSTANCE and NuggetGameApplication.instance
     * must already be usable the first time ThemeManager is touched.
     */
    public static final ThemeManager INSTANCE = new ThemeManager();
    /**
     * Fields ending in Color hold packed ARGB ints; drawerHeaderLayout, buttonBackground, the two
     * ripple fields and switchTrackDrawable hold resource ids instead.
     */
    public int accentBackgroundColor;
    public int accentColor;
    public int accentTextColor;
    public int backgroundColor;
    public int buttonBackground;
    public int buttonLeftRipple;
    public int buttonRightRipple;
    public int cardColor;
    public int chartLineColor;
    public int dividerColor;
    public int drawerHeaderLayout;
    public int highlightColor;
    public int hintColor;
    public int iconColor;
    public int linkColor;
    public int primaryDarkColor;
    public int secondaryColor;
    public int shadowColor;
    public int subtitleColor;
    public int surfaceColor;
    public int switchTrackDrawable;
    public int tabTextColor;
    public Theme theme;
    public int tintColor;
    public int titleColor;
    public int toolbarTextColor;

    /**
     * Both applyTheme and applyThemeColors branch on ordinal, so BLUE must stay first and DARK
     * second or the palettes would swap.
     */
    public enum Theme {
        BLUE,
        DARK
    }

    public ThemeManager() {
        loadTheme();
    }

    /**
     * Recolors the drawable in place for the three supported kinds; any other drawable, or null,
     * fails every instanceof test and is left unchanged.
     */
    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        }
    }

    public void applyTheme(Activity activity) {
        // BLUE leaves the activity's declared theme untouched; for DARK the NuggetMaster style is
        // layered on with force set, overriding attributes already defined.
        if (theme.ordinal() == 1) {
            activity.getTheme().applyStyle(R.style.NuggetMaster, true);
        }
    }

    public void loadTheme() {
        Boolean isMasterTheme = AppStore.INSTANCE.isMasterSkinEnabled();
        // A null flag counts as disabled, so an unknown setting falls back to the blue palette.
        if (isMasterTheme == null || !isMasterTheme.booleanValue()) {
            applyThemeColors(Theme.BLUE);
        } else {
            applyThemeColors(Theme.DARK);
        }
    }

    /**
     * Records the theme, then overwrites the palette in one of two branches that set the same
     * fields, so no value from an earlier theme survives a switch.
     */
    public final void applyThemeColors(Theme selectedTheme) {
        theme = selectedTheme;
        Context context = NuggetGameApplication.instance;
        int ordinal = selectedTheme.ordinal();
        if (ordinal == 0) {
            backgroundColor = context.getColor(R.color.primary);
            accentColor = context.getColor(R.color.primary);
            primaryDarkColor = context.getColor(R.color.primaryDark);
            iconColor = context.getColor(R.color.primary);
            linkColor = context.getColor(R.color.primary);
            // In Android's ARGB int format -1 is 0xFFFFFFFF, opaque white, and -16777216 is
            // 0xFF000000, opaque black.
            dividerColor = -1;
            highlightColor = context.getColor(R.color.light_blue);
            cardColor = -1;
            toolbarTextColor = -16777216;
            shadowColor = context.getColor(R.color.primary);
            secondaryColor = -1;
            surfaceColor = context.getColor(R.color.light_gray);
            tintColor = context.getColor(R.color.primary);
            titleColor = -1;
            subtitleColor = -16777216;
            hintColor = context.getColor(R.color.light_blue);
            tabTextColor = -16777216;
            chartLineColor = context.getColor(R.color.primary);
            accentBackgroundColor = context.getColor(R.color.primary);
            accentTextColor = -1;
            drawerHeaderLayout = R.layout.drawer_header;
            buttonBackground = R.drawable.rc_button;
            buttonLeftRipple = R.drawable.rc_button_left_ripple;
            buttonRightRipple = R.drawable.rc_button_right_ripple;
            switchTrackDrawable = R.drawable.switch_track;
            return;
        }
        // The dark branch flips several roles: shadow, title and accent text become black while
        // text, icon and tint colors use the gold resources.
        if (ordinal == 1) {
            backgroundColor = context.getColor(R.color.background_dark_gray);
            accentColor = context.getColor(R.color.gold_on_white);
            primaryDarkColor = context.getColor(R.color.black);
            iconColor = context.getColor(R.color.gold_on_black);
            linkColor = context.getColor(R.color.gold_on_white);
            dividerColor = context.getColor(R.color.dark_gray);
            highlightColor = context.getColor(R.color.light_gold);
            cardColor = context.getColor(R.color.background_dark_gray);
            toolbarTextColor = context.getColor(R.color.gold_on_black);
            shadowColor = -16777216;
            secondaryColor = context.getColor(R.color.gold_on_black);
            surfaceColor = context.getColor(R.color.background_dark_gray);
            tintColor = context.getColor(R.color.gold_on_black);
            titleColor = -16777216;
            subtitleColor = context.getColor(R.color.gold_on_black);
            hintColor = context.getColor(R.color.light_gray);
            tabTextColor = context.getColor(R.color.gold_on_black);
            chartLineColor = context.getColor(R.color.gold_on_black);
            accentBackgroundColor = context.getColor(R.color.gold_on_white);
            accentTextColor = -16777216;
            drawerHeaderLayout = R.layout.drawer_header_nm;
            buttonBackground = R.drawable.rc_button_nm;
            buttonLeftRipple = R.drawable.rc_button_left_ripple_nm;
            buttonRightRipple = R.drawable.rc_button_right_ripple_nm;
            switchTrackDrawable = R.drawable.switch_track_nm;
        }
    }
}
