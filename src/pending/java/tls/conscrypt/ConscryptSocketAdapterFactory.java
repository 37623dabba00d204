/*
 * Accepts SSL sockets whose class name starts with the com.google.android.gms.org.conscrypt.
 * prefix. For such a socket it builds an adapter from the nearest class in its hierarchy, starting
 * with the socket's own class, whose simple name is OpenSSLSocketImpl.
 */
package tls.conscrypt;

import app.base.StringChecks;

import javax.net.ssl.SSLSocket;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override // tls.conscrypt.SocketAdapterFactory
    public final boolean matchesSocket(SSLSocket socket) {
        return StringChecks.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override // tls.conscrypt.SocketAdapterFactory
    public final SocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class<?> superclass;
        Class<?> cls = socket.getClass();
        // Walk up the class hierarchy until the Conscrypt socket implementation is found.
        do {
            superclass = cls;
            // Matching uses the simple name only, so a class named OpenSSLSocketImpl in any
            // package qualifies.
            if (superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new ConscryptSocketAdapter(superclass);
            }
            cls = superclass.getSuperclass();
        } while (cls != null);
        // If the walk reaches the top of the hierarchy without a match, an AssertionError is
        // thrown; as an Error, it passes through handlers that catch only Exception.
        StringBuilder sb = new StringBuilder("No OpenSSLSocketImpl superclass of socket of type ");
        sb.append(socket.getClass());
        throw new AssertionError(sb.toString());
    }
}
