package k.b.c;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the minified name of androidx.appcompat.app.AppCompatActivity; hands on to it:
 * D setSupportActionBar, y getDelegate, z getSupportActionBar, x validateRequestPermissionsRequestCode,
 * v setExitSharedElementCallback, f the back-press dispatcher (f.a() = onBackPressed). Before the
 * activity is created, the statics the code sets on k.b.c.i and k.b.i.a1 are carried to AppCompat.
 */
public class g extends k.m.b.d {
    public final Dispatcher f = new Dispatcher();
    private i delegate;

    /** The activity's OnBackPressedDispatcher (mOnBackPressedDispatcher): a = onBackPressed. */
    public final class Dispatcher {
        public void a() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (AppCompatDelegate.getDefaultNightMode() != i.a_4) {
            AppCompatDelegate.setDefaultNightMode(i.a_4);
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(k.b.i.a1.a);
        y();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        i.remove(delegate);
    }

    public void D(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public i y() {
        if (delegate == null) {
            delegate = i.add(getDelegate());
        }
        return delegate;
    }

    public a z() {
        return getSupportActionBar() == null ? null : new a(getSupportActionBar());
    }

    public void x(int requestCode) {
        validateRequestPermissionsRequestCode(requestCode);
    }

    public void v(androidx.core.app.SharedElementCallback callback) {
        setExitSharedElementCallback(callback);
    }
}
