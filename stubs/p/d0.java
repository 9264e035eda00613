// Stands for okhttp3.OkHttpClient (p.d0) where the code writes its Builder's (p.d0.a)
// fields directly; build() carries them to a real OkHttpClient.Builder.
package p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class d0 {

    private d0() {
    }

    public static class a {
        /** interceptors */
        public final List<Interceptor> c = new ArrayList<>();
        /** retryOnConnectionFailure */
        public boolean f = true;
        /** followRedirects */
        public boolean h_2 = true;
        /** followSslRedirects */
        public boolean i = true;
        /** cache */
        public Cache k;
        /** dns */
        public Dns l = Dns.SYSTEM;
        /** connectTimeout and readTimeout, in milliseconds */
        public int y = 10_000;
        public int z = 10_000;
        /** routeDatabase: only cleared by the code */
        public Object D;

        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(f)
                    .followRedirects(h_2)
                    .followSslRedirects(i)
                    .cache(k)
                    .dns(l)
                    .connectTimeout(y, TimeUnit.MILLISECONDS)
                    .readTimeout(z, TimeUnit.MILLISECONDS);
            builder.interceptors().addAll(c);
            return builder.build();
        }
    }
}
