// Stands for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (R8 name
// c.g.a.n.v.c.k_2): holds the real strategy.
package c.g.a.n.v.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class k_2 {
    public final DownsampleStrategy strategy;

    public k_2(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }
}
