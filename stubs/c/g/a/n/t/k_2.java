// Stands for com.bumptech.glide.load.engine.DiskCacheStrategy (R8 name c.g.a.n.t.k_2): holds the
// real strategy.
package c.g.a.n.t;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k_2 {
    public final DiskCacheStrategy strategy;

    public k_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
