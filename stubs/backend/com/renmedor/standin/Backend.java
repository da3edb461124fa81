// Stands in for the app's servers: the entry that tests and the StartApp launcher use to run the
// backend stand-in with every module's handlers.
package com.renmedor.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 * try (Backend backend = Backend.start()) {      // proxy properties set, seed loaded
 *     ... drive the app ...
 *     Req login = backend.await("v2.1/login/passLogin");   // path suffix or py service name
 *     assertEquals("13800138000", login.form("account"));
 *     String code = backend.lastCode("13800138000");      // the SMS the user would read
 * }                                               // proxy properties restored
 * </pre>
 * {@link #routes} takes extra or replacing handlers ({@code on(host, path, handler)},
 * {@code on(url, handler)}, {@code onPy(host, service, handler)}); {@link #data} is the seed plus
 * what the app wrote in this run. Each module's backend registers its handlers in {@link #start}.
 */
public final class Backend implements AutoCloseable {
    public final Data data;
    public final Routes routes;
    public final StandIn standIn;
    public final AppBackend app;
    public final CarBackend car;
    public final MallBackend mall;
    public final MeBackend me;
    public final MallOrderBackend mallOrder;
    public final MallCarBackend mallCar;
    public final FindBackend find;
    public final FunBackend fun;

    private Backend(Data data) throws Exception {
        this.data = data;
        this.routes = new Routes(data);
        this.app = new AppBackend(data);
        app.register(routes);
        this.car = new CarBackend(data);
        car.register(routes);
        this.mall = new MallBackend(data);
        mall.register(routes);
        this.me = new MeBackend(data);
        me.register(routes);
        this.mallOrder = new MallOrderBackend(data);
        mallOrder.register(routes);
        this.mallCar = new MallCarBackend(data);
        mallCar.register(routes);
        this.find = new FindBackend(data);
        find.register(routes);
        this.fun = new FunBackend(data);
        fun.register(routes);
        // each module's backend registers its handlers here
        this.standIn = StandIn.startAsProxy(routes);
    }

    /** Loads the seed, registers every module's handlers and starts the proxy stand-in. */
    public static Backend start() throws Exception {
        return new Backend(Data.load());
    }

    /** The last SMS code sent to this phone and not yet used; null if none. */
    public String lastCode(String phone) {
        return data.lastCode(phone);
    }

    /**
     * Takes requests in arrival order, dropping others, until one whose path ends with key or
     * whose py service is key (waits up to 10 s).
     */
    public Req await(String key) throws InterruptedException {
        List<Req> skipped = new ArrayList<>();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            Req r = standIn.seen.poll(Math.max(0, deadline - System.nanoTime()), TimeUnit.NANOSECONDS);
            if (r == null) throw new AssertionError("stand-in saw no " + key + " request; saw " + skipped);
            if (r.is(key)) return r;
            skipped.add(r);
        }
    }

    @Override
    public void close() throws Exception {
        standIn.close();
    }
}
