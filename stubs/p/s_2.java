// Stands for okhttp3.Dns (R8 name p.s_2): a(hostname) is lookup(hostname).
package p;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface s_2 extends okhttp3.Dns {
    List<InetAddress> a(String hostname) throws UnknownHostException;

    @Override
    default List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return a(hostname);
    }
}
