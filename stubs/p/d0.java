// Stand-in for the minified name of okhttp3.OkHttpClient; it is a real OkHttpClient.
package p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class d0 extends OkHttpClient {

    public d0(OkHttpClient.Builder builder) {
        super(builder);
    }

    /** Stand-in for okhttp3.OkHttpClient.Builder: the app writes its fields, build() hands them on. */
    public static class a {
        public final List<okhttp3.Interceptor> c = new ArrayList<>();

        public d0 build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (okhttp3.Interceptor interceptor : c) {
                builder.addInterceptor(interceptor);
            }
            return new d0(builder);
        }
    }
}
