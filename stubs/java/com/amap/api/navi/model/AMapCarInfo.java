// Stand-in for the AMap navigation SDK 5.x (com.amap.api.navi), not served by the registry in a
// matching version: only the members this app calls.
package com.amap.api.navi.model;

/** The car a route is planned for. */
public class AMapCarInfo {

    private String carNumber;
    private boolean restriction;

    public AMapCarInfo() {
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /** Whether the route avoids roads closed to this plate number. */
    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }
}
