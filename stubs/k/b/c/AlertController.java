package k.b.c;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for androidx.appcompat.app.AlertController as the minified code sees it (the outer
 * name kept, AlertParams renamed to b); the real one is not public. b holds what an
 * AlertDialog.Builder collects; k.b.c.f.a.a() hands it on to a real AlertDialog.
 */
public final class AlertController {
    private AlertController() {
    }

    /** AlertParams: a mContext, d mTitle, f mMessage, g/h positive button, i/j negative button, k mCancelable. */
    public static class b {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean k = true;

        public b(Context context) {
            this.a = context;
        }
    }
}
