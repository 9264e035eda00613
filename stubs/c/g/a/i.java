// Stands for com.bumptech.glide.RequestManager (R8 name c.g.a.i): a real RequestManager (so Glide
// ties its requests to the lifecycle) with the members the code calls; d/e/f are
// as(Class)/asBitmap()/asDrawable(), h is load(Integer), s is setRequestOptions.
package c.g.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class i extends RequestManager {
    /** DECODE_TYPE_BITMAP */
    public static final c.g.a.r.e l = (c.g.a.r.e) ((c.g.a.r.e) new c.g.a.r.e().d(Bitmap.class)).h();

    public i(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public h d(Class resourceClass) {
        return new h<>(glide, this, resourceClass, context);
    }

    public h e() {
        return d(Bitmap.class).w_3(l);
    }

    public h f() {
        return d(Drawable.class);
    }

    public h h(Integer resourceId) {
        return f().load(resourceId);
    }

    public void s(c.g.a.r.e requestOptions) {
        setRequestOptions(new RequestOptions().apply(requestOptions));
    }
}
