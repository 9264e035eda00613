// Stands for com.bumptech.glide.manager.Lifecycle (R8 name c.g.a.o.h).
package c.g.a.o;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public interface h extends Lifecycle {
    static h of(Lifecycle lifecycle) {
        return new h() {
            @Override
            public void addListener(LifecycleListener listener) {
                lifecycle.addListener(listener);
            }

            @Override
            public void removeListener(LifecycleListener listener) {
                lifecycle.removeListener(listener);
            }
        };
    }
}
