// Stands for com.mikepenz.materialdrawer.Drawer (R8 name c.k.c.a): a is its builder.
package c.k.c;

public class a {
    public final h a;

    public a(h builder) {
        a = builder;
    }
}
