// Part of the Fetch replacement: OkHttpDownloader (R8 name c.a.c.a), downloads through the given
// OkHttp client.
package c.a.c;

import okhttp3.OkHttpClient;

public class a implements c.a.b.e<okhttp3.Request, okhttp3.Response> {
    public final OkHttpClient client;

    public a(OkHttpClient client) {
        this.client = client;
    }
}
