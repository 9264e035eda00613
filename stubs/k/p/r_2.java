package k.p;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the minified name of androidx.lifecycle.OnLifecycleEvent. Observers registered
 * through k.p.s_2 have their methods so marked called on the matching real event.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface r_2 {
    g.a value();
}
