// Stands in for the app's servers (every host in the *BaseApi classes, BuildConfig and the absolute
// @POST urls): a loopback HTTP proxy plus a CONNECT/TLS tunnel proxy that answer in the test JVM.
package com.renmedor.standin;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * Two MockWebServers on ephemeral loopback ports: one is the plain HTTP proxy, the other the HTTPS
 * proxy that opens a CONNECT tunnel and then speaks TLS with the key of the PKCS12 file that
 * -Djavax.net.ssl.trustStore names (made by keytool at build time, see pom.xml), so the app's
 * client trusts it with no code change. While it runs http(s).proxyHost/Port point at it, so
 * every host, port and IP literal in the app's urls arrives here; {@link #close} puts the old
 * values back. Every request (CONNECTs aside) goes to {@link #seen}, then to the routes.
 */
public final class StandIn implements AutoCloseable {
    private static final String[] PROXY_PROPS = {
        "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
    /** MockWebServer logs every request at INFO; kept at WARNING so a missing handler's line shows. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(Level.WARNING);
    }

    /** Every request the stand-in answered, in arrival order. */
    public final BlockingQueue<Req> seen = new LinkedBlockingQueue<>();
    private final List<MockWebServer> servers = new ArrayList<>();
    private final Map<String, String> savedProps = new HashMap<>();
    private final Function<Req, MockResponse> routes;

    private StandIn(Function<Req, MockResponse> routes) {
        this.routes = routes;
    }

    public static StandIn startAsProxy(Function<Req, MockResponse> routes) throws Exception {
        StandIn s = new StandIn(routes);
        int http = s.listen(null, false);
        int https = s.listen(serverTls(), true);
        for (String p : PROXY_PROPS) s.savedProps.put(p, System.getProperty(p));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https));
        return s;
    }

    /** Server side of TLS: the key pair keytool put in the trust store file. */
    private static SSLSocketFactory serverTls() throws Exception {
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx.getSocketFactory();
    }

    private int listen(SSLSocketFactory tls, boolean tunnel) throws Exception {
        MockWebServer m = new MockWebServer();
        m.setProtocols(List.of(Protocol.HTTP_1_1));
        if (tls != null) m.useHttps(tls, tunnel);
        m.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                if ("CONNECT".equals(r.getMethod())) return new MockResponse(); // 200: tunnel open
                Req req = new Req(r);
                seen.add(req);
                return routes.apply(req);
            }

            // In tunnel mode MockWebServer answers requests until one is dispatched while peek()
            // says UPGRADE_TO_SSL_AT_END, then switches the socket to TLS.
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(
                        tunnel ? SocketPolicy.UPGRADE_TO_SSL_AT_END : SocketPolicy.KEEP_OPEN);
            }
        });
        m.start(InetAddress.getByName("127.0.0.1"), 0);
        servers.add(m);
        return m.getPort();
    }

    @Override
    public void close() throws Exception {
        savedProps.forEach((k, v) -> {        // back to the earlier values (or none)
            if (v == null) System.clearProperty(k); else System.setProperty(k, v);
        });
        for (MockWebServer m : servers) m.shutdown();
    }
}
