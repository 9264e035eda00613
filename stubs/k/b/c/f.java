package k.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the minified name of androidx.appcompat.app.AlertDialog; it is one. a is
 * AlertDialog.Builder: its field a holds the params (AlertController.b) the code fills in, and
 * a() (create()) makes the dialog from them through the real dialog's setters.
 */
public class f extends AlertDialog {
    protected f(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.b a;

        public a(Context context) {
            this.a = new AlertController.b(context);
        }

        /** create(). */
        public f a() {
            f dialog = new f(a.a);
            if (a.d != null) {
                dialog.setTitle(a.d);
            }
            if (a.f != null) {
                dialog.setMessage(a.f);
            }
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            }
            dialog.setCancelable(a.k);
            dialog.setCanceledOnTouchOutside(a.k);
            return dialog;
        }
    }
}
