/*
 * Narrows the result of each inherited option method to GlideRequestOptions. Most overrides call
 * the same method on c.g.a.r.e and cast its result, so each cast succeeds only when that method
 * returns this subtype, otherwise ClassCastException. h() instead sets the inherited field t to
 * true and returns this directly. clone() calls super.c_5() rather than Object.clone, so clone and
 * c_5 run the same superclass method.
 */
package app.main.support;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class GlideRequestOptions extends c.g.a.r.e implements Cloneable {

    @Override
    public BaseRequestOptions b() {
        // Most overrides keep the declared type BaseRequestOptions, so callers still cast; only
        // clone and a declare GlideRequestOptions.
        return (GlideRequestOptions) super.b();
    }

    @Override
    public BaseRequestOptions c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public BaseRequestOptions d(Class cls) {
        return (GlideRequestOptions) super.d(cls);
    }

    @Override
    public BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public BaseRequestOptions f(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public BaseRequestOptions h() {
        t = true;
        return this;
    }

    @Override
    public BaseRequestOptions i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    public BaseRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public BaseRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public BaseRequestOptions m(int i, int i2) {
        return (GlideRequestOptions) super.m(i, i2);
    }

    @Override
    public BaseRequestOptions n(Priority priority) {
        return (GlideRequestOptions) super.n(priority);
    }

    @Override
    public BaseRequestOptions p(Option option, Object obj) {
        return (GlideRequestOptions) super.p(option, obj);
    }

    @Override
    public BaseRequestOptions q(Key key) {
        return (GlideRequestOptions) super.q(key);
    }

    @Override
    public BaseRequestOptions r(boolean z) {
        return (GlideRequestOptions) super.r(z);
    }

    @Override
    public BaseRequestOptions u(boolean z) {
        return (GlideRequestOptions) super.u(z);
    }

    @Override
    public GlideRequestOptions a(BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.a(other);
    }
}
