// Stands for com.bumptech.glide.load.Option (R8 name c.g.a.n.m_2): holds the real option.
package c.g.a.n;

import com.bumptech.glide.load.Option;

public final class m_2<T> {
    public final Option<T> option;

    public m_2(Option<T> option) {
        this.option = option;
    }
}
