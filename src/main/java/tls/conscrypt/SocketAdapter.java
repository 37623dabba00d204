/*
 * Contract for TLS helpers that report support, match an SSLSocket, read its selected protocol and
 * set its protocols.
 */
package tls.conscrypt;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);

    void setProtocols(SSLSocket socket, String value, List protocols) throws IOException, NoSuchMethodException;
}
