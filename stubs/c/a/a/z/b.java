// Part of the Fetch replacement: FetchDefaults (R8 name c.a.a.z.b): h the default downloader,
// b the global network type, i the file server downloader, f the priority sort.
package c.a.a.z;

import c.a.a.o_2;
import c.a.a.q_2;
import c.a.b.e;
import c.a.b.j;

public final class b {
    public static final e<?, ?> h = new c.a.c.a(new okhttp3.OkHttpClient());
    public static final o_2 b = o_2.ALL;
    public static final j i = new j() {
    };
    public static final q_2 f = q_2.ASC;
}
