// Stands for com.bumptech.glide.module.AppGlideModule (R8 name c.g.a.p.a): b is
// registerComponents, handed the Glide in its c.g.a.c_2 form.
package c.g.a.p;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import c.g.a.c_2;

public abstract class a extends AppGlideModule {
    public void b(Context context, c_2 glide, Registry registry) {
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        b(context, c_2.of(glide), registry);
    }
}
