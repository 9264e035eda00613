package k.h.c.b;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Stand-in for the minified name of androidx.core.content.res.ResourcesCompat: a = getFont. */
public class h {
    public static Typeface a(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
