/*
 * Offers no proxy for any non-null URI. select builds its answer from Proxy.NO_PROXY, which
 * java.net defines as a direct connection. connectFailed ignores reported failures, so the
 * selector has no state and one shared INSTANCE is enough.
 */
package app.net;

import C5.o_2;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override // java.net.ProxySelector
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override // java.net.ProxySelector
    public final List select(URI uri) {
        if (uri != null) {
            return o_2.g(Proxy.NO_PROXY);
        }
        // A null URI is rejected with IllegalArgumentException, the exception the ProxySelector
        // contract specifies for that case.
        throw new IllegalArgumentException("uri must not be null");
    }
}
