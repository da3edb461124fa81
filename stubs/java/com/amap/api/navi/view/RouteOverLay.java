// Stand-in for the AMap navigation SDK 5.x (com.amap.api.navi), not served by the registry in a
// matching version: only the members this app calls.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;

/**
 * The line of a planned route on a map. No route is ever planned here, so it has nothing to draw.
 */
public class RouteOverLay {

    public RouteOverLay(AMap aMap, AMapNaviPath path, Context context) {
    }

    public void addToMap() {
    }

    public void removeFromMap() {
    }

    public void setTrafficLine(boolean enabled) {
    }
}
