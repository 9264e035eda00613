// Stands for com.bumptech.glide.request.RequestOptions (R8 name c.g.a.r.e).
package c.g.a.r;

public class e extends a<e> {
}
