package app.main.support;

import android.content.Context;

import java.util.ArrayList;

/**
 * Each override casts the superclass result back to ImageRequestBuilder so chained calls keep this
 * type. A cast throws ClassCastException if super returns an instance of another class.
 */
public class ImageRequestBuilder<TranscodeType> extends c.g.a.h<TranscodeType> implements Cloneable {
    /**
     * @param glide   The {@link c.g.a.c_2} this request will use.
     * @param transcodeClass  The type of resource we want to transcode to.
     */
    public ImageRequestBuilder(c.g.a.c_2 glide, c.g.a.i requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * delegate method to return correct subtype
     */
    @Override
    public c.g.a.h C(Integer resourceId) {
        // The result of super.C must be an ImageRequestBuilder, or this cast throws.
        return (ImageRequestBuilder) super.C(resourceId);
    }
    /**
     * This does not call super.D. It sets G and J itself and returns this same instance, not a
     * copy.
     */
    @Override
    public c.g.a.h D(Object model) {
        G = model;
        J = true;
        return this;
    }
    /**
     * A null listener is ignored. H is created on the first non-null listener, and adding the same
     * listener again appends it twice.
     */
    @Override
    public c.g.a.h v(c.g.a.r.d requestListener) {
        if (requestListener != null) {
            if (H == null)
                H = new ArrayList<>();
            H.add(requestListener);
        }
        return this;
    }
    @Override
    public ImageRequestBuilder<TranscodeType> c_5() {
        return (ImageRequestBuilder) super.c_5();
    }
    /**
     * This delegates to c_5 instead of Object.clone, so the copy keeps this subclass type.
     */
    @Override
    public Object clone() {
        return c_5();
    }
    /**
     * This routes to super.w_3, not super.a, so both methods share one path.
     */
    @Override
    public c.g.a.r.a a(c.g.a.r.a requestOptions) {
        return (ImageRequestBuilder) super.w_3(requestOptions);
    }
    @Override
    public c.g.a.r.a d(Class resourceClass) {
        return (ImageRequestBuilder) super.d(resourceClass);
    }
    @Override
    public c.g.a.r.a e(c.g.a.n.t.k_2 strategy) {
        return (ImageRequestBuilder) super.e(strategy);
    }
    @Override
    public c.g.a.r.a f(c.g.a.n.v.c.k_2 referenceCounter) {
        return (ImageRequestBuilder) super.f(referenceCounter);
    }
    @Override
    public c.g.a.r.a i() {
        return (ImageRequestBuilder) super.i();
    }
    @Override
    public c.g.a.r.a j() {
        return (ImageRequestBuilder) super.j();
    }
    @Override
    public c.g.a.r.a k() {
        return (ImageRequestBuilder) super.k();
    }
    @Override
    public c.g.a.r.a m(int width, int height) {
        return (ImageRequestBuilder) super.m(width, height);
    }
    @Override
    public c.g.a.r.a n(c.g.a.g priority) {
        return (ImageRequestBuilder) super.n(priority);
    }
    @Override
    public c.g.a.r.a p(c.g.a.n.m_2 option, Object value) {
        return (ImageRequestBuilder) super.p(option, value);
    }
    @Override
    public c.g.a.r.a q(c.g.a.n.l_2 key) {
        return (ImageRequestBuilder) super.q(key);
    }
    @Override
    public c.g.a.r.a r(boolean value) {
        return (ImageRequestBuilder) super.r(value);
    }
    @Override
    public c.g.a.r.a u(boolean value) {
        return (ImageRequestBuilder) super.u(value);
    }
    @Override
    public c.g.a.h w_3(c.g.a.r.a requestOptions) {
        return (ImageRequestBuilder) super.w_3(requestOptions);
    }
}
