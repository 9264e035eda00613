// Part of the AHBottomNavigation replacement: AHBottomNavigationItem (R8 name c.f.a.d), a title
// and an icon resource.
package c.f.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class d {
    public final String a;
    private final int drawableRes;

    public d(String title, int drawableRes) {
        a = title;
        this.drawableRes = drawableRes;
    }

    public Drawable a(Context context) {
        return context.getDrawable(drawableRes);
    }
}
