/*
 * Shows one target place, either a charging station or a searched POI handed over in the launching
 * Intent, on an AMap map, then loads nearby charging stations and groups them into clusters. Once
 * the map has loaded, onMapLoaded drops the target marker, zooms to it and queries stations; the
 * results feed a ClusterOverlay. Location fixes keep startLatlng and startList current. Tapping a
 * cluster item or marker fills endLatlng and endList, and onStartline asks the shared AMapNavi to
 * plan a driving route. The success callback draws the route and shows either the station popup or
 * a navigation chooser. Drawn routes live in routeOverlays and are removed whenever the popup or
 * dialog is dismissed or planning fails.
 */
package com.renmedor.car.ui.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NaviPara;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCarInfo;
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
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.PoiItem;
import com.galnovel.stat.Analysis;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.LogUtils;
import com.renmedor.baselib.utils.ScreenUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.car.R;
import com.renmedor.car.entity.equipment.NEquipmentEntity;
import com.renmedor.car.entity.equipment.SearchPoiEntity;
import com.renmedor.car.network.CarCallBack;
import com.renmedor.car.network.api.equipment.FiltrateStationApi;
import com.renmedor.car.util.map.clustermarker.ClusterClickListener;
import com.renmedor.car.util.map.clustermarker.ClusterItem;
import com.renmedor.car.util.map.clustermarker.ClusterOverlay;
import com.renmedor.car.util.map.clustermarker.item.RegionItem;
import com.renmedor.car.widget.popupwindow.EquipmentPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter path under which this screen is opened. As LocationSource it feeds fixes to the map's
 * location layer, as AMapNaviListener it receives route-planning results, and as
 * ClusterClickListener it handles taps on clusters and single markers.
 */
@Route(path = "/car/PoiMapActivity")
public class PoiMapActivity extends BaseActivity implements LocationSource, AMapLocationListener,
        AMap.OnMapLoadedListener, AMapNaviListener, ClusterClickListener {
    @BindView(2131492995)
    MapView mMapview;
    @BindView(2131492996)
    RelativeLayout mRootLayout;
    /**
     * Created lazily by show() and reused, so the chooser's item and dismiss listeners are
     * attached only once.
     */
    private AlertDialog.Builder builder;
    private AMap mAmap;
    /**
     * Handed in by the map through activate() and set to null by deactivate(); while it is null,
     * onLocationChanged ignores every fix.
     */
    private OnLocationChangedListener mLocationChangedListener;
    private AMapLocationClient mapLocationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    private MyLocationStyle myLocationStyle;
    /**
     * Target position read from the Intent in onInitData; onMapLoaded places the marker here and
     * centres the first station search on it.
     */
    private LatLng mLatlng;
    private String mTitle;
    private ClusterOverlay mClusterOverlay;//集群管理类
    private AMapNavi mAMapNavi;  //导航
    /**
     * Current device position. It is created on the first good fix and then updated in place, so
     * startList keeps holding the same object.
     */
    private NaviLatLng startLatlng;
    /**
     * Route destination. Each tap handler overwrites its coordinates in place before planning
     * starts.
     */
    private NaviLatLng endLatlng = new NaviLatLng(39.86910279, 116.45581841);
    /**
     * Start, waypoint and end lists passed to calculateDriveRoute. Start and end are rebuilt with
     * exactly one element each time; nothing here adds to wayList, so it stays empty.
     */
    private List<NaviLatLng> startList = new ArrayList<>();
    private List<NaviLatLng> wayList = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> endList = new ArrayList<>();
    private SearchPoiEntity entity;
    /**
     * Drawn routes keyed by route id: -1 for a single planned path, otherwise the ids reported by
     * multi-route planning.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    /**
     * String filter forwarded to the station query in onSearchEquipment.
     */
    private String type;
    private String carNumber = "";
    /**
     * Cluster item whose tap started the current planning, or null when a plain marker was tapped.
     * onCalculateRouteSuccess uses this to choose between the popup and the chooser dialog.
     */
    private ClusterItem clickmarker;
    /**
     * Cluster grouping radius in dp; onInitEquipment converts it to pixels when it builds the
     * overlay.
     */
    private int clusterRadius = 40;
    /**
     * Station items, rebuilt from scratch after every successful search.
     */
    private List<ClusterItem> chargingPiles = new ArrayList<>();//设备集群


    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.car_activity_poi_map;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap() is used; the later lifecycle
        // overrides forward to it as well.
        mMapview.onCreate(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        initTitle(mTitle);
        // The null check on mAmap means the map, the location layer and the navigation listener
        // are set up only once.
        if (mAmap == null && mMapview.getMap() != null) {
            mAmap = mMapview.getMap();
            mAmap.getUiSettings().setZoomControlsEnabled(false);//缩放按键
            mAmap.getUiSettings().setCompassEnabled(false);//指南针
            // Registering as LocationSource makes the map call activate() once the location layer
            // is enabled on the next line, and deactivate() when it is turned off.
            mAmap.setLocationSource(this);// 设置定位监听
            mAmap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            mAmap.setOnMapLoadedListener(this);
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(6);//连续定位，定位蓝点跟随设备移动
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.car_ic_arrow));
            // The location layer refreshes every 2000 ms.
            myLocationStyle.interval(2000);
            mAmap.setMyLocationStyle(myLocationStyle);
            //初始化导航
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
        }
    }

    @Override
    protected void onInitData() {
        // The "type" extra is read as a Serializable and unboxed, so a missing extra throws
        // NullPointerException. Values other than 1 and 2 leave mLatlng unset.
        int type = (Integer) getIntent().getSerializableExtra("type");// 1 为设备 2 为poi
        switch (type) {
            case 1:
                NEquipmentEntity entity = (NEquipmentEntity) getIntent().getSerializableExtra("equipment");
                // Station coordinates arrive as strings and are parsed here; a non-numeric value
                // throws NumberFormatException.
                mLatlng = new LatLng(Double.parseDouble(entity.getStationLat()), Double.parseDouble(entity.getStationLng()), false);
                break;
            case 2:
                PoiItem poiItem = getIntent().getParcelableExtra("poi");
                mLatlng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), false);
                break;
        }
        mTitle = getIntent().getStringExtra("title");
        // The same "type" key is read again, this time as a String, for the station query filter.
        this.type = getIntent().getStringExtra("type");
    }

    /**
     * 获取更多充电站
     *
     * @param latLng
     */
    private void onSearchEquipment(LatLng latLng, String type) {
        // Requests up to 20 stations near latLng, filtered by type. The result arrives in the
        // callback below, and the request is only sent by ToHttp().
        FiltrateStationApi api = new FiltrateStationApi(this);
        api.setLat(String.valueOf(latLng.latitude));
        api.setLng(String.valueOf(latLng.longitude));
        api.setPageSize(20);
        api.setTypeJson(type);
        api.setBaseCallBack(new CarCallBack<List<NEquipmentEntity>>() {
            @Override
            protected void onFail(String error) {
                // On failure the error is only logged; any clusters already on the map stay as
                // they are.
                LogUtils.d(error);
            }

            @Override
            protected void onSuccess(List<NEquipmentEntity> fromJson) {
                // The list is cleared first so that it holds only the latest response.
                chargingPiles.clear();
                for (NEquipmentEntity entity : fromJson) {
                    // Stations missing either coordinate are skipped. For example, a response of 3
                    // stations with one blank latitude yields 2 items.
                    if (!TextUtils.isEmpty(entity.getStationLat()) && !TextUtils.isEmpty(entity.getStationLng())) {
                        LatLng latLng = new LatLng(Double.parseDouble(entity.getStationLat()), Double.parseDouble(entity.getStationLng()), false);
                        RegionItem regionItem = new RegionItem(latLng, entity.getStationName());
                        // The entity is attached so that onCalculateRouteSuccess can cast it back
                        // to NEquipmentEntity after a tap.
                        regionItem.setObject(entity);
                        chargingPiles.add(regionItem);
                    }
                }
                onInitEquipment();
            }
        }).ToHttp();
    }

    /**
     * 初始化设备集群
     */
    private void onInitEquipment() {
        // Builds the cluster overlay on a new thread. chargingPiles is passed by reference both in
        // the constructor and through setmClusterItems, so the next search's clear() acts on the
        // same list.
        new Thread() {
            @Override
            public void run() {
                //这个类用于进行地图上的成组管理
                mClusterOverlay = new ClusterOverlay(mAmap, chargingPiles,
                        DisplayUtil.dip2px(PoiMapActivity.this, clusterRadius),
                        getApplicationContext());
                //设置回调函数
                mClusterOverlay.setOnClusterClickListener(PoiMapActivity.this);
                //设置分组
                mClusterOverlay.setmClusterItems(chargingPiles);
            }
        }.start();
    }

    @OnClick({R.id.car_poi_map_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_poi_map_location:
                try {
                    // Analytics event number 10 for the locate-my-car button, sent with page,
                    // trigger and position labels; a JSONException only prints its stack trace.
                    JSONObject data = new JSONObject();
                    data.put("页面分类","停车充电");
                    data.put("触发页面","车辆标签");
                    data.put("触发位置","停车充电-车辆定位");
                    data.put("事件编号","10");
                    Analysis.getInstance().track(BaseApplication.getsInstance(),"停车充电-车辆定位",data);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // Before the first good fix startLatlng is null, so the button only records the
                // event.
                if (startLatlng != null) {
                    // Centres on the device at zoom 16 with no tilt and no bearing.
                    CameraPosition cameraPosition = new CameraPosition(new LatLng(startLatlng.getLatitude(), startLatlng.getLongitude()), 16, 0f, 0f);
                    mAmap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
                break;
        }
    }

    @Override
    public void onMapLoaded() {
        // Runs once the map is ready. It adds the target marker with the POI icon, then sets its
        // position and title.
        Marker marker = mAmap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_ic_search_map_poi))));
        marker.setPosition(mLatlng);
        marker.setTitle(mTitle);
        // Zoom 18 centred on the target, tighter than the zoom 16 used by the locate button.
        CameraPosition cameraPosition = new CameraPosition(mLatlng, 18, 0f, 0f);
        mAmap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // The station search starts only here, after the map has loaded and mLatlng is known.
        onSearchEquipment(mLatlng, type);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are dropped while the layer is deactivated (the listener is null) or when no
        // location arrives.
        if (mLocationChangedListener != null && amapLocation != null) {
            // An error code of 0 marks a successful fix; failed fixes neither move the blue dot
            // nor change the route start.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mLocationChangedListener.onLocationChanged(amapLocation);
                // The same NaviLatLng is reused after the first fix, and startList is refilled so
                // that it always holds exactly that one start point.
                if (startLatlng == null)
                    startLatlng = new NaviLatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                startList.clear();
                startLatlng.setLatitude(amapLocation.getLatitude());
                startLatlng.setLongitude(amapLocation.getLongitude());
                startList.add(startLatlng);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mLocationChangedListener = listener;
        // The client is created only when none exists, so a repeated activate() just replaces the
        // listener.
        if (mapLocationClient == null) {
            mapLocationClient = new AMapLocationClient(this);
            aMapLocationClientOption = new AMapLocationClientOption();
            //设置定位监听
            mapLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mapLocationClient.setLocationOption(aMapLocationClientOption);
            // Starts continuous locating; fixes reach onLocationChanged until deactivate() stops
            // the client.
            mapLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mLocationChangedListener = null;
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            // The client is destroyed and nulled, so the next activate() builds a fresh one.
            mapLocationClient.onDestroy();
        }
        mapLocationClient = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to receive the activity's resume, pause and save callbacks to manage its
        // rendering and state.
        mMapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapview != null)
            mMapview.onDestroy();
        // The listener is removed because the singleton navigator outlives this activity.
        if (mAMapNavi != null)
            mAMapNavi.removeAMapNaviListener(this);
    }

    /**
     * Popup created lazily and shared by onInitWindow and onClickMarker; whichever of the two
     * creates it first attaches its listeners.
     */
    private EquipmentPopupWindow equipmentPopupWindow;

    /**
     * 初始化设备点击弹窗
     *
     * @param marker
     */
    private void onInitWindow(final Marker marker) {
        // Same flow as onClickMarker, but for a raw Marker and without recording clickmarker. It
        // shows loading, sets the destination and plans a route.
        onShowLoading();
        // The destination is updated in place, then endList is rebuilt with that single point.
        endList.clear();
        endLatlng.setLatitude(marker.getPosition().latitude);
        endLatlng.setLongitude(marker.getPosition().longitude);
        endList.add(endLatlng);
        if (equipmentPopupWindow == null) {
            // The popup is 100 px narrower than the screen and as tall as its content.
            equipmentPopupWindow = new EquipmentPopupWindow(this, ScreenUtils.getScreenWidth() - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            equipmentPopupWindow.setBackPressEnable(true);
            equipmentPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing the popup removes the drawn route.
                    clearRoute();
                }
            });
            equipmentPopupWindow.setListenter(new EquipmentPopupWindow.onClickEquipmentListenter() {
                @Override
                public void onNavi() {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("页面分类","停车充电");
                        data.put("触发页面","立即导航");
                        data.put("触发位置","停车充电-立即导航");
                        data.put("事件编号","16");
                        Analysis.getInstance().track(BaseApplication.getsInstance(),"停车充电-立即导航",data);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    // "Navigate now" records event 16 and opens the navigation chooser dialog.
                    show();
                }

                @Override
                public void onError(NEquipmentEntity entity) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("页面分类","停车充电");
                        data.put("触发页面","纠错");
                        data.put("触发位置","停车充电-地点纠错");
                        data.put("事件编号","17");
                        Analysis.getInstance().track(BaseApplication.getsInstance(),"停车充电-地点纠错",data);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    // "Report error" records event 17 and opens the correction screen with the
                    // tapped station's entity.
                    ARouter.getInstance()
                            .build("/car/ErrorEquipmentActivity")
                            .withSerializable("entity", entity)
                            .navigation();
                }
            });
        }
        // Planning is asynchronous; the result arrives in onCalculateRouteSuccess or
        // onCalculateRouteFailure.
        onStartline();
    }

    /**
     * 回掉计算路线
     */
    @Override
    public void onCalculateRouteSuccess() {//路线规划成功
        // Hides the loading indicator shown by the tap handler that started planning.
        onDismissLoading();
        // getNaviPath returns the path just planned, which is drawn under route id -1.
        AMapNaviPath naviPath = mAMapNavi.getNaviPath();
        drawRoutes(-1, naviPath);
        // Length is logged in metres and travel time in seconds.
        LogUtils.d("全程：" + naviPath.getAllLength() + "m");
        LogUtils.d("全程需要：" + naviPath.getAllTime() + "秒");
        // After a cluster-item tap the popup shows the station, the route length and the start
        // point. After a plain marker tap (clickmarker is null) the chooser dialog opens straight
        // away.
        if (clickmarker != null) {
            // The cast relies on setObject having stored an NEquipmentEntity in onSearchEquipment.
            NEquipmentEntity equipment = (NEquipmentEntity) clickmarker.getObject();
            equipmentPopupWindow.setAllLength(naviPath.getAllLength());
            equipmentPopupWindow.setLatLng(startLatlng);
            equipmentPopupWindow.onUpdateData(equipment);
            equipmentPopupWindow.showPopupWindow();
        } else {
            show();
        }
    }

    /**
     * 点击节点 以后回调
     *
     * @param naviPath 导航路线
     */
    private void onShowPopupWindow(AMapNaviPath naviPath) {
        // Chooses the data source by item type: 1 fills the popup from the equipment, 2 from the
        // POI item. Any other value leaves the content as it was and only updates the length.
        switch (entity.getItemType()) {
            case 1:
                equipmentPopupWindow.onUpdateData(entity.getEquipment());
                break;
            case 2:
                equipmentPopupWindow.onUpdatePoiData(entity.getPoiItem());
                break;
        }
        equipmentPopupWindow.setAllLength(naviPath.getAllLength());
        equipmentPopupWindow.showPopupWindow();
    }

    /**
     * 在地图上绘制路线
     *
     * @param routeId 线的id
     * @param path    导航路线
     */
    private void drawRoutes(int routeId, AMapNaviPath path) {
        // Route drawn without traffic colouring and stored under routeId so that clearRoute can
        // remove it later.
        RouteOverLay routeOverLay = new RouteOverLay(mAmap, path, this);
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        routeOverlays.put(routeId, routeOverLay);
    }

    @Override
    public void onCalculateRouteFailure(int errorcode) {
        // On failure the loading indicator is hidden, any drawn routes are removed and the user is
        // asked to choose again.
        onDismissLoading();
        clearRoute();
        ToastUtils.showShort("线路规划失败，请重新选择。");
    }

    private void clearRoute() {//清除路线
        // SparseArray keys are sparse (-1 or path ids), so the loop walks by index with valueAt
        // rather than by key.
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {//同时规划多条路线
        // Old routes are cleared first. Each reported id is looked up in getNaviPaths and ids
        // without a path are skipped; for example, ids {12, 13} draw two overlays keyed 12 and 13.
        clearRoute();
        HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
        for (int i = 0; i < ints.length; i++) {
            AMapNaviPath path = paths.get(ints[i]);
            if (path != null) {
                drawRoutes(ints[i], path);
            }
        }
    }


    /**
     * 路线规划
     */
    private void onStartline() {
        // If strategyConvert throws, strategy stays 0 and planning still goes ahead; a negative
        // result skips planning entirely.
        int strategy = 0;//导航策略参数
        try {
            //启动算路引导
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);//驾车选路
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy >= 0) {
            // Car info carries the empty plate number from carNumber and turns the restriction
            // flag on before the drive route is requested.
            AMapCarInfo carInfo = new AMapCarInfo();
            carInfo.setCarNumber(carNumber);
            carInfo.setRestriction(true);
            mAMapNavi.setCarInfo(carInfo);//设置车信息
            // Plans from the single current fix to the single tapped destination with no
            // waypoints. startList is empty until the first good fix.
            mAMapNavi.calculateDriveRoute(startList, endList, wayList, strategy);//驾车路径规划
        }
    }

    /**
     * 对话框
     */
    private void show() {
        // Item 0 starts in-app navigation and item 1 hands off to the AMap app.
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
            builder.setItems(new String[]{"系统导航", "高德导航"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0://系统导航
                            LocationManager manager = (LocationManager) getSystemService(Context
                                    .LOCATION_SERVICE);
                            // 判断GPS模块是否开启，如果没有则开启
                            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                startSysNavi();
                            } else {
                                ToastUtils.showShort("请开启GPS服务");
                                final Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                            break;
                        case 1://高德导航
                            try {
                                JSONObject data = new JSONObject();
                                data.put("页面分类","停车充电");
                                data.put("触发页面","高德导航");
                                data.put("触发位置","停车充电-高德导航");
                                data.put("事件编号","19");
                                Analysis.getInstance().track(BaseApplication.getsInstance(),"停车充电-高德导航",data);
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            startNavi();
                            break;
                    }
                }
            });
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Closing the chooser always removes the drawn route, whichever option was
                    // picked.
                    clearRoute();
                }
            });
            builder.create();
        }
        // Each call shows a new dialog built from the cached builder.
        builder.show();
    }


    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // A cluster of one is handled as a station tap. Larger clusters zoom the camera to a box
        // around all their items with no padding, so a cluster of 3 stations fills the view with
        // those 3 points.
        if (clusterItems.size() == 1) {
            onClickMarker(clusterItems.get(0));
        } else {//点击集群
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            mAmap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }
    }

    /**
     * 系统导航
     */
    private void startSysNavi() {
        try {
            JSONObject data = new JSONObject();
            data.put("页面分类","停车充电");
            data.put("触发页面","系统导航");
            data.put("触发位置","停车充电-系统导航");
            data.put("事件编号","18");
            // Analytics event number 18 for in-app navigation.
            Analysis.getInstance().track(BaseApplication.getsInstance(),"停车充电-系统导航",data);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Opens NaviActivity without extras.
        Intent navi = new Intent(PoiMapActivity.this, NaviActivity.class);
        PoiMapActivity.this.startActivity(navi);
    }

    /**
     * 高德导航
     */
    private void startNavi() {
        try {
            // The destination is the last tapped point held in endLatlng.
            LatLng pointNav = new LatLng(endLatlng.getLatitude(), endLatlng.getLongitude());
            NaviPara naviPara = new NaviPara();
            naviPara.setTargetPoint(pointNav);
            naviPara.setNaviStyle(0);
            // Opens navigation in the AMap app. If that fails, AMapException's message is shown as
            // a toast.
            AMapUtils.openAMapNavi(naviPara, this);
        } catch (AMapException e) {
            ToastUtils.showShort(e.getErrorMessage());
        }
    }

    /**
     * marker点击
     *
     * @param clusterItem marker
     */
    private void onClickMarker(ClusterItem clusterItem) {
        // Handles a single-station tap: shows loading, sets the destination in place, records the
        // tapped item for the popup, then plans the route.
        onShowLoading();
        endList.clear();
        endLatlng.setLatitude(clusterItem.getPosition().latitude);
        endLatlng.setLongitude(clusterItem.getPosition().longitude);
        endList.add(endLatlng);
        clickmarker = clusterItem;
        if (equipmentPopupWindow == null) {
            equipmentPopupWindow = new EquipmentPopupWindow(this, ScreenUtils.getScreenWidth() - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            equipmentPopupWindow.setBackPressEnable(true);
            // The popup first gets endLatlng here, but onCalculateRouteSuccess sets startLatlng on
            // it before every show.
            equipmentPopupWindow.setLatLng(endLatlng);
            equipmentPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    clearRoute();
                }
            });
            equipmentPopupWindow.setListenter(new EquipmentPopupWindow.onClickEquipmentListenter() {
                @Override
                public void onNavi() {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("页面分类","停车充电");
                        data.put("触发页面","立即导航");
                        data.put("触发位置","停车充电-立即导航");
                        data.put("事件编号","16");
                        Analysis.getInstance().track(BaseApplication.getsInstance(),"停车充电-立即导航",data);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    show();
                }

                @Override
                public void onError(NEquipmentEntity entity) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("页面分类","停车充电");
                        data.put("触发页面","纠错");
                        data.put("触发位置","停车充电-地点纠错");
                        data.put("事件编号","17");
                        Analysis.getInstance().track(BaseApplication.getsInstance(),"停车充电-地点纠错",data);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    ARouter.getInstance()
                            .build("/car/ErrorEquipmentActivity")
                            .withSerializable("entity", entity)
                            .navigation();
                }
            });
        }
        onStartline();
    }

    @Override
    public void onClick(Marker marker) {
        // A plain marker tap plans a route to the marker. clickmarker is cleared so that success
        // opens the chooser dialog instead of the popup.
        onShowLoading();
        endList.clear();
        endLatlng.setLatitude(marker.getPosition().latitude);
        endLatlng.setLongitude(marker.getPosition().longitude);
        endList.add(endLatlng);
        clickmarker = null;
        onStartline();
    }

    /**
     * The remaining AMapNaviListener callbacks are required by the interface. This screen only
     * plans routes, so they do nothing.
     */
    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes2) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * Navigator location updates are ignored; the device position comes only from the
     * AMapLocationClient through onLocationChanged.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    /**
     * Navigator initialisation failure is not handled here.
     */
    @Override
    public void onInitNaviFailure() {

    }
}
