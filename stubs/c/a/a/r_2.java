// Part of the Fetch replacement: Request (R8 name c.a.a.r_2), a URL and the file to save it to;
// d(..) sets its priority, b(..) its enqueue action.
package c.a.a;

public class r_2 {
    public final String url;
    public final String file;
    public p_2 priority = p_2.NORMAL;
    public d enqueueAction = d.UPDATE_ACCORDINGLY;

    public r_2(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public void b(d enqueueAction) {
        this.enqueueAction = enqueueAction;
    }

    public void d(p_2 priority) {
        this.priority = priority;
    }
}
