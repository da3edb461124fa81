// Stand-in for the AMap navigation SDK 5.x (com.amap.api.navi), not served by the registry in a
// matching version: only the members this app calls.
package com.amap.api.navi.model;

/** Passed to AMapNaviListener; the app reads none of its members. */
public class AimLessModeStat {
}
