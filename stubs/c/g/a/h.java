// Stands for com.bumptech.glide.RequestBuilder (R8 name c.g.a.h). The code sets the model (G, J)
// and listeners (H) itself; into(imageView) builds the real request from them and these options.
package c.g.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

public class h<TranscodeType> extends c.g.a.r.a<h<TranscodeType>> {
    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    /** model, requestListeners, isModelSet */
    public Object G;
    public List<RequestListener> H;
    public boolean J;

    public h(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    /** load(Integer): the real load(Integer) adds the resource signature in into(..) */
    public h load(Integer resourceId) {
        return loadGeneric(resourceId);
    }

    /** loadGeneric(model) */
    public h loadGeneric(Object model) {
        G = model;
        J = true;
        return this;
    }

    public h addListener(RequestListener requestListener) {
        if (requestListener != null) {
            if (H == null) {
                H = new ArrayList<>();
            }
            H.add(requestListener);
        }
        return this;
    }

    /** apply(options), RequestBuilder's; it applies them as BaseRequestOptions' apply does */
    public h w_3(BaseRequestOptions requestOptions) {
        return (h) super.a(requestOptions);
    }

    @Override
    public h<TranscodeType> c_5() {
        h<TranscodeType> copy = (h<TranscodeType>) super.c_5();
        if (H != null) {
            copy.H = new ArrayList<>(H);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        RequestBuilder<TranscodeType> request = requestManager.as(transcodeClass);
        if (J) {
            request = G instanceof Integer ? request.load((Integer) G) : request.load(G);
        }
        request = request.apply(this);
        if (H != null) {
            for (RequestListener listener : H) {
                request = request.addListener(listener);
            }
        }
        return request.into(view);
    }
}
