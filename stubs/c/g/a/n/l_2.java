// Stands for com.bumptech.glide.load.Key (R8 name c.g.a.n.l_2).
package c.g.a.n;

public interface l_2 extends com.bumptech.glide.load.Key {
}
