package k.m.b;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment.app.Fragment as the minified code sees it (the class kept its
 * name, its members were renamed); hands on to the real Fragment. The real callbacks run the
 * library's own body first, then the minified hook (N onAttach, Q onCreate, T onCreateView,
 * V onDestroyView, W onDetach, c0 onPause, g0 onResume, h0 onSaveInstanceState), so a subclass
 * may call super.X() or set D (mCalled) as it likes. The package fields the code reads are kept
 * up to date here.
 */
public class Fragment extends androidx.fragment.app.Fragment {
    /** mCalled: the minified code sets it where the library's super body only set it. */
    public boolean D;
    /** mLayoutInflater. */
    public LayoutInflater M;
    /** mSavedFragmentState: carried to setInitialSavedState when a k.m.b.a adds this fragment. */
    public Bundle b_3;
    /** mArguments. */
    public Bundle f_3;
    /** mFragmentManager, while added. */
    public q_2 r_3;
    /** mHost, while attached. */
    public n_2 s_3;
    /** mParentFragment. */
    public androidx.fragment.app.Fragment u;
    /** mDetached (k.m.b.a keeps it with its attach/detach). */
    public boolean z;

    /** Fragment.SavedState: the saved bundle as field a. */
    public static class c_2 {
        public final Bundle a;

        public c_2(Bundle state) {
            this.a = state;
        }

        static c_2 of(androidx.fragment.app.Fragment.SavedState state) {
            if (state == null) {
                return null;
            }
            Parcel parcel = Parcel.obtain();
            try {
                state.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                return new c_2(parcel.readBundle(c_2.class.getClassLoader()));
            } finally {
                parcel.recycle();
            }
        }

        static androidx.fragment.app.Fragment.SavedState toReal(Bundle state) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeBundle(state);
                parcel.setDataPosition(0);
                return androidx.fragment.app.Fragment.SavedState.CREATOR.createFromParcel(parcel);
            } finally {
                parcel.recycle();
            }
        }
    }

    public final q_2 n() {
        return q_2.of(getChildFragmentManager());
    }

    public final LayoutInflater n0(Bundle savedInstanceState) {
        M = getLayoutInflater();
        return M;
    }

    private void attached() {
        f_3 = getArguments();
        u = getParentFragment();
        r_3 = q_2.of(getParentFragmentManager());
        s_3 = new n_2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached();
        N(context);
    }

    public void N(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_3 = getArguments();
        Q(savedInstanceState);
    }

    public void Q(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        z = false;
        return T(inflater, container, savedInstanceState);
    }

    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V();
    }

    public void V() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        W();
        r_3 = null;
        s_3 = null;
    }

    public void W() {
    }

    @Override
    public void onPause() {
        super.onPause();
        c0();
    }

    public void c0() {
    }

    @Override
    public void onResume() {
        super.onResume();
        g0();
    }

    public void g0() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        h0(outState);
    }

    public void h0(Bundle outState) {
    }
}
