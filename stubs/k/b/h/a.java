package k.b.h;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;

/**
 * Stand-in for the minified name of androidx.appcompat.view.ActionMode; wraps the real action
 * mode: c finish, f getMenuInflater, o setTitle. a_2 is ActionMode.Callback (d onCreateActionMode,
 * a onPrepareActionMode, c onActionItemClicked, b onDestroyActionMode).
 */
public class a {
    private ActionMode mode;

    public interface a_2 {
        boolean d(a mode, Menu menu);

        boolean a(a mode, Menu menu);

        boolean c(a mode, MenuItem item);

        void b(a mode);
    }

    /** Starts a support action mode whose real callbacks reach the minified callback. */
    public static a start(AppCompatDelegate delegate, final a_2 callback) {
        final a wrapper = new a();
        ActionMode started = delegate.startSupportActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                wrapper.mode = mode;
                return callback.d(wrapper, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return callback.a(wrapper, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return callback.c(wrapper, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.b(wrapper);
            }
        });
        if (started == null) {
            return null;
        }
        wrapper.mode = started;
        return wrapper;
    }

    public void c() {
        mode.finish();
    }

    public MenuInflater f() {
        return mode.getMenuInflater();
    }

    public void o(CharSequence title) {
        mode.setTitle(title);
    }
}
