package k.m.b;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

/**
 * Stand-in for the minified name of androidx.fragment.app.BackStackRecord (the FragmentTransaction
 * that FragmentManager.beginTransaction() returns). Its operations go to a real transaction of
 * the wrapped manager; the fields the code sets (p mReorderingAllowed, g_2 mAddToBackStack,
 * i mName) are applied when it commits.
 */
public class a {
    private final FragmentTransaction t;
    /** mReorderingAllowed. */
    public boolean p;
    /** mAllowAddToBackStack. */
    public boolean h = true;
    /** mAddToBackStack. */
    public boolean g_2;
    /** mName. */
    public String i;

    public a(q_2 manager) {
        this.t = manager.a.beginTransaction();
    }

    /** attach(fragment). */
    public a c(androidx.fragment.app.Fragment fragment) {
        if (fragment instanceof Fragment) {
            ((Fragment) fragment).z = false;
        }
        t.attach(fragment);
        return this;
    }

    /** detach(fragment). */
    public a e(androidx.fragment.app.Fragment fragment) {
        if (fragment instanceof Fragment) {
            ((Fragment) fragment).z = true;
        }
        t.detach(fragment);
        return this;
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd); only OP_ADD (1) is used. */
    public void f(int containerViewId, androidx.fragment.app.Fragment fragment, String tag, int opcmd) {
        if (opcmd != 1) {
            throw new IllegalArgumentException("Unknown op " + opcmd);
        }
        if (fragment instanceof Fragment && ((Fragment) fragment).b_3 != null && !fragment.isAdded()) {
            fragment.setInitialSavedState(Fragment.c_2.toReal(((Fragment) fragment).b_3));
        }
        t.add(containerViewId, fragment, tag);
    }

    /** remove(fragment). */
    public a g(androidx.fragment.app.Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    /** setMaxLifecycle(fragment, state). */
    public a h(androidx.fragment.app.Fragment fragment, Lifecycle.State state) {
        t.setMaxLifecycle(fragment, state);
        return this;
    }

    private FragmentTransaction ready() {
        t.setReorderingAllowed(p);
        if (g_2) {
            t.addToBackStack(i);
        }
        return t;
    }

    /** commit(). */
    public int d() {
        return ready().commit();
    }

    /** commitAllowingStateLoss(). */
    public int j() {
        return ready().commitAllowingStateLoss();
    }

    /** commitNow(). */
    public void k() {
        ready().commitNow();
    }

    /** commitNowAllowingStateLoss(): how the pager adapters finish their updates. */
    void l() {
        ready().commitNowAllowingStateLoss();
    }
}
