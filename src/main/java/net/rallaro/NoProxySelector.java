/*
 * A shared proxy selector that sends every connection direct. For any non-null URI, select returns
 * a single NO_PROXY entry, and reported connection failures are ignored.
 */
package net.rallaro;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector instance = new NoProxySelector();

    @Override // java.net.ProxySelector
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException exception) {
    }

    @Override // java.net.ProxySelector
    public final List select(URI uri) {
        // A null URI is rejected with IllegalArgumentException rather than answered with an empty
        // list.
        if (uri != null) {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        throw new IllegalArgumentException("uri must not be null");
    }
}
