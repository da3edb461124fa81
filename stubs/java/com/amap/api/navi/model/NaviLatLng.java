// Stand-in for the AMap navigation SDK 5.x (com.amap.api.navi), not served by the registry in a
// matching version: only the members this app calls.
package com.amap.api.navi.model;

/** A point of a route, in degrees. */
public class NaviLatLng {

    private double latitude;
    private double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
