// Stands for com.airbnb.lottie.parser.ValueParser (R8 name c.b.a.b0.g0), package-private in
// lottie: holds one of the library's parser instances.
package c.b.a.b0;

public final class g0<T> {
    final Object parser;

    g0(Object parser) {
        this.parser = parser;
    }
}
