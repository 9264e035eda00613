package k.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the minified name of androidx.appcompat.app.ActionBarDrawerToggle (toolbar form);
 * it is one. The code runs syncState() inlined over its private fields, so they are held here:
 * a the toolbar delegate (a() setActionBarUpIndicator, b() isNavigationVisible), b the drawer
 * layout, c the arrow (k.b.e.a.d, set as the toggle's drawable), e mDrawerIndicatorEnabled,
 * f/g the open/close descriptions, h mToolbarNavigationClickListener, i mWarnedForDisplayHomeAsUp;
 * e(float) is setPosition.
 */
public class c_2 extends ActionBarDrawerToggle {
    public final Delegate a;
    public final DrawerLayout b;
    public final k.b.e.a.d c;
    public boolean e = true;
    public final int f;
    public final int g;
    public View.OnClickListener h;
    public boolean i;

    /** ActionBarDrawerToggle.Delegate for a toolbar. */
    public static final class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void a(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(null);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }

        public boolean b() {
            return true;
        }
    }

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
               int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.a = new Delegate(toolbar);
        this.b = drawerLayout;
        this.c = new k.b.e.a.d(toolbar.getContext());
        setDrawerArrowDrawable(c);
        this.f = openDrawerContentDescRes;
        this.g = closeDrawerContentDescRes;
    }

    /** setPosition(position). */
    public void e(float position) {
        if (position == 1f) {
            c.setVerticalMirror(true);
        } else if (position == 0f) {
            c.setVerticalMirror(false);
        }
        c.setProgress(position);
    }

    @Override
    public void setToolbarNavigationClickListener(View.OnClickListener onToolbarNavigationClickListener) {
        h = onToolbarNavigationClickListener;
        super.setToolbarNavigationClickListener(onToolbarNavigationClickListener);
    }
}
