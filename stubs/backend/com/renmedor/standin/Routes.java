// Stands in for the app's servers: the backend stand-in's dispatcher, which answers by host and
// path (or by py-gateway service) from the handlers each module's backend registers.
package com.renmedor.standin;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Handlers by host and path ({@link #on}) and, for the py gateways (one url whose POST field
 * {@code data} holds {"module","service","session","parameters"}), by host and service
 * ({@link #onPy}). Hosts are compared without port and scheme; a path segment written {name}
 * matches any one segment and is read back with {@link Req#pathParam}. A later registration of
 * the same route wins, so a test can replace a module's handler. A request with no handler gets
 * HTTP 404 and a line on System.err; a handler that throws gets HTTP 500 and its stack trace.
 * Requests are handled one at a time, holding the lock given (the shared {@link Data}).
 */
public final class Routes implements Function<Req, MockResponse> {
    private static final class Route {
        final String host;
        final String[] segments;
        final Handler handler;

        Route(String host, String path, Handler handler) {
            this.host = host;
            this.segments = path.split("/", -1);
            this.handler = handler;
        }

        boolean matches(Req r) {
            if (!host.equals(r.host)) return false;
            String[] got = r.path.split("/", -1);
            if (got.length != segments.length) return false;
            for (int i = 0; i < got.length; i++) {
                if (!isParam(segments[i]) && !segments[i].equals(got[i])) return false;
            }
            return true;
        }

        void fillParams(Req r) {
            String[] got = r.path.split("/", -1);
            for (int i = 0; i < got.length; i++) {
                if (isParam(segments[i])) {
                    r.pathParams.put(segments[i].substring(1, segments[i].length() - 1), got[i]);
                }
            }
        }

        private static boolean isParam(String segment) {
            return segment.length() > 2 && segment.startsWith("{") && segment.endsWith("}");
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Map<String, Handler> pyRoutes = new ConcurrentHashMap<>();
    private final Object lock;

    public Routes(Object lock) {
        this.lock = lock;
    }

    /** Handler for every method on host (no scheme, no port) and path ("/api/v2.1/login/passLogin"). */
    public Routes on(String host, String path, Handler handler) {
        routes.add(0, new Route(hostOf(host), path.startsWith("/") ? path : "/" + path, handler));
        return this;
    }

    /** Handler for a full url, e.g. BuildConfig.APP_HTTP_URL + "v2.1/login/passLogin". */
    public Routes on(String url, Handler handler) {
        HttpUrl u = HttpUrl.parse(url.replace("{", "%7B").replace("}", "%7D"));
        if (u == null) throw new IllegalArgumentException("not a url: " + url);
        return on(u.host(), u.encodedPath().replace("%7B", "{").replace("%7D", "}"), handler);
    }

    /** Handler for one service of the py gateway on host (a bare host or the gateway's url). */
    public Routes onPy(String host, String service, Handler handler) {
        pyRoutes.put(hostOf(host) + " " + service, handler);
        return this;
    }

    private static String hostOf(String hostOrUrl) {
        if (hostOrUrl.contains("://")) {
            HttpUrl u = HttpUrl.parse(hostOrUrl);
            if (u == null) throw new IllegalArgumentException("not a url: " + hostOrUrl);
            return u.host();
        }
        String h = hostOrUrl.toLowerCase();
        int colon = h.lastIndexOf(':');
        return colon > 0 ? h.substring(0, colon) : h;
    }

    @Override
    public MockResponse apply(Req r) {
        Handler h = find(r);
        if (h == null) {
            System.err.println("stand-in: no handler, answered 404: " + r);
            return Reply.status(404, "no stand-in handler");
        }
        synchronized (lock) {
            try {
                return h.handle(r);
            } catch (Exception | AssertionError e) {
                System.err.println("stand-in: handler failed, answered 500: " + r);
                e.printStackTrace();
                return Reply.status(500, String.valueOf(e));
            }
        }
    }

    private Handler find(Req r) {
        String service = r.pyService();
        if (service != null) {
            Handler h = pyRoutes.get(r.host + " " + service);
            if (h != null) return h;
        }
        for (Route route : routes) {
            if (route.matches(r)) {
                route.fillParams(r);
                return route.handler;
            }
        }
        return null;
    }
}
