// Stands for com.bumptech.glide.Glide (R8 name c.g.a.c_2): c(context) is its request manager
// retriever, e/f/g are with(Context/View/FragmentActivity), d its registry. The request managers
// are the app's own (made by com.bumptech.glide.GeneratedAppGlideModuleImpl), so they are i's.
package c.g.a;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;

public final class c_2 {
    private static c_2 current;

    public final Glide glide;
    /** registry */
    public final Registrations d;

    private c_2(Glide glide) {
        this.glide = glide;
        d = new Registrations(glide.getRegistry());
    }

    public static synchronized c_2 of(Glide glide) {
        if (current == null || current.glide != glide) {
            current = new c_2(glide);
        }
        return current;
    }

    /** getRetriever(context) */
    public static Retriever c(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    public static i e(Context context) {
        return (i) Glide.with(context);
    }

    public static i f(View view) {
        return (i) Glide.with(view);
    }

    public static i g(FragmentActivity activity) {
        return (i) Glide.with(activity);
    }

    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        @SuppressWarnings("deprecation")
        public i f(android.app.Fragment fragment) {
            return (i) retriever.get(fragment);
        }

        public i h(androidx.fragment.app.Fragment fragment) {
            return (i) retriever.get(fragment);
        }
    }

    /** The registry; a registration for c.g.a.n.u.g is one for GlideUrl. */
    public static final class Registrations {
        private final Registry registry;

        Registrations(Registry registry) {
            this.registry = registry;
        }

        /** replace(model, data, factory) */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void i(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory<?, ?> factory) {
            Class model = modelClass == c.g.a.n.u.g.class ? GlideUrl.class : modelClass;
            registry.replace(model, dataClass, (ModelLoaderFactory) factory);
        }
    }
}
