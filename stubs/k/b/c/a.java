package k.b.c;

import androidx.appcompat.app.ActionBar;

/** Stand-in for the minified name of androidx.appcompat.app.ActionBar; wraps it: m = setDisplayHomeAsUpEnabled. */
public final class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
