// Stand-in for a minified holder into which the build merged static helpers of several libraries:
// Materialize's UIUtils (T, R, n, o0) and the Fetch downloader's temp-folder helper (G). Each member
// hands on to the library's public method, or does that small job itself for Fetch (a stand-in here).
package c.k.d;

import android.app.Activity;
import android.content.Context;

import com.mikepenz.materialize.util.UIUtils;

import java.io.File;

public final class a {
    private a() {
    }

    public static int T(Context context, int attr, int colorRes) {
        return UIUtils.getThemeColorFromAttrOrRes(context, attr, colorRes);
    }

    public static int R(Context context) {
        return UIUtils.getStatusBarHeight(context);
    }

    public static float n(float dp, Context context) {
        return UIUtils.convertDpToPixel(dp, context);
    }

    public static void o0(Activity activity, int bits, boolean on) {
        UIUtils.setFlag(activity, bits, on);
    }

    /** the folder the downloader keeps its partial files in */
    public static String G(Context context) {
        return new File(context.getFilesDir(), "fetch_temp").getAbsolutePath();
    }
}
