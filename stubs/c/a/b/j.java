// Part of the Fetch replacement: FileServerDownloader (R8 name c.a.b.j); the replacement has no
// file-server downloads.
package c.a.b;

public interface j {
}
