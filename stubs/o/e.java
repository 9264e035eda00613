// Stands for kotlin.Triple (R8 name o.e): first, second, third.
package o;

public final class e<A, B, C> {
    public final A a;
    public final B b;
    public final C c;

    public e(A first, B second, C third) {
        a = first;
        b = second;
        c = third;
    }
}
