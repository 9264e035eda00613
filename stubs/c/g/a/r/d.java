// Stands for com.bumptech.glide.request.RequestListener (R8 name c.g.a.r.d).
package c.g.a.r;

public interface d<R> extends com.bumptech.glide.request.RequestListener<R> {
}
