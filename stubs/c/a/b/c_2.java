// Part of the Fetch replacement: DownloadBlock (R8 name c.a.b.c_2); the replacement downloads in
// one block and reports none.
package c.a.b;

public class c_2 {
}
