// Part of the Fetch replacement: Downloader (R8 name c.a.b.e), what fetches the bytes.
package c.a.b;

public interface e<T, R> {
}
