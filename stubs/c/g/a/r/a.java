// Stands for com.bumptech.glide.request.BaseRequestOptions (R8 name c.g.a.r.a). The options are
// kept in a real RequestOptions; t is the lock flag the code sets itself.
package c.g.a.r;

import java.util.function.UnaryOperator;

import com.bumptech.glide.request.RequestOptions;

public class a<T> implements Cloneable {
    /** isLocked */
    public boolean t;
    private boolean autoClone;
    public RequestOptions options = new RequestOptions();

    private a change(UnaryOperator<RequestOptions> step) {
        if (autoClone) {
            return c_5().change(step);
        }
        if (t) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        options = step.apply(options);
        return this;
    }

    /** apply(other) */
    public a a(a<?> other) {
        return change(o -> o.apply(other.options));
    }

    /** autoClone() */
    public a b() {
        if (t && !autoClone) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        autoClone = true;
        return h();
    }

    /** clone() */
    public a c_5() {
        try {
            a copy = (a) super.clone();
            copy.options = options.clone();
            copy.t = false;
            copy.autoClone = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /** decode(Class) */
    public a d(Class<?> resourceClass) {
        return change(o -> o.decode(resourceClass));
    }

    /** diskCacheStrategy */
    public a e(c.g.a.n.t.k_2 strategy) {
        return change(o -> o.diskCacheStrategy(strategy.strategy));
    }

    /** downsample */
    public a f(c.g.a.n.v.c.k_2 strategy) {
        return change(o -> o.downsample(strategy.strategy));
    }

    /** lock() */
    public a h() {
        t = true;
        return this;
    }

    /** optionalCenterCrop() */
    public a i() {
        return change(RequestOptions::optionalCenterCrop);
    }

    /** optionalCenterInside() */
    public a j() {
        return change(RequestOptions::optionalCenterInside);
    }

    /** optionalFitCenter() */
    public a k() {
        return change(RequestOptions::optionalFitCenter);
    }

    /** override(width, height) */
    public a m(int width, int height) {
        return change(o -> o.override(width, height));
    }

    /** priority */
    public a n(c.g.a.g priority) {
        return change(o -> o.priority(com.bumptech.glide.Priority.valueOf(priority.name())));
    }

    /** set(option, value) */
    @SuppressWarnings("unchecked")
    public a p(c.g.a.n.m_2 option, Object value) {
        return change(o -> o.set(option.option, value));
    }

    /** signature(key) */
    public a q(c.g.a.n.l_2 key) {
        return change(o -> o.signature(key));
    }

    /** skipMemoryCache */
    public a r(boolean skip) {
        return change(o -> o.skipMemoryCache(skip));
    }

    /** useAnimationPool */
    public a u(boolean use) {
        return change(o -> o.useAnimationPool(use));
    }
}
