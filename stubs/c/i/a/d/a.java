// Stand-in for a holder of a static library helper: MaterialDrawer's sticky-footer
// selection (I, on the drawer builder stand-in c.k.c.h).
package c.i.a.d;

import android.view.View;
import android.view.ViewGroup;

public final class a {
    private a() {
    }

    /** marks the sticky footer item at position as the selected one; fireOnClick true also clicks it */
    public static void I(c.k.c.h builder, int position, Boolean fireOnClick) {
        ViewGroup footer = builder.u;
        if (position < 0 || footer == null) {
            return;
        }
        ViewGroup items = footer.getChildCount() == 1 && footer.getChildAt(0) instanceof ViewGroup
                ? (ViewGroup) footer.getChildAt(0) : footer;
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            item.setActivated(i == position);
            item.setSelected(i == position);
            if (i == position && Boolean.TRUE.equals(fireOnClick)) {
                item.performClick();
            }
        }
    }
}
