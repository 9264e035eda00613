/*
 * OkHttp Dns that resolves a host name to a single address. When the system property backend.dns
 * is "system", it uses InetAddress. Otherwise it uses dnsjava, after once replacing dnsjava's
 * global default resolver with an ExtendedResolver over three fixed public servers. Lookup
 * failures surface as UnknownHostException, thrown unchecked.
 */
package app.main.support;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

import org.xbill.DNS.Address;
import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Resolver;
import org.xbill.DNS.SimpleResolver;

public class PublicDnsResolver implements Dns {

    /**
     * Set before the resolvers are built, so setup runs at most once per instance. The resolver it
     * installs is static and serves every dnsjava Lookup in the process.
     */
    public boolean configured;

    @Override
    public List<InetAddress> lookup(String hostname) {
        // The system property backend.dns=system resolves through the system (hosts file, loopback)
        if ("system".equals(System.getProperty("backend.dns"))) {
            // The property is read on every call, so changing it switches later lookups between
            // the two paths.
            try {
                return Collections.singletonList(InetAddress.getByName(hostname));
            } catch (UnknownHostException e) {
                throw sneakyThrow(e);
            }
        }
        if (!configured) {
            configured = true;
            try {
                // Use public DNS resolvers for lookups
                SimpleResolver google = new SimpleResolver("8.8.8.8");
                SimpleResolver googleSecondary = new SimpleResolver("8.8.4.4");
                SimpleResolver amazon = new SimpleResolver("205.251.198.30");
                Lookup.setDefaultResolver(new ExtendedResolver(new Resolver[] {
                        google,
                        googleSecondary,
                        amazon
                }));
            } catch (UnknownHostException e) {
                // Just editing configuration, so won't ever be thrown
            }
        }

        try {
            // Address.getByName yields one address, so the list has one element even when the host
            // has several.
            return Collections.singletonList(Address.getByName(hostname));
        } catch (UnknownHostException e) {
            e.printStackTrace();
            throw sneakyThrow(e);
        }
    }

    // rethrows the checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast makes the checked exception pass as unchecked. The method always
        // throws, and its return type lets callers write "throw sneakyThrow(e)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
