/*
 * Checks whether the CRM server can be reached by opening a plain TCP connection to its host and
 * port, waiting at most 3000 ms and sending no HTTP request. Any IOException counts as
 * unreachable.
 */
package app.http.connect;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

// whether the CRM server of the setting peasx.crm can be reached
public class HttpCheck {

    public boolean hasInternet() {
        URI server = URI.create(HttpPost.crmServer());
        // getPort returns -1 when the url names no port, so the scheme's default port is used
        // instead: 443 for https and 80 for any other scheme.
        int port = server.getPort() != -1 ? server.getPort() : "https".equals(server.getScheme()) ? 443 : 80;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server.getHost(), port), 3000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
