// Stands for com.bumptech.glide.load.model.GlideUrl (R8 name c.g.a.n.u.g): the code names only
// its class, as the model of a registration; c.g.a.c_2's registry hands GlideUrl on in its place.
package c.g.a.n.u;

public final class g {
    private g() {
    }
}
