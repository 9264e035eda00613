// Stands for okhttp3.Headers (R8 name p.x) and its Builder (p.x.a).
package p;

public final class x {
    public final okhttp3.Headers headers;

    public x(okhttp3.Headers headers) {
        this.headers = headers;
    }

    /** newBuilder() */
    public a c() {
        return new a(headers.newBuilder());
    }

    public static final class a {
        private final okhttp3.Headers.Builder builder;

        a(okhttp3.Headers.Builder builder) {
            this.builder = builder;
        }

        /** build() */
        public x d() {
            return new x(builder.build());
        }

        /** set(name, value) */
        public a g(String name, String value) {
            builder.set(name, value);
            return this;
        }
    }
}
