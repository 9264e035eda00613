// Stands for com.bumptech.glide.Priority (R8 name c.g.a.g): handed on by name.
package c.g.a;

public enum g {
    IMMEDIATE, HIGH, NORMAL, LOW
}
