/*
 * Which overload runs depends on whether the tapped marker carries a cluster as its object.
 */
package com.renmedor.car.util.map.clustermarker;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 点击聚合点（含其中的点）或地图上的其他标记。
 */
public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);

    void onClick(Marker marker);
}
