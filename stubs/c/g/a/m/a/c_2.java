// Stands for com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader (R8 name c.g.a.m.a.c_2) and
// its Factory (c.g.a.m.a.c_2.a).
package c.g.a.m.a;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

public final class c_2 {
    public static class a extends OkHttpUrlLoader.Factory {
        public a(okhttp3.Call.Factory client) {
            super(client);
        }
    }
}
