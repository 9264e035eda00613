// Part of the AHBottomNavigation replacement: AHNotification (R8 name c.f.a.o.a), a badge's text
// (a), text colour (b) and background colour (c).
package c.f.a.o;

public class a {
    public String a;
    public int b;
    public int c;
}
