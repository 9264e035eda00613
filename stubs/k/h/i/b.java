package k.h.i;

import androidx.core.util.Pair;

/** Stand-in for the minified name of androidx.core.util.Pair; it is one: a_4 first, b second. */
public class b<F, S> extends Pair<F, S> {
    public final F a_4;
    public final S b;

    public b(F first, S second) {
        super(first, second);
        this.a_4 = first;
        this.b = second;
    }
}
