// Part of the Fetch replacement: Priority (R8 name c.a.a.p_2).
package c.a.a;

public enum p_2 {
    LOW, NORMAL, HIGH
}
