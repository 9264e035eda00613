/*
 * Makes the builders this manager hands out ImageRequestBuilder instances, and turns any options
 * passed to s into GlideRequestOptions first. d is the one place a builder is created; e, f, h and
 * u all start from d.
 */
package app.main.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class ImageRequestManager extends c.g.a.i {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /** Override base class method to use our custom request builders */

    @Override
    public c.g.a.h d(Class resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }
    @Override
    public c.g.a.h e() {
        // e builds on a Bitmap builder and then applies c.g.a.i.l to it through w_3.
        return (ImageRequestBuilder) d(Bitmap.class).w_3(c.g.a.i.l);
    }
    @Override
    public c.g.a.h f() {
        return (ImageRequestBuilder) d(Drawable.class);
    }
    @Override
    public c.g.a.h h(Integer resourceId) {
        return (ImageRequestBuilder) f().load(resourceId);
    }
    
    @Override
    public void s(c.g.a.r.e requestOptions) {
        // Options that are already GlideRequestOptions go through as they are. Any other options
        // are handed to a on a new GlideRequestOptions, so the superclass only ever receives that
        // type.
        if (requestOptions instanceof GlideRequestOptions) {
            super.s(requestOptions);
        } else {
            GlideRequestOptions customRequestOptions = new GlideRequestOptions()
                .a(requestOptions);
            super.s(customRequestOptions);
        }
    }

    /** delegate method to return correct subtype */

    public ImageRequestBuilder<Drawable> u(Integer resourceId) {
        // u does the same as h, but declares the narrower return type
        // ImageRequestBuilder<Drawable>.
        return (ImageRequestBuilder) f().load(resourceId);
    }
}
