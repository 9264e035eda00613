// Stands for okhttp3.HttpUrl (R8 name p.y): j is the URL text.
package p;

public final class y {
    public final okhttp3.HttpUrl url;
    public final String j;

    public y(okhttp3.HttpUrl url) {
        this.url = url;
        j = url.toString();
    }
}
