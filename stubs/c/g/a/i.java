// Stands for com.bumptech.glide.RequestManager (R8 name c.g.a.i): a real RequestManager (so Glide
// ties its requests to the lifecycle) with the members the code calls; d/e/f are
// as(Class)/asBitmap()/asDrawable(), h is load(Integer), s is setRequestOptions.
package c.g.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public class i extends RequestManager {
    /** DECODE_TYPE_BITMAP */
    public static final c.g.a.r.e l = (c.g.a.r.e) new c.g.a.r.e().d(Bitmap.class).h();

    /** glide and context */
    public final c_2 a_4;
    public final Context b;

    public i(c_2 glide, c.g.a.o.h lifecycle, c.g.a.o.m_2 treeNode, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        a_4 = glide;
        b = context;
    }

    public h d(Class resourceClass) {
        return new h<>(a_4, this, resourceClass, b);
    }

    public h e() {
        return d(Bitmap.class).w_3(l);
    }

    public h f() {
        return d(Drawable.class);
    }

    public h h(Integer resourceId) {
        return f().C(resourceId);
    }

    public void s(c.g.a.r.e requestOptions) {
        setRequestOptions(requestOptions.options);
    }
}
