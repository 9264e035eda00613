package app.main.support;

/**
 * Each override casts the super result to GlideRequestOptions so chained calls keep this type. The
 * cast assumes super returns this class.
 */
public final class GlideRequestOptions extends c.g.a.r.e implements Cloneable {

    @Override
    public c.g.a.r.a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public c.g.a.r.a c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        // clone goes through c_5 rather than Object.clone.
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public c.g.a.r.a d(Class cls) {
        return (GlideRequestOptions) super.d(cls);
    }

    @Override
    public c.g.a.r.a e(c.g.a.n.t.k_2 strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public c.g.a.r.a f(c.g.a.n.v.c.k_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    /**
     * Unlike the other overrides, h does not call super; it sets t and returns this same instance.
     */
    @Override
    public c.g.a.r.a h() {
        t = true;
        return this;
    }

    @Override
    public c.g.a.r.a i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    public c.g.a.r.a j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public c.g.a.r.a k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public c.g.a.r.a m(int i, int i2) {
        return (GlideRequestOptions) super.m(i, i2);
    }

    @Override
    public c.g.a.r.a n(c.g.a.g priority) {
        return (GlideRequestOptions) super.n(priority);
    }

    @Override
    public c.g.a.r.a p(c.g.a.n.m_2 option, Object obj) {
        return (GlideRequestOptions) super.p(option, obj);
    }

    @Override
    public c.g.a.r.a q(c.g.a.n.l_2 key) {
        return (GlideRequestOptions) super.q(key);
    }

    @Override
    public c.g.a.r.a r(boolean z) {
        return (GlideRequestOptions) super.r(z);
    }

    @Override
    public c.g.a.r.a u(boolean z) {
        return (GlideRequestOptions) super.u(z);
    }

    @Override
    public GlideRequestOptions a(c.g.a.r.a<?> other) {
        return (GlideRequestOptions) super.a(other);
    }
}
