/*
 * Holds one map point for marker clustering: a coordinate and title fixed at construction, plus a
 * payload object that callers attach later through setObject and read back through getObject.
 */
package com.renmedor.car.util.map.clustermarker.item;

import com.amap.api.maps.model.LatLng;
import com.renmedor.car.util.map.clustermarker.ClusterItem;

/**
 * 每个Marker点，包含Marker点坐标以及标题
 */
public class RegionItem implements ClusterItem {

	private LatLng mLatLng;
	private String mTitle;
	private Object object;
	public RegionItem(LatLng latLng, String title) {
		mLatLng = latLng;
		this.mTitle=title;
	}

	@Override
	public LatLng getPosition() {
		return mLatLng;
	}
	@Override
	public Object getObject() {
		return object;
	}

	public String getTitle() {
		return mTitle;
	}
	public void setObject(Object object) {
		this.object = object;
	}



}
