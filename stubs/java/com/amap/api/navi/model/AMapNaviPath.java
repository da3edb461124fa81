// Stand-in for the AMap navigation SDK 5.x (com.amap.api.navi), not served by the registry in a
// matching version: only the members this app calls.
package com.amap.api.navi.model;

/** A planned route: its length and time (only a test plans one, see AMapNavi.planNextRoute). */
public class AMapNaviPath {
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(int allLength, int allTime) {
        this.allLength = allLength;
        this.allTime = allTime;
    }

    /** Length in metres. */
    public int getAllLength() {
        return allLength;
    }

    /** Time in seconds. */
    public int getAllTime() {
        return allTime;
    }
}
