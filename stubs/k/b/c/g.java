package k.b.c;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Stand-in for the short name the code uses for androidx.appcompat.app.AppCompatActivity; it
 * hands on to it: y getDelegate. Before the activity is created, the statics the code sets on
 * k.b.c.i and k.b.i.a1 are carried to AppCompat.
 */
public class g extends k.m.b.d {
    private i delegate;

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

    public i y() {
        if (delegate == null) {
            delegate = i.add(getDelegate());
        }
        return delegate;
    }
}
