// Stands for okhttp3.Interceptor (p.z) and Interceptor.Chain (p.z.a): a(chain) is
// intercept(chain); the real chain is handed in as p.o0.h.g.
package p;

import java.io.IOException;

import okhttp3.Response;

public interface z extends okhttp3.Interceptor {
    Response a(z.a chain) throws IOException;

    @Override
    default Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return a(new p.o0.h.g(chain));
    }

    interface a {
    }
}
