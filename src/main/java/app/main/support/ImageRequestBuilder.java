/*
 * Subclasses c.g.a.h so that chained calls keep returning an ImageRequestBuilder. Most overrides
 * call the superclass method and cast its result to ImageRequestBuilder, so a superclass that
 * hands back some other type makes the call throw ClassCastException. loadGeneric and addListener
 * write inherited fields directly and return this same instance instead of delegating. clone does
 * no work of its own and returns whatever c_5 returns.
 */
package app.main.support;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

public class ImageRequestBuilder<TranscodeType> extends c.g.a.h<TranscodeType> implements Cloneable {
    /**
     * @param glide   The {@link Glide} this request will use.
     * @param transcodeClass  The type of resource we want to transcode to.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        // All four arguments go to the superclass unchanged; this class adds no fields of its own
        // to set.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * delegate method to return correct subtype
     */
    @Override
    public c.g.a.h load(Integer resourceId) {
        // The result of super.load must be an ImageRequestBuilder, or this cast throws.
        return (ImageRequestBuilder) super.load(resourceId);
    }
    /**
     * This does not call super.loadGeneric. It sets G and J itself and returns this same instance, not a
     * copy.
     */
    @Override
    public c.g.a.h loadGeneric(Object model) {
        G = model;
        J = true;
        return this;
    }
    @Override
    public c.g.a.h addListener(RequestListener requestListener) {
        // A null listener is ignored, and the builder comes back unchanged.
        if (requestListener != null) {
            // The list is created on the first non-null listener. Because it is an ArrayList,
            // adding the same listener twice stores it twice, and both entries stay.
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
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // clone adds no copying step here; its result is exactly what c_5 produces, already cast
        // in the override above.
        return c_5();
    }
    @Override
    public BaseRequestOptions a(BaseRequestOptions requestOptions) {
        return (ImageRequestBuilder) super.w_3(requestOptions);
    }
    @Override
    public BaseRequestOptions d(Class resourceClass) {
        return (ImageRequestBuilder) super.d(resourceClass);
    }
    @Override
    public BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.e(strategy);
    }
    @Override
    public BaseRequestOptions f(DownsampleStrategy referenceCounter) {
        return (ImageRequestBuilder) super.f(referenceCounter);
    }
    @Override
    public BaseRequestOptions i() {
        return (ImageRequestBuilder) super.i();
    }
    @Override
    public BaseRequestOptions j() {
        return (ImageRequestBuilder) super.j();
    }
    @Override
    public BaseRequestOptions k() {
        return (ImageRequestBuilder) super.k();
    }
    @Override
    public BaseRequestOptions m(int width, int height) {
        // Width and height go to the superclass as given, with no range check in this class.
        return (ImageRequestBuilder) super.m(width, height);
    }
    @Override
    public BaseRequestOptions n(Priority priority) {
        return (ImageRequestBuilder) super.n(priority);
    }
    @Override
    public BaseRequestOptions p(Option option, Object value) {
        return (ImageRequestBuilder) super.p(option, value);
    }
    @Override
    public BaseRequestOptions q(Key key) {
        return (ImageRequestBuilder) super.q(key);
    }
    @Override
    public BaseRequestOptions r(boolean value) {
        return (ImageRequestBuilder) super.r(value);
    }
    @Override
    public BaseRequestOptions u(boolean value) {
        return (ImageRequestBuilder) super.u(value);
    }
    @Override
    public c.g.a.h w_3(BaseRequestOptions requestOptions) {
        return (ImageRequestBuilder) super.w_3(requestOptions);
    }
}
