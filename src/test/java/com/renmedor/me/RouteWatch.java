package com.renmedor.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Routes of other modules (find's user page, mall's orders and e-car details) are built on other
 * branches: a navigation to one of them either starts its screen (its route table is there) or
 * ARouter reports the path as lost. Either way the route asked for is seen here.
 */
final class RouteWatch implements AutoCloseable {
    private final List<String> lost = new ArrayList<>();

    RouteWatch() {
        ARouter.setLogger(new DefaultLogger("ARouter::") {
            @Override
            public void warning(String tag, String message) {
                lost.add(message);
            }
        });
    }

    /**
     * Asserts that path was asked for: the screen started is className, or ARouter lost the path
     * because its module is not in this build. Returns the started intent, or null when lost.
     */
    Intent assertAsked(String path, String className) {
        for (String w : lost) {
            if (w.contains("[" + path + "]")) {
                lost.remove(w);
                return null;
            }
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen started and no lost route for " + path + "; lost: " + lost, started != null);
        assertEquals(className, started.getComponent().getClassName());
        return started;
    }

    @Override
    public void close() {
        ARouter.setLogger(new DefaultLogger("ARouter::"));
    }
}
