// Stand-in for the AMap navigation SDK 5.x (com.amap.api.navi), not served by the registry in a
// matching version: only the members this app calls.
package com.amap.api.navi.model;

/** A planned route. None is planned here (AMapNavi gives no path), so there is nothing to measure. */
public class AMapNaviPath {

    /** Length in metres. */
    public int getAllLength() {
        return 0;
    }

    /** Time in seconds. */
    public int getAllTime() {
        return 0;
    }
}
