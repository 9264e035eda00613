// Stands for com.bumptech.glide.request.BaseRequestOptions (R8 name c.g.a.r.a): a real
// BaseRequestOptions whose option methods go by their minified names (a apply, b autoClone, c_5
// clone, d decode, e diskCacheStrategy, f downsample, h lock, i/j/k optionalCenterCrop/
// optionalCenterInside/optionalFitCenter, m override, n priority, p set, q signature,
// r skipMemoryCache, u useAnimationPool). t is the lock flag, which the code sets itself, so the
// lock and auto-clone flags are kept here and checked before each change.
package c.g.a.r;

import java.util.function.Consumer;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

@SuppressWarnings({"rawtypes", "unchecked"})
public class a<T extends a<T>> extends BaseRequestOptions<T> {
    /** isLocked */
    public boolean t;
    private boolean autoCloneOn;

    private BaseRequestOptions change(Consumer<BaseRequestOptions<T>> step) {
        if (autoCloneOn) {
            return ((a) c_5()).change(step);
        }
        if (t) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        step.accept(this);
        return this;
    }

    /** apply(other) */
    public BaseRequestOptions a(BaseRequestOptions<?> other) {
        return change(o -> o.apply(other));
    }

    /** autoClone() */
    public BaseRequestOptions b() {
        if (t && !autoCloneOn) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        autoCloneOn = true;
        return h();
    }

    /** clone() */
    public BaseRequestOptions c_5() {
        a copy = super.clone();
        copy.t = false;
        copy.autoCloneOn = false;
        return copy;
    }

    /** decode(Class) */
    public BaseRequestOptions d(Class<?> resourceClass) {
        return change(o -> o.decode(resourceClass));
    }

    /** diskCacheStrategy */
    public BaseRequestOptions e(DiskCacheStrategy strategy) {
        return change(o -> o.diskCacheStrategy(strategy));
    }

    /** downsample */
    public BaseRequestOptions f(DownsampleStrategy strategy) {
        return change(o -> o.downsample(strategy));
    }

    /** lock() */
    public BaseRequestOptions h() {
        t = true;
        return this;
    }

    /** optionalCenterCrop() */
    public BaseRequestOptions i() {
        return change(BaseRequestOptions::optionalCenterCrop);
    }

    /** optionalCenterInside() */
    public BaseRequestOptions j() {
        return change(BaseRequestOptions::optionalCenterInside);
    }

    /** optionalFitCenter() */
    public BaseRequestOptions k() {
        return change(BaseRequestOptions::optionalFitCenter);
    }

    /** override(width, height) */
    public BaseRequestOptions m(int width, int height) {
        return change(o -> o.override(width, height));
    }

    /** priority */
    public BaseRequestOptions n(Priority priority) {
        return change(o -> o.priority(priority));
    }

    /** set(option, value) */
    public BaseRequestOptions p(Option option, Object value) {
        return change(o -> o.set(option, value));
    }

    /** signature(key) */
    public BaseRequestOptions q(Key key) {
        return change(o -> o.signature(key));
    }

    /** skipMemoryCache */
    public BaseRequestOptions r(boolean skip) {
        return change(o -> o.skipMemoryCache(skip));
    }

    /** useAnimationPool */
    public BaseRequestOptions u(boolean use) {
        return change(o -> o.useAnimationPool(use));
    }
}
