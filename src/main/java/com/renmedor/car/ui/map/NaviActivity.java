/*
 * Shows a one-line summary of the route held by the shared AMapNavi navigator and keeps it
 * current: the text is set once when the view is built and again each time the navigator reports a
 * route calculated or failed. The activity registers itself as a navigator listener during data
 * setup and removes itself on destroy; all other navigation callbacks are left empty.
 */
package com.renmedor.car.ui.map;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.car.R;

/**
 * 系统导航：显示导航器为调用方规划的路线（全程长度与时间）；规划不出路线时显示失败。
 * 起终点由打开本页的界面交给导航器（calculateDriveRoute），本页不再传点。
 */
public class NaviActivity extends BaseActivity implements AMapNaviListener {

    private AMapNavi mAMapNavi;
    private TextView mState;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.car_activity_navi;
    }

    @Override
    protected void onInitData() {
        // getInstance returns one navigator shared across the app, so the route read here is
        // whatever was last calculated on it.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("导航");
        mState = findViewById(R.id.car_navi_state);
        // Reads the current path at once, so a route that is already calculated shows without
        // waiting for a callback; mAMapNavi must already be set, so onInitData has to have run
        // first.
        showPath(mAMapNavi.getNaviPath());
    }

    private void showPath(AMapNaviPath path) {
        if (path == null) {
            mState.setText("无法规划路线");
        } else {
            // Length is printed as metres and the time is divided by 60 in integer arithmetic, so
            // 1250 seconds shows as 20 minutes and the remainder is dropped.
            mState.setText("全程" + path.getAllLength() + "米，约" + path.getAllTime() / 60 + "分钟");
        }
    }

    @Override
    public void onCalculateRouteSuccess() {
        // The callback carries no data, so the path is read again from the navigator.
        showPath(mAMapNavi.getNaviPath());
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // errorInfo is not shown; every failure code gives the same text.
        mState.setText("无法规划路线");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The navigator is shared and outlives this screen, so without this it would keep a
        // reference to the finished activity and go on calling it.
        mAMapNavi.removeAMapNaviListener(this);
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }
}
