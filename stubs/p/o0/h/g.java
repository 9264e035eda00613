// Stands for okhttp3.internal.http.RealInterceptorChain (R8 name p.o0.h.g): wraps the real
// chain; f is its request, b(request) proceeds with it.
package p.o0.h;

import java.io.IOException;

import p.f0;

public final class g implements p.z.a {
    private final okhttp3.Interceptor.Chain chain;
    public final f0 f;

    public g(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
        f = new f0(chain.request());
    }

    /** proceed(request) */
    public okhttp3.Response b(f0 request) throws IOException {
        return chain.proceed(request.okHttp());
    }
}
