package k.p;

import android.content.Context;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the minified name of androidx.lifecycle.ProcessLifecycleOwner: i is the instance
 * (sInstance), i.f its registry (mRegistry), f.a(observer) addObserver. Hands on to the real
 * ProcessLifecycleOwner; the observer's methods marked with @OnLifecycleEvent are called on their
 * event.
 * The library starts ProcessLifecycleOwner from a provider in its own manifest, which this build
 * does not merge; when it has not been started, an application that adds itself starts it.
 */
public class s_2 {
    public static final s_2 i = new s_2();

    public final Registry f = new Registry();

    /** The LifecycleRegistry: a = addObserver. */
    public static final class Registry {
        public void a(LifecycleObserver observer) {
            Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED && observer instanceof Context) {
                Context context = ((Context) observer).getApplicationContext();
                ProviderInfo info = new ProviderInfo();
                info.authority = context.getPackageName() + ".lifecycle-process";
                new ProcessLifecycleOwnerInitializer().attachInfo(context, info);
            }
            ProcessLifecycleOwner.get().getLifecycle().addObserver(adapter(observer));
        }
    }

    static LifecycleObserver adapter(final Object observer) {
        return (LifecycleEventObserver) (source, event) -> {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                if (on != null && (on.value().name().equals(event.name()) || on.value() == Lifecycle.Event.ON_ANY)) {
                    try {
                        method.invoke(observer);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        };
    }
}
