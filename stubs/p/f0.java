// Stands for okhttp3.Request (p.f0) where the code reads the request's fields and builds one
// from them; okHttp() makes the real request again.
package p;

import java.util.Map;

public final class f0 {
    /** url, method, headers, body, tags */
    public final p.y b;
    public final String c_4;
    public final p.x d_4;
    public final p.i0 e_3;
    public final Map<Class<?>, Object> f_3;

    public f0(p.y url, String method, p.x headers, p.i0 body, Map<Class<?>, Object> tags) {
        b = url;
        c_4 = method;
        d_4 = headers;
        e_3 = body;
        f_3 = tags;
    }

    public f0(okhttp3.Request request) {
        this(new p.y(request.url()), request.method(), new p.x(request.headers()),
                request.body() == null ? null : new p.i0(request.body()), tagsOf(request));
    }

    /**
     * Keeps only the tag stored under Object.class, which is what request.tag() returns; the real
     * request's tags of other classes are dropped.
     */
    private static Map<Class<?>, Object> tagsOf(okhttp3.Request request) {
        Map<Class<?>, Object> tags = new java.util.LinkedHashMap<>();
        Object tag = request.tag();
        if (tag != null) {
            tags.put(Object.class, tag);
        }
        return tags;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public okhttp3.Request okHttp() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(b.url)
                .headers(d_4.headers)
                .method(c_4, e_3 == null ? null : e_3.body);
        for (Map.Entry<Class<?>, Object> tag : f_3.entrySet()) {
            builder.tag((Class) tag.getKey(), tag.getValue());
        }
        return builder.build();
    }
}
