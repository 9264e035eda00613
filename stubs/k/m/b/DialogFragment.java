package k.m.b;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment.app.DialogFragment as the minified code sees it (real name,
 * renamed members); hands on to the real DialogFragment. Callbacks run the library body first,
 * then the minified hook, as in k.m.b.Fragment. The private fields the code reads or writes are
 * held here: b0 (mCancelable) is carried to setCancelable when the dialog is made, f0 is the
 * dialog, a0 the theme.
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {
    /** mTheme. */
    public int a0;
    /** mCancelable. */
    public boolean b0 = true;
    /** mBackStackId, mViewDestroyed, mDismissed, mShownByMe as written by an inlined show(). */
    public int d0 = -1;
    public boolean g0;
    public boolean h0;
    public boolean i0;
    /** mDialog. */
    public Dialog f0;
    /** mArguments. */
    public Bundle f_3;

    /** dismissInternal(allowStateLoss, fromOnDismiss). */
    public void D0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public void H0(q_2 manager, String tag) {
        show(manager.a, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        a0 = getTheme();
        super.setCancelable(b0);
        f0 = E0(savedInstanceState);
        return f0;
    }

    public Dialog E0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        f_3 = getArguments();
        a0 = getTheme();
        N(context);
    }

    public void N(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_3 = getArguments();
        a0 = getTheme();
        b0 = isCancelable();
        Q(savedInstanceState);
    }

    public void Q(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return T(inflater, container, savedInstanceState);
    }

    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        f0 = null;
        V();
    }

    public void V() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        W();
    }

    public void W() {
    }
}
