/*
 * Rebuilds each outgoing request with a Timezone header set to the device's default time zone ID,
 * such as "Europe/Berlin". It keeps the request's URL, method, body, other headers and tags,
 * passes the copy down the chain and returns the response that comes back. The ID is read per
 * request, so a zone change on the device applies to the next call.
 */
package app.game.listeners;

import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Response;

public class TimezoneHeaderInterceptor implements p.z {

    public TimezoneHeaderInterceptor(NuggetGameApplication application) {
    }

    @Override // p.z
    public Response a(p.z.a chain) throws IOException {
        p.o0.h.g realChain = (p.o0.h.g) chain;
        p.f0 originalRequest = realChain.f;

        if (originalRequest != null) {
            new LinkedHashMap<>();
            p.y url = originalRequest.b;
            String method = originalRequest.c_4;
            p.i0 body = originalRequest.e_3;
            // Tags are copied only when present, and the copy is later wrapped as an unmodifiable
            // map for the new request.
            Map map = originalRequest.f_3.isEmpty() ? new LinkedHashMap() : o.h.e.r(originalRequest.f_3);
            p.x.a headersBuilder = originalRequest.d_4.c();
            String value = TimeZone.getDefault().getID();
            if (value == null) {
                o.k.b.d.e("value");
                throw null;
            }
            headersBuilder.g("Timezone", value);
            if (url != null) {
                p.x headers = headersBuilder.d();
                byte[] emptyBytes = p.o0.c_2.a_4;
                Map tags;
                if (map.isEmpty()) {
                    tags = o.h.i.a;
                } else {
                    tags = Collections.unmodifiableMap(new LinkedHashMap<>(map));
                }
                return realChain.b(new p.f0(url, method, headers, body, tags));
            }
            throw new IllegalStateException("url == null".toString());
        }

        o.k.b.d.e("request");
        throw null;
    }
}
