// Stand-in for a holder into which the build merged static helpers of a library: Materialize's
// UIUtils (T, R, n, o0). Each member hands on to the library's public method.
package c.k.d;

import android.app.Activity;
import android.content.Context;

import com.mikepenz.materialize.util.UIUtils;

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
}
