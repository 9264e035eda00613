// Part of the Fetch replacement: NetworkType (R8 name c.a.a.o_2).
package c.a.a;

public enum o_2 {
    GLOBAL_OFF, ALL, WIFI_ONLY, UNMETERED
}
