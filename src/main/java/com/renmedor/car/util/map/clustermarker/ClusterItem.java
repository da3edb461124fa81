/*
 * Clustering reads only getPosition; getObject is for the caller's own use.
 */
package com.renmedor.car.util.map.clustermarker;

import com.amap.api.maps.model.LatLng;

/**
 * 地图上可聚合的一个点：坐标与它携带的数据（如站点）。
 */
public interface ClusterItem {
    LatLng getPosition();

    Object getObject();
}
