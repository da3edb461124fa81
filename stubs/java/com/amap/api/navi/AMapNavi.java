// Stand-in for the AMap navigation SDK 5.x (com.amap.api.navi), not served by the registry in a
// matching version: only the members this app calls.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Route planning. There is no route engine here: calculateDriveRoute answers every listener with
 * onCalculateRouteFailure (on the main looper, as the real planner answers later), and there is no
 * path to give; only a test's own {@link #planNextRoute} makes the next calculation succeed with
 * the route it gives.
 */
public class AMapNavi {

    /** The failure code given to onCalculateRouteFailure. */
    private static final int ERROR_NO_ROUTE = 2;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapCarInfo carInfo;
    private static AMapNaviPath nextPath;
    private AMapNaviPath path;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * The strategy code for the given wishes: a bit each for avoiding congestion (1), avoiding
     * highways (2), avoiding tolls (4), preferring highways (8) and several routes (16).
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public void setCarInfo(AMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Starts planning (true); the answer comes on the main looper: onCalculateRouteFailure, or
     * onCalculateRouteSuccess with the route a test planned.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final AMapNaviPath planned;
        synchronized (AMapNavi.class) {
            planned = nextPath;
            nextPath = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                path = planned;
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    if (planned == null) {
                        listener.onCalculateRouteFailure(ERROR_NO_ROUTE);
                    } else {
                        listener.onCalculateRouteSuccess();
                    }
                }
            }
        });
        return true;
    }

    /** Stand-in only, for tests: the next calculation succeeds with a route of this length and time. */
    public static synchronized void planNextRoute(int lengthMetres, int timeSeconds) {
        nextPath = new AMapNaviPath(lengthMetres, timeSeconds);
    }

    /** The route of the last successful calculation; null when there is none. */
    public AMapNaviPath getNaviPath() {
        return path;
    }

    /** The planned routes by id: none. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return new HashMap<>();
    }

    /** Drops the listeners and the route; the next getInstance makes a new navigator. */
    public void destroy() {
        listeners.clear();
        path = null;
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }
}
