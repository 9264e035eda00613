/*
 * Static helpers for Android view work: short animators that feed each frame to a listener built
 * on the target view, fade, scale, slide and height animations, color blending in linear light,
 * Glide request managers, keyboard show and hide, alert dialogs, analytics events and Lottie
 * keyframe parsing. The class declares no fields, so its methods can be called in any order. Each
 * result comes only from the arguments and the platform or library calls made. Helpers that touch
 * views, the keyboard or dialogs belong on the UI thread, as Android views require.
 */
package common.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import k.b.c.AlertController;

import app.actions.ThemeOption;
import app.model.AccountInfo;
import app.main.support.AppStartResetListener;
import app.main.support.ImageRequestManager;
import app.main.support.NoOpClickListener;
import app.main.support.PermissionRequestListener;
import app.main.support.ViewHeightListener;
import app.main.support.ViewHeightUpdater;

import c.b.a.b0.g0;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.Glide;
import com.gallelix.nuggetgameandroid.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class ViewUtils {

    /**
     * Runs a 150 ms float animator from start to end and hands every frame to a listener built on
     * view. The animator is started but not returned, so the caller cannot cancel or chain it; the
     * sibling helpers below follow the same pattern.
     */
    public static void animateViewFloat(View view, float start, float end) {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new c.f.a.h(view));
        valueAnimator.start();
    }

    public static void animateDrawableTint(final Drawable drawable, final ImageView imageView, final int startColor, final int endColor, final boolean overrideColors) {
        // With overrideColors false nothing animates and the drawable keeps whatever tint it has.
        if (!overrideColors) {
            return;
        }
        // ArgbEvaluator blends the two packed ARGB ints, so each frame's value is an Integer color
        // between startColor and endColor.
        final ValueAnimator duration = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        duration.setDuration(150L);
        // The flag passed on is true here, because the false case returned above.
        duration.addUpdateListener(new c.f.a.k_2(imageView, drawable, overrideColors));
        duration.start();
    }

    public static void animateViewFloatFromInt(View view, int start, int end) {
        // The int endpoints are widened to float, so frames carry fractional values between them,
        // e.g. 0 to 10 can yield 3.7.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new c.f.a.f(view));
        valueAnimator.start();
    }

    public static void animateTextColor(TextView textView, int start, int end) {
        // Frames are ARGB Integers from the evaluator, not floats.
        final ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        valueAnimator.setDuration(150);
        c.f.a.i updateListener = new c.f.a.i(textView);
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.start();
    }

    public static void animateTextSize(TextView textView, float start, float end) {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(150);
        c.f.a.g updateListener = new c.f.a.g(textView);
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.start();
    }

    public static void animateViewFloatRange(View view, int start, int end) {
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.setDuration(150);
        c.f.a.e updateListener = new c.f.a.e(view);
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.start();
    }

    public static void animateViewColor(View view, int start, int end) {
        // Same 150 ms ARGB blend as animateTextColor, but the listener is built on a plain View.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new c.f.a.j(view));
        valueAnimator.start();
    }

    public static void animateViewProperty(View view, float start, float end) {
        ValueAnimator valueAnimatorColor = ValueAnimator.ofFloat(start, end);
        valueAnimatorColor.setDuration(150);
        valueAnimatorColor.addUpdateListener(new c.f.a.l_2(view));
        valueAnimatorColor.start();
    }

    /**
     * Takes the framework android.app.Fragment, which Android itself deprecates; the androidx
     * overload below takes the support fragment. The cast succeeds only when Glide's configured
     * factory builds ImageRequestManager instances, otherwise it throws ClassCastException, and
     * that holds for every overload here.
     */
    @Deprecated
    public static ImageRequestManager getRequestManagerForFragment(Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    public static ImageRequestManager getRequestManagerForContext(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    public static ImageRequestManager getRequestManagerForView(View view) {
        return (ImageRequestManager) Glide.with(view);
    }

    public static ImageRequestManager getRequestManagerForSupportFragment(androidx.fragment.app.Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    public static ImageRequestManager getRequestManagerForActivity(k.m.b.d activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    // sRGB component to linear
    public static float toLinear(float value) {
        // sRGB decoding curve: a straight segment at or below 0.04045, a 2.4 power curve above it.
        // Input is a channel in 0..1, e.g. 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
        return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316D);
    }

    // Linear component to sRGB
    public static float toSrgb(float value) {
        // Inverse of toLinear; 0.41666 is 1/2.4. Tracing 0.214 gives 0.214^0.41666 × 1.055 − 0.055
        // ≈ 0.5, so the two round-trip.
        return value <= 0.0031308f ? value * 12.92f
                : (float) (Math.pow((double) value, 0.4166666567325592D) * 1.0549999475479126D - 0.054999999701976776D);
    }

    public static Animation fadeIn(View view) {
        Animation animation = null;
        // An already visible view is left alone and null is
        // returned, so callers must handle null.
        if (view.getVisibility() != View.VISIBLE) {
            // Starts from fully transparent and reaches opaque over 300 ms; the visibility change
            // below makes the view drawable while it runs.
            animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(300);
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        }
        return animation;
    }

    // Blends two ARGB colors, with the color channels mixed in linear space
    public static int interpolateColor(float amount, int start, int end) {
        // No calculation needed when both colors are equal
        if (start == end) return start;

        // Alpha is only scaled to 0..1 and mixed as is; only red, green and blue pass through
        // toLinear.
        float startA = ((float) (start >> 24 & 255)) / 255.0f;
        float startR = toLinear(((float) (start >> 16 & 255)) / 255.0f);
        float startG = toLinear(((float) (start >> 8 & 255)) / 255.0f);
        float startB = toLinear(((float) (start >> 0 & 255)) / 255.0f);
        float endR = toLinear(((float) (end >> 16 & 255)) / 255.0f);
        float endG = toLinear(((float) (end >> 8 & 255)) / 255.0f);
        float endB = toLinear(((float) (end >> 0 & 255)) / 255.0f);
        // Each channel is start + (end − start) × amount, so amount 0 reproduces start and 1
        // reproduces end, up to rounding.
        float alpha = ((((float) (end >> 24 & 255)) / 255.0f) - startA) * amount + startA;
        float red = (endR - startR) * amount + startR;
        float green = (endG - startG) * amount + startG;
        float blue = (endB - startB) * amount + startB;
        // Mixed channels are re-encoded to sRGB, scaled to 0..255 and shifted into ARGB slots.
        // Blending opaque black and white at 0.5 gives linear 0.5 per channel, and toSrgb(0.5) ×
        // 255 ≈ 188. The result is 0xFFBCBCBC rather than the 0xFF808080 of naive sRGB averaging.
        return (Math.round(toSrgb(green) * 255.0f) << 8) | (Math.round(alpha * 255.0f) << 24) | (Math.round(toSrgb(red) * 255.0f) << 16) | (Math.round(toSrgb(blue) * 255.0f) << 0);
    }

    public static DateTimeFormatter getDateFormatter() {
        // The skeleton lists only which fields to show; the platform reorders and punctuates them
        // for the default locale before Joda compiles the pattern. A new formatter is built on
        // each call, so a later locale change is picked up.
        return DateTimeFormat.forPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMM dd yyyy"));
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the activity's default display on each call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static Drawable tintDrawable(Drawable drawable, int color, boolean overrideColors) {
        if (overrideColors) {
            // Any earlier filter is dropped first. SRC_IN then keeps the drawable's alpha shape
            // and paints it entirely in color.
            drawable.clearColorFilter();
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
            return drawable;
        }
        // mutate keeps the tint from reaching other drawables loaded from the same resource, which
        // share constant state.
        drawable = drawable.mutate();
        drawable.setTint(color);
        return drawable;
    }

    public static void hideKeyboard(Activity activity) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            // With nothing focused, a new detached View is used so a token can still be read; a
            // detached view's window token is null.
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static void hideSoftInputForView(Context context, View view) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Animator collapseView(View view) {
        // Content vanishes at once; only the height then shrinks from its current value to 0 over
        // 200 ms.
        view.setAlpha(0.0f);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getHeight(), 0);
        valueAnimator.addUpdateListener(new ViewHeightUpdater(view));
        valueAnimator.setDuration(200L);
        valueAnimator.start();
        // Returned already started, so the caller can add an end listener or cancel it.
        return valueAnimator;
    }

    public static boolean isSameDay(DateTime first, DateTime second) {
        // False when either date is null. Each date is read in its own chronology and zone, so
        // local calendar dates are compared. Dec 31 2023 and Dec 31 2024 differ in both day of
        // year (365 and 366) and year.
        return (first == null || second == null || first.getChronology().dayOfYear().get(first.getMillis()) != second.getChronology().dayOfYear().get(second.getMillis()) || first.getYear() != second.getYear()) ? false : true;
    }

    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader parser, LottieComposition composition, g0<T> valueFactory) throws c.b.a.b0.h0.b {
        // A scale of 1.0 leaves the parsed values unscaled.
        return c.b.a.b0.q_2.a(parser, composition, 1.0f, valueFactory);
    }

    public static AnimatableColorValue parseScalarKeyframes(JsonReader parser, LottieComposition composition) throws c.b.a.b0.h0.b {
        // Wraps the unscaled keyframes in a color value, whatever the method name says.
        return new AnimatableColorValue(parseKeyframes(parser, composition, c.b.a.b0.e.a));
    }

    public static AnimatableFloatValue parseShapeKeyframes(JsonReader parser, LottieComposition composition) throws c.b.a.b0.h0.b {
        return parseScaledShapeKeyframes(parser, composition, true);
    }

    public static AnimatableFloatValue parseScaledShapeKeyframes(JsonReader parser, LottieComposition composition, boolean scale) throws c.b.a.b0.h0.b {
        // When scale is true, values are multiplied by Lottie's device density factor from
        // Utils.dpScale(); otherwise they are kept as parsed.
        return new AnimatableFloatValue(c.b.a.b0.q_2.a(parser, composition, scale ? Utils.dpScale() : 1.0f, c.b.a.b0.h.a));
    }

    public static AnimatableIntegerValue parsePointKeyframes(JsonReader parser, LottieComposition composition) throws c.b.a.b0.h0.b {
        // Integer keyframes, parsed unscaled.
        return new AnimatableIntegerValue(parseKeyframes(parser, composition, c.b.a.b0.n_2.a));
    }

    public static AnimatablePointValue parseRectKeyframes(JsonReader parser, LottieComposition composition) throws c.b.a.b0.h0.b {
        // Point keyframes are always scaled by the density factor, with no unscaled variant here.
        return new AnimatablePointValue(c.b.a.b0.q_2.a(parser, composition, Utils.dpScale(), c.b.a.b0.v.a));
    }

    public static void removeFromParent(View view) {
        // Expects the parent to be a ViewGroup or null; a detached view has a null parent and is
        // left as is.
        ViewGroup parent = (ViewGroup)view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /** Marks a value that was just refreshed with a short fade from faint to full. */
    public static void animateUpdate(View view) {
        // Starts at 0.2 rather than 0, so the value stays faintly visible for the whole 300 ms;
        // visibility is not changed.
        AlphaAnimation animation = new AlphaAnimation(0.2F, 1.0F);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /** The forward slide used when a screen opens another one. */
    public static void applyOpenTransition(Activity activity) {
        // overridePendingTransition takes effect only right after startActivity or finish on this
        // activity.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static Animation scaleView(View view, float from, float to, int duration) {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5 on both axes scales about the view's
        // center. Without fillAfter the view snaps back to its normal size when the animation
        // ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(duration);
        view.startAnimation(scaleAnimation);
        return scaleAnimation;
    }

    public static void logDesignEvent(Context x, ThemeOption optionEnum) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(x);
        // The enum's toString is lowercased with the default locale, then passed on with the key
        // app_design.
        String option = optionEnum.toString().toLowerCase();
        firebaseAnalytics.a_4.d(null, "app_design", option, false);
    }

    public static void logMasterEvent(Context x, boolean success) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(x);
        // The flag travels as the string "true" or "false" with the key nugget_master.
        String option = String.valueOf(success);
        firebaseAnalytics.a_4.d(null, "nugget_master", option, false);
    }

    public static void showSoftInput2(Context context, View view) {
        ((InputMethodManager) context.getSystemService("input_method")).showSoftInput(view, 1);
    }

    public static void showInfoDialog(Context context, CharSequence message) {
        k.b.c.f.a dlgBuilder = new k.b.c.f.a(context);
        AlertController.b params = dlgBuilder.a;
        params.f = message;
        NoOpClickListener noOpClickListener = new NoOpClickListener();
        // The button label is the platform OK string, paired with a NoOpClickListener.
        params.g = params.a.getText(android.R.string.ok);
        dlgBuilder.a.h = noOpClickListener;
        k.b.c.f dlg = dlgBuilder.a();
        dlg.show();
        // The message view is looked up only after show(). Mask 15 combines all four Linkify
        // flags: web URLs, email addresses, phone numbers and map addresses.
        Linkify.addLinks((TextView) dlg.findViewById(android.R.id.message), 15);
    }

    public static boolean showUpdateDialog(k.b.c.g activity, AccountInfo info) {
        // Returns true and shows the dialog only when info.verified; otherwise nothing is shown
        // and false comes back.
        if (info.verified) {
            k.b.c.f.a dlgBuilder = new k.b.c.f.a(activity);
            // The title text is the new_version_available_s string formatted with info.name.
            String s = activity.getString(R.string.new_version_available_s, new Object[]{info.name});
            AlertController.b params = dlgBuilder.a;
            params.d =s;
            params.k =false;
            params.f =info.code;
            // The later label is paired with the shared AppStartResetListener instance. The
            // download label gets a new PermissionRequestListener holding activity and info.
            AppStartResetListener laterListener = AppStartResetListener.instance;
            params.i =params.a.getText(R.string.later);
            AlertController.b alertParams = dlgBuilder.a;
            alertParams.j=laterListener;
            PermissionRequestListener downloadListener = new PermissionRequestListener(activity, info);
            alertParams.g =alertParams.a.getText(R.string.download);
            dlgBuilder.a.h=downloadListener;
            dlgBuilder.a().show();
            return true;
        }
        return false;
    }

    public static AnimatorSet fadeInSequence(View view, int heightTarget) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The view is made invisible first, so its height opens while empty. The alpha animator,
        // given one value, fades from this 0 to 1 once its turn comes.
        view.setAlpha(0.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f).setDuration(200L);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, heightTarget);
        valueAnimator.addUpdateListener(new ViewHeightListener(view));
        valueAnimator.setDuration(200L);
        // Played one after the other: 200 ms growing height from 0 to heightTarget, then 200 ms
        // fade-in, 400 ms in total.
        animatorSet.playSequentially(valueAnimator, animator);
        animatorSet.start();
        return animatorSet;
    }

    public static Animation slideIn(View view, float fromX, float toX, float fromY, float toY, int duration) {
        // This constructor takes absolute pixel offsets from the view's layout position. The
        // decelerate interpolator eases the motion out, and the view returns to its position
        // afterwards because no fill is set.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        view.startAnimation(translateAnimation);
        return translateAnimation;
    }
}
