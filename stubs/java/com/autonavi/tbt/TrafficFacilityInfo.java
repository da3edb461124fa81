// Stand-in for the AMap navigation SDK 5.x (com.autonavi.tbt), not served by the registry in a
// matching version: only the members this app calls.
package com.autonavi.tbt;

/** Passed to AMapNaviListener; the app reads none of its members. */
public class TrafficFacilityInfo {
}
