package k.m.b;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the minified name of androidx.fragment.app.FragmentActivity; hands on to it.
 * It sits between AppCompatActivity and k.b.c.g (the minified AppCompatActivity) so that the
 * app's activities, which all extend k.b.c.g, are of this type as the code expects.
 */
public class d extends AppCompatActivity {
    /** getSupportFragmentManager(). */
    public q_2 s() {
        return q_2.of(getSupportFragmentManager());
    }
}
