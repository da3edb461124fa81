/*
 * Shows charging stations around the map centre, the phone's own position and the user's vehicle
 * on one map, and plans a driving route to whatever point the user picks. The map's location
 * source starts a location client, and the first successful fix becomes the fixed route start in
 * startLatlng and startList. Once the map has loaded, a cluster overlay is created and the vehicle
 * position is requested; each camera change reported by the overlay queries stations near the new
 * centre and feeds them back as cluster items. Tapping a single station, a plain marker or a
 * result from the nearby list fills endList and calls onStartline; the route callbacks draw the
 * path into routeOverlays and then open either the station popup, when clickmarker is set, or a
 * chooser between the built-in and the external navigation. Other screens reached by request code
 * return a city, a search result or a destination through onActivityResult.
 */
package com.renmedor.car.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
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
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.galnovel.stat.Analysis;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.utils.DisplayUtil;
import com.renmedor.baselib.utils.LogUtils;
import com.renmedor.baselib.utils.ScreenUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.car.R;
import com.renmedor.car.entity.equipment.ErrorTextEntity;
import com.renmedor.car.entity.equipment.GetVehicleLocationDataEntity;
import com.renmedor.car.entity.equipment.NEquipmentEntity;
import com.renmedor.car.network.CarCallBack;
import com.renmedor.car.network.api.UpLoadFileApi;
import com.renmedor.car.network.api.equipment.FiltrateStationApi;
import com.renmedor.car.network.api.py.GetLabelsByTypeApi;
import com.renmedor.car.network.api.py.GetVehicleLocationDataApi;
import com.renmedor.car.network.api.py.UploadFaultInfoApi;
import com.renmedor.car.util.map.clustermarker.ClusterClickListener;
import com.renmedor.car.util.map.clustermarker.ClusterItem;
import com.renmedor.car.util.map.clustermarker.ClusterOverlay;
import com.renmedor.car.util.map.clustermarker.ClusterRender;
import com.renmedor.car.util.map.clustermarker.item.RegionItem;
import com.renmedor.car.widget.popupwindow.EquipmentPopupWindow;
import com.renmedor.car.widget.popupwindow.EquipmentSelectionPopupWindow;
import com.renmedor.car.widget.popupwindow.ErrorCorrectionPopupWindow;
import com.renmedor.car.widget.popupwindow.NaviPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path so other screens open it by path string. The activity is
 * its own listener for map load, cluster rendering and clicks, navigation callbacks, camera
 * changes, and location source and location updates, so every callback shares the fields below.
 */
@Route(path = "/car/ParkingChargeMapActivity")
public class ParkingChargeMapActivity extends BaseActivity
        implements AMap.OnMapLoadedListener, ClusterRender, ClusterClickListener, AMapNaviListener, ClusterOverlay.RenmeDorMapChageListenter, LocationSource, AMapLocationListener {
    //地图
    @BindView(R.id.car_parking_charge_map_title)
    LinearLayout mTitle;
    /**
     * Bound to the button whose click recentres the map on the phone's own fix. Its visibility
     * follows the vehicle-location request: hidden on failure, shown on success.
     */
    @BindView(R.id.car_parking_charge_location)
    ImageView mCarlocation;
    @BindView(R.id.car_parking_charge_map)
    MapView mMapview;
    @BindView(R.id.car_parking_charge_map_rootlayout)
    RelativeLayout mRootlayout;
    @BindView(R.id.car_parking_charge_map_city)
    TextView mTitleCity;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so there is at most one
     * live client at a time.
     */
    private AMapLocationClient mapLocationClient;
    /**
     * Supplied by the map in activate and cleared in deactivate; fixes are only forwarded while it
     * is non-null.
     */
    private OnLocationChangedListener mLocationChangedListener;
    private AMapLocationClientOption aMapLocationClientOption;
    /**
     * Stays null if the MapView has no map in onInitView, in which case none of the map or
     * navigation setup runs.
     */
    private AMap mAmap;
    //我的车辆
    private Marker mCarMarker;
    //我的位置
    private MyLocationStyle myLocationStyle;
    // 路线计算起终点和途径点
    private NaviLatLng startLatlng;
    /**
     * One shared mutable point: every destination choice overwrites its coordinates in place and
     * re-adds it to a cleared endList, so endList holds only this instance. Every route
     * calculation here is preceded by such an overwrite, so the initial coordinates are replaced
     * before use.
     */
    private NaviLatLng endLatlng = new NaviLatLng(39.86910279, 116.45581841);
    /**
     * Filled once with startLatlng on the first successful fix; later fixes do not change it, so
     * every route starts from where the phone was first located.
     */
    private List<NaviLatLng> startList = new ArrayList<>();
    /**
     * No waypoint is added anywhere in this class, so every route calculation receives an empty
     * waypoint list.
     */
    private List<NaviLatLng> wayList = new ArrayList<>();
    private List<NaviLatLng> endList = new ArrayList<>();
    /**
     * Drawn routes keyed by route id: a single-route result is stored under -1, multi-route
     * results under their own ids. clearRoute removes all of them from the map and empties the
     * array.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    // 导航
    private AMapNavi mAMapNavi;
    /**
     * Passed as the plate on the car info set before every route calculation.
     */
    private String carNumber = "";
    //点簇控件
    private ClusterOverlay mClusterOverlay;
    // 添加的点
    private List<ClusterItem> chargingPiles = new ArrayList<>();
    // 点簇距离
    private int clusterRadius = 40;
    /**
     * Cache of generated cluster backgrounds keyed 2, 3 and 4 by cluster-size band, so each circle
     * bitmap is drawn once and then reused.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();
    /**
     * The station item the current route was started from, or null when the route came from a
     * plain marker or the nearby list. It decides whether a route result opens the station popup
     * or the navigation chooser, and whether closing the chooser clears the route.
     */
    private ClusterItem clickmarker;
    private EquipmentPopupWindow equipmentPopupWindow;
    private EquipmentSelectionPopupWindow equipmentSelectionPopupWindow;
    /**
     * Station-type filter sent with every station query and to the search screen; starts with the
     * six entries from onInitData and is replaced wholesale by the selection popup.
     */
    private List<String> TypeJson = new ArrayList<>();
    private NaviPopupWindow naviPopupWindow;
    private ErrorCorrectionPopupWindow errorCorrectionPopupWindow;
    //标识自动获取的位置
    private boolean canChange = true;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.car_activity_parking_charge_map;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Status and title bars are hidden, then the custom title is pushed down by the status bar
        // height so its content starts below that area.
        setStatusBarVisibility(false);
        setTitleBarVisibility(false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
        params.topMargin = getStatusBarHeight();
        mTitle.setLayoutParams(params);
        /**地图*/
        mMapview.onCreate(savedInstanceState);// 此方法必须重写
        // With swipe-back off, horizontal drags pan the map and cannot trigger the page's
        // swipe-back gesture.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Configuration and the navigation instance are set up only when the map is available, and
        // only once, since mAmap is non-null afterwards.
        if (mAmap == null && mMapview.getMap() != null) {
            mAmap = mMapview.getMap();
            //不显示缩放控件
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            //设置地图罗盘指针是否显示
            mAmap.getUiSettings().setCompassEnabled(false);
            //设置地图位置资源
            mAmap.setLocationSource(this);// 设置定位监听
            //可触发定位并显示当前位置
            mAmap.setMyLocationEnabled(true);
            //绑定地图加载监听
            mAmap.setOnMapLoadedListener(this);
            // Custom location marker: an arrow icon, a fully transparent accuracy circle border
            // and fill, and a 2000 ms update interval.
            myLocationStyle = new MyLocationStyle();
            //设置定位蓝点的Style
            myLocationStyle.myLocationType(6);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.car_ic_arrow));
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.interval(2000);
            mAmap.setMyLocationStyle(myLocationStyle);

            // Shared navigation instance; this listener is added here and again in onResume and
            // removed in onPause and onDestroy, so route results arrive only while the page is in
            // front.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.addAMapNaviListener(this);
        }
    }

    /**
     * 查询车辆位置
     */
    private void onGetCarInfo() {
        // Loading is shown here and dismissed in onFail and again in onComplete, so the indicator
        // is closed whichever way the request ends.
        onShowLoading();
        GetVehicleLocationDataApi locationDataApi = new GetVehicleLocationDataApi(this);
        locationDataApi.setBaseCallBack(new CarCallBack<GetVehicleLocationDataEntity>() {
            @Override
            protected void onFail(String errMsg) {
                onDismissLoading();
                mCarlocation.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(GetVehicleLocationDataEntity getVehicleLocationDataEntity) {
                mCarlocation.setVisibility(View.VISIBLE);
                // The vehicle marker is created on the first success only; later successes just
                // move it.
                if (mCarMarker == null) {
                    mCarMarker = mAmap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.car_ic_carlocation))));
                    mCarMarker.setObject("我的车辆");
                }
                // GPSWD is used as latitude and GPSJD as longitude; Double.parseDouble throws on a
                // null or non-numeric value.
                mCarMarker.setPosition(new LatLng(Double.parseDouble(getVehicleLocationDataEntity.getGPSWD()), Double.parseDouble(getVehicleLocationDataEntity.getGPSJD())));
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }

    @Override
    protected void onInitData() {
        // Default filter of six type entries, used for station queries until the selection popup
        // replaces the list.
        TypeJson.add("1");
        TypeJson.add("2");
        TypeJson.add("3");
        TypeJson.add("4");
        TypeJson.add("5");
        TypeJson.add("6");
    }

    @OnClick({R.id.car_parking_charge_location, R.id.car_parking_charge_carlocation, R.id.car_parking_charge_map_back, R.id.car_parking_charge_map_content, R.id.car_parking_charge_map_list, R.id.car_parking_charge_screening, R.id.car_parking_charge_map_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_parking_charge_location:
                // Records an analytics event with page category, trigger page, trigger position
                // and event number before acting on the click; a JSON failure is only printed and
                // the click still proceeds.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("页面分类", "停车充电");
                    jsonObject.put("触发页面", "车辆标签");
                    jsonObject.put("触发位置", "停车充电-车辆定位");
                    jsonObject.put("事件编号", "10");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "停车充电-车辆定位", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only acts once a fix exists; re-enables city updates and animates to the fix at
                // zoom 16 with no tilt or bearing.
                if (startLatlng != null) {
                    canChange = true;
                    CameraPosition mCameraPosition = new CameraPosition(new LatLng(startLatlng.getLatitude(), startLatlng.getLongitude()),
                            16, 0, 0);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(mCameraPosition);
                    mAmap.animateCamera(update);
                }
                break;
            case R.id.car_parking_charge_carlocation:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("页面分类", "停车充电");
                    jsonObject.put("触发页面", "车主标签");
                    jsonObject.put("触发位置", "停车充电-车主定位");
                    jsonObject.put("事件编号", "11");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "停车充电-车主定位", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The vehicle marker exists only after a successful vehicle-location request, so
                // the tap does nothing before that.
                if (mCarMarker != null) {
                    CameraPosition mCameraPosition = new CameraPosition(mCarMarker.getPosition(), 16, 0, 0);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(mCameraPosition);
                    mAmap.animateCamera(update);
                }
                break;
            case R.id.car_parking_charge_screening:
                // The popup is built once; its callback swaps in the chosen filter list, which
                // takes effect on the next station query after a camera change, not immediately.
                if (equipmentSelectionPopupWindow == null) {
                    equipmentSelectionPopupWindow = new EquipmentSelectionPopupWindow(this);
                    equipmentSelectionPopupWindow.setOnSelectionEquipmentListenter(new EquipmentSelectionPopupWindow.onSelectionEquipmentListenter() {
                        @Override
                        public void onSelection(List<String> typeJson) {
                            TypeJson = typeJson;
                            equipmentSelectionPopupWindow.dismiss();
                        }
                    });
                }
                equipmentSelectionPopupWindow.showPopupWindow();
                break;
            case R.id.car_parking_charge_map_back:
                finish();
                break;
            case R.id.car_parking_charge_map_city:
                // Opens the city picker for a result; the chosen city comes back in
                // onActivityResult under BACK_CAR_LOCATION_ACTIVITY.
                ARouter.getInstance().build("/mall/MallLocationActivity").navigation(this, BACK_CAR_LOCATION_ACTIVITY);
                break;
            case R.id.car_parking_charge_map_content:
                // The search screen gets the first fix and the filter as a Gson JSON array, for
                // example ["1","2"]; without a fix only a toast is shown.
                if (startLatlng != null)
                    ARouter.getInstance().build("/car/SearchEquipmentActivity").withDouble("lng", startLatlng.getLongitude()).withDouble("lat", startLatlng.getLatitude()).withString("type", new Gson().toJson(TypeJson)).navigation(this, BACK_SEARCH_LOCATION_ACTIVITY);
                else
                    ToastUtils.showShort("请定位成功后重试");
                break;
            case R.id.car_parking_charge_map_list:
                // The nearby list gets the first fix; a selected entry returns lat and lng, which
                // onActivityResult turns into a route.
                if (startLatlng != null)
                    ARouter.getInstance().build("/car/NearEquipmentActivity").withDouble("lng", startLatlng.getLongitude()).withDouble("lat", startLatlng.getLatitude()).navigation(this, BACK_NEAR_LOCATION_ACTIVITY);
                else
                    ToastUtils.showShort("请定位成功后重试");
                break;
        }
    }

    /**
     * 地图加载完毕
     */
    @Override
    public void onMapLoaded() {
        // Both the station overlay and the vehicle lookup wait for the map to finish loading.
        onInitEquipment();
        onGetCarInfo();
    }

    /**
     * 绑定充电桩
     */
    private void onInitEquipment() {
        // The overlay is built and its renderer, click and camera-change listeners are registered
        // on a new worker thread, and mClusterOverlay is assigned there.
        new Thread() {
            @Override
            public void run() {
                // The shared chargingPiles list is passed in, so the overlay starts with whatever
                // it holds at this moment.
                mClusterOverlay = new ClusterOverlay(mAmap, chargingPiles, DisplayUtil.dip2px(ParkingChargeMapActivity.this, clusterRadius), getApplicationContext());
                mClusterOverlay.setClusterRenderer(ParkingChargeMapActivity.this);
                mClusterOverlay.setOnClusterClickListener(ParkingChargeMapActivity.this);
                mClusterOverlay.setMapChangeListener(ParkingChargeMapActivity.this);
            }
        }.start();
    }

    @Override
    public void onCalculateRouteSuccess() {
        // Result of a single-route calculation: the path is drawn under key -1 and its length
        // (metres) and time (seconds) are logged before choosing which UI to show.
        onDismissLoading();
        AMapNaviPath naviPath = mAMapNavi.getNaviPath();
        drawRoutes(-1, naviPath);
        LogUtils.d("全程：" + naviPath.getAllLength() + "m");
        LogUtils.d("全程需要：" + naviPath.getAllTime() + "秒");
        // Station routes fill the station popup with route length, start point and the station
        // entity attached in onSearchEquipment, then show it.
        if (clickmarker != null) {
            NEquipmentEntity equipmentEntity = (NEquipmentEntity) clickmarker.getObject();
            equipmentPopupWindow.setAllLength(naviPath.getAllLength());
            equipmentPopupWindow.setLatLng(startLatlng);
            equipmentPopupWindow.onUpdateData(equipmentEntity);
            equipmentPopupWindow.showPopupWindow();
        } else {
            // Routes to a plain marker or a nearby-list result go straight to the navigation
            // chooser.
            show();
        }
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        onDismissLoading();
        // Any earlier drawn route is removed so a failed recalculation leaves no stale path on the
        // map.
        clearRoute();
        ToastUtils.showShort("线路规划失败，请重新选择。");
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
        // Old routes are removed first; ids with no path in the returned map are skipped.
        clearRoute();
        HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
        for (int i = 0; i < routeIds.length; i++) {
            AMapNaviPath path = paths.get(routeIds[i]);
            if (path != null) {
                drawRoutes(routeIds[i], path);
            }
        }
    }

    /**
     * 绘制路线
     */
    private void drawRoutes(int routeId, AMapNaviPath path) {
        // The camera is flattened to zero tilt before the route is drawn; the overlay is kept in
        // routeOverlays so clearRoute can remove it later.
        mAmap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(mAmap, path, this);
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        routeOverlays.put(routeId, routeOverLay);
    }

    /**
     * 规划线路
     */
    private void onStartline() {
        // Strategy defaults to 0 if strategyConvert throws; a negative result skips the
        // calculation entirely.
        int strategy = 0;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy >= 0) {
            // Car info with plate and restriction flag is set before each calculation; the result
            // arrives later through onCalculateRouteSuccess, onCalculateRouteFailure or
            // onCalculateMultipleRoutesSuccess.
            AMapCarInfo carInfo = new AMapCarInfo();
            carInfo.setCarNumber(carNumber);
            carInfo.setRestriction(true);
            mAMapNavi.setCarInfo(carInfo);
            mAMapNavi.calculateDriveRoute(startList, endList, wayList, strategy);
        }
    }

    /**
     * 清除路线
     */
    private void clearRoute() {
        // Each overlay is removed from the map before the array is emptied, so calling this again,
        // or on an empty array, does nothing.
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed and the navigation listener re-registered, to be removed again
        // in onPause.
        mMapview.onResume();
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapview.onPause();
        mAMapNavi.removeAMapNaviListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in order: point lists emptied, drawn routes removed, map view destroyed,
        // cluster overlay destroyed, then the navigation listener removed and the shared
        // navigation instance destroyed.
        super.onDestroy();
        startList.clear();
        wayList.clear();
        endList.clear();
        if (routeOverlays != null) {
            clearRoute();
        }
        if (mMapview != null) {
            mMapview.onDestroy();
        }
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.destroy();
        }
    }

    /**
     * Built on the first call to show and reused; each show call creates and displays a dialog
     * from this same configuration.
     */
    private AlertDialog.Builder builder;

    /**
     * 选择导航
     */
    private void show() {
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
            // Item 0 starts the in-app navigation screen, but only with GPS on; item 1 hands the
            // destination to the external AMap app.
            builder.setItems(new String[]{"系统导航", "高德导航"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            // When GPS is off, a toast is shown and the location settings screen
                            // opened; the user has to pick the option again after turning GPS on.
                            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            if (gps) {
                                startSysNavi();
                            } else {
                                ToastUtils.showShort("请开启GPS服务");
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                            break;
                        case 1:
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("页面分类", "停车充电");
                                jsonObject.put("触发页面", "高德导航");
                                jsonObject.put("触发位置", "停车充电-高德导航");
                                jsonObject.put("事件编号", "19");
                                Analysis.getInstance().track(BaseApplication.getsInstance(), "停车充电-高德导航", jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            startNavi();
                            break;
                    }
                }
            });
            // On dismiss the route is cleared only when it did not come from a station; station
            // routes are cleared by the station popup's own dismiss listener instead.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (clickmarker == null)
                        clearRoute();
                }
            });
            builder.create();
        }
        builder.show();
    }

    /**
     * 系统导航
     */
    private void startSysNavi() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("页面分类", "停车充电");
            jsonObject.put("触发页面", "系统导航");
            jsonObject.put("触发位置", "停车充电-系统导航");
            jsonObject.put("事件编号", "18");
            Analysis.getInstance().track(BaseApplication.getsInstance(), "停车充电-系统导航", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Records its analytics event, then opens NaviActivity with no extras.
        Intent intent = new Intent(this, NaviActivity.class);
        this.startActivity(intent);
    }

    /**
     * 高德导航
     */
    private void startNavi() {
        try {
            // Destination is read from the shared endLatlng, so it is the last point a route was
            // calculated to; an AMapException from the hand-off is shown as a toast.
            LatLng endLatLng = new LatLng(endLatlng.getLatitude(), endLatlng.getLongitude());
            NaviPara naviPara = new NaviPara();
            naviPara.setTargetPoint(endLatLng);
            naviPara.setNaviStyle(0);
            AMapUtils.openAMapNavi(naviPara, this);
        } catch (AMapException e) {
            ToastUtils.showShort(e.getErrorMessage());
        }
    }

    @Override
    public void onMapChangeLister(CameraPosition cameraPosition) {
        onSearchEquipment(cameraPosition.target);
    }

    /**
     * 充电桩的显示
     */
    private void onSearchEquipment(LatLng point) {
        // The query sends the centre as lat and lng strings plus the current type filter.
        FiltrateStationApi filtrateStationApi = new FiltrateStationApi(this);
        filtrateStationApi.setLat(String.valueOf(point.latitude));
        filtrateStationApi.setLng(String.valueOf(point.longitude));
        filtrateStationApi.setTypeJson(TypeJson);
        filtrateStationApi.setBaseCallBack(new CarCallBack<List<NEquipmentEntity>>() {
            @Override
            protected void onFail(String errMsg) {
                // On failure only the message is logged, so markers from the previous query stay
                // on the map.
                LogUtils.d(errMsg);
            }

            @Override
            protected void onSuccess(List<NEquipmentEntity> neEquipmentEntities) {
                // The shared list is cleared and rebuilt from the response; stations with an empty
                // latitude or longitude string are skipped.
                chargingPiles.clear();
                for (NEquipmentEntity entity : neEquipmentEntities) {
                    if (TextUtils.isEmpty(entity.getStationLat()) || TextUtils.isEmpty(entity.getStationLng())) {
                        continue;
                    }
                    // Built with the check flag off, so the parsed values are used as given; the
                    // entity is attached to the item so click handling can cast it back.
                    LatLng latLng = new LatLng(Double.parseDouble(entity.getStationLat()), Double.parseDouble(entity.getStationLng()), false);
                    RegionItem item = new RegionItem(latLng, entity.getStationName());
                    item.setObject(entity);
                    chargingPiles.add(item);
                }
                // The refilled list goes back to the overlay, which draws its clusters from it.
                mClusterOverlay.setmClusterItems(chargingPiles);
            }
        }).ToHttp();
    }

    /**
     * 充电桩图标
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        // Size bands: 1 gets the station icon, 2 to 4 a translucent green circle cached under key
        // 2, 5 to 9 a denser one under key 3, 10 and above the most opaque under key 4. For
        // example a cluster of 7 fails the first two tests and returns the key-3 circle; 0 or less
        // would fall into the under-5 band.
        int radius = DisplayUtil.dip2px(ParkingChargeMapActivity.this, 80);
        if (clusterNum == 1) {
            // The single-station icon is fetched from resources on every call instead of being
            // cached.
            Drawable bitmapDrawable = getApplication().getResources().getDrawable(R.mipmap.car_icon_chargingpile);
            return bitmapDrawable;
        } else if (clusterNum < 5) {
            Drawable bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius, Color.argb(159, 0x55, 0xda, 0x99)));
                mBackDrawAbles.put(2, bitmapDrawable);
            }
            return bitmapDrawable;
        } else if (clusterNum < 10) {
            Drawable bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius, Color.argb(199, 0x55, 0xda, 0x99)));
                mBackDrawAbles.put(3, bitmapDrawable);
            }
            return bitmapDrawable;
        } else {
            Drawable bitmapDrawable = mBackDrawAbles.get(4);
            if (bitmapDrawable == null) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius, Color.argb(235, 0x55, 0xda, 0x99)));
                mBackDrawAbles.put(4, bitmapDrawable);
            }
            return bitmapDrawable;
        }
    }

    /**
     * 绘制点簇的圆形背景
     */
    private Bitmap drawCircle(int radius, int color) {
        // The bitmap is twice the radius on each side; a 360-degree arc with useCenter true fills
        // a full disc. For example radius 240 px gives a 480 by 480 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint();
        RectF oval = new RectF(0, 0, radius * 2, radius * 2);
        p.setColor(color);
        canvas.drawArc(oval, 0, 360, true, p);
        return bitmap;
    }

    /**
     * 点击点簇
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // A cluster of one starts the station flow; larger clusters animate to bounds covering
        // every member with zero padding, so zooming in splits them up.
        if (clusterItems.size() == 1) {
            onClickMarker(clusterItems.get(0));
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }

            LatLngBounds latLngBounds = builder.build();
            mAmap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
        }
    }

    @Override
    public void onClick(Marker marker) {
        onShowLoading();
        endList.clear();
        // The shared destination point is overwritten in place and re-added after clearing, so
        // endList holds exactly one entry.
        endLatlng.setLatitude(marker.getPosition().latitude);
        endLatlng.setLongitude(marker.getPosition().longitude);
        endList.add(endLatlng);
        clickmarker = null;
        onStartline();
    }

    /**
     * 点击充电桩
     */
    private void onClickMarker(final ClusterItem clickItem) {
        // Destination and clickmarker are set before the route is requested; the station popup
        // appears only once the route succeeds.
        onShowLoading();
        endList.clear();
        endLatlng.setLatitude(clickItem.getPosition().latitude);
        endLatlng.setLongitude(clickItem.getPosition().longitude);
        endList.add(endLatlng);
        clickmarker = clickItem;

        if (equipmentPopupWindow == null) {
            // The popup is created once, sized to the screen width minus 100 px; closing it clears
            // the drawn route, its navigate action opens the chooser and its error action opens
            // the error screen with the station entity.
            equipmentPopupWindow = new EquipmentPopupWindow(this, ScreenUtils.getScreenWidth() - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            equipmentPopupWindow.setWindowOutsideTouchable(true);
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
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("页面分类", "停车充电");
                        jsonObject.put("触发页面", "立即导航");
                        jsonObject.put("触发位置", "停车充电-立即导航");
                        jsonObject.put("事件编号", "16");
                        Analysis.getInstance().track(BaseApplication.getsInstance(), "停车充电-立即导航", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    show();
                }

                @Override
                public void onError(NEquipmentEntity entity) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("页面分类", "停车充电");
                        jsonObject.put("触发页面", "纠错");
                        jsonObject.put("触发位置", "停车充电-地点纠错");
                        jsonObject.put("事件编号", "17");
                        Analysis.getInstance().track(BaseApplication.getsInstance(), "停车充电-地点纠错", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ARouter.getInstance().build("/car/ErrorEquipmentActivity").withSerializable("entity", entity).navigation();
                }
            });
        }
        onStartline();
    }

    /**
     * 展示纠错
     */
    private void onShowErrorPopupWindow(ErrorTextEntity data, int id) {
        // Fills the correction popup with the title, labels and station id, and clears earlier
        // input before showing it.
        naviPopupWindow.dismiss();
        if (errorCorrectionPopupWindow == null) {
            errorCorrectionPopupWindow = new ErrorCorrectionPopupWindow(this);
            errorCorrectionPopupWindow.setOnNaviErrorListenter(new ErrorCorrectionPopupWindow.onNaviErrorListenter() {
                @Override
                public void onBack() {
                    errorCorrectionPopupWindow.dismiss();
                    onClickMarker(clickmarker);
                }

                @Override
                public void onPhoto() {
                    onClickImage();
                }

                @Override
                public void onCommit(int id, String others, List<String> img, List<Integer> labels) {
                    onUpLoadFaultInfo(id, others, img, labels);
                }

                @Override
                public void onClose() {
                    errorCorrectionPopupWindow.dismiss();
                    onClickMarker(clickmarker);
                }
            });
        }
        errorCorrectionPopupWindow.setmTitle(data.getTitle());
        errorCorrectionPopupWindow.setData(data.getLabels());
        errorCorrectionPopupWindow.setId(id);
        errorCorrectionPopupWindow.onClear();
        errorCorrectionPopupWindow.showPopupWindow();
    }

    /**
     * 按类型获取纠错标签
     *
     * @param type 类型
     */
    private void getLabelsByType(int type, final int id) {
        // Fetches the correction labels for the given type and opens the correction popup with
        // them and the station id; loading is dismissed in onComplete whatever the outcome.
        GetLabelsByTypeApi labelsByTypeApi = new GetLabelsByTypeApi(this);
        labelsByTypeApi.setType(type);
        labelsByTypeApi.setBaseCallBack(new CarCallBack<ErrorTextEntity>() {
            @Override
            protected void onSuccess(ErrorTextEntity errorTextEntity) {
                onShowErrorPopupWindow(errorTextEntity, id);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }

    /**
     * 选择图片
     */
    public void onClickImage() {
        // Single-image picker using Glide for thumbnails; the picked image's original path is
        // uploaded straight away.
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        onUploadFile(imageRadioResultEvent.getResult().getOriginalPath());
                    }
                })
                .openGallery();
    }

    /**
     * 上传图片
     */
    private void onUploadFile(String file) {
        // The URL returned by the upload is handed to the correction popup; loading is dismissed
        // on completion.
        onShowLoading();
        UpLoadFileApi upLoadFileApi = new UpLoadFileApi(this);
        upLoadFileApi.setFile(file);
        upLoadFileApi.setBaseCallBack(new CarCallBack<String>() {
            @Override
            protected void onSuccess(String url) {
                errorCorrectionPopupWindow.setImage(url);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }

    /**
     * 上传纠错
     */
    private void onUpLoadFaultInfo(int id, String others, List<String> img, List<Integer> labels) {
        // Sends the station id, free text, image URLs and selected label ids; the popup is told
        // only on success, and loading is dismissed either way.
        onShowLoading();
        UploadFaultInfoApi uploadFaultInfoApi = new UploadFaultInfoApi(this);
        uploadFaultInfoApi.setEquipment_id(id);
        uploadFaultInfoApi.setOthers(others);
        uploadFaultInfoApi.setImg(img);
        uploadFaultInfoApi.setLabels(labels);
        uploadFaultInfoApi.setBaseCallBack(new CarCallBack() {
            @Override
            protected void onSuccess(Object o) {
                errorCorrectionPopupWindow.onSuccessful();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }

    @Override
    public void onBackPressed() {
        // While the station popup is showing, back only clears the drawn route; otherwise the
        // default back behaviour runs.
        if (equipmentPopupWindow != null && equipmentPopupWindow.isShowing()) {
            clearRoute();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mLocationChangedListener = onLocationChangedListener;
        if (mapLocationClient == null) {
            mapLocationClient = new AMapLocationClient(this);
            aMapLocationClientOption = new AMapLocationClientOption();
            //设置定位监听
            mapLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mapLocationClient.setLocationOption(aMapLocationClientOption);
            //启动定位
            mapLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The listener is dropped first, and the client stopped, destroyed and nulled, so a later
        // activate builds a fresh one.
        mLocationChangedListener = null;
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
        }
        mapLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are forwarded to the map's location marker; others are
        // ignored.
        if (mLocationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mLocationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // Only the first fix becomes the route start and centres the camera at zoom 16;
                // startList ends up holding that single object.
                if (startLatlng == null) {
                    startLatlng = new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    LatLng ll = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    CameraPosition mCameraPosition = new CameraPosition(ll, 16, 0, 0);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(mCameraPosition);

                    startList.clear();
                    startLatlng.setLatitude(aMapLocation.getLatitude());
                    startLatlng.setLongitude(aMapLocation.getLongitude());
                    startList.add(startLatlng);
                    mAmap.animateCamera(update);
                }
                // The title follows each fix's city until the user picks a city by hand.
                if (canChange) {
                    mTitleCity.setText(Verifier.existence(aMapLocation.getCity()));
                }
            }
        }
    }

    /**
     * Request codes passed to the ARouter navigation calls and matched in onActivityResult.
     */
    public static final int BACK_CAR_LOCATION_ACTIVITY = 0x01;
    public static final int BACK_SEARCH_LOCATION_ACTIVITY = 0x02;
    public static final int BACK_NEAR_LOCATION_ACTIVITY = 0x03;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BACK_CAR_LOCATION_ACTIVITY) {
                // The chosen city is geocoded to move the camera and shown in the title, and
                // canChange is set false so later fixes don't overwrite it.
                String mCityName = data.getStringExtra("mCityName");
                getLatlon(mCityName);
                mTitleCity.setText(mCityName);
                canChange = false;
            } else if (requestCode == BACK_NEAR_LOCATION_ACTIVITY) {
                // Missing extras default to 0; the returned point becomes the single destination
                // and is routed like a plain marker, with clickmarker null.
                double lat = data.getDoubleExtra("lat", 0);
                double lng = data.getDoubleExtra("lng", 0);
                endLatlng.setLatitude(lat);
                endLatlng.setLongitude(lng);
                endList.clear();
                endList.add(endLatlng);
                clickmarker = null;
                onStartline();
            } else if (requestCode == BACK_SEARCH_LOCATION_ACTIVITY) {
                {
                    // Each search result adds a new marker at the returned POI and zooms to 18;
                    // markers from earlier searches are not removed here.
                    PoiItem item = data.getParcelableExtra("poi");
                    LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                    Marker marker = mAmap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_ic_carlocation))));
                    marker.setPosition(latLng);
                    CameraPosition mCameraPosition = new CameraPosition(latLng, 18, 0, 0);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(mCameraPosition);
                    mAmap.animateCamera(update);
                }
            }
        }
    }

    /**
     * 通过地点获取经纬度并移动地图
     */
    private void getLatlon(String name) {
        // The city name is geocoded asynchronously; the camera moves to the first match at zoom 12
        // only when the callback code equals 1000 and the list is non-empty.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // 根据监听器返回的位置信息
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {

                        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                        double lat = geocodeAddress.getLatLonPoint().getLatitude();
                        double lon = geocodeAddress.getLatLonPoint().getLongitude();
                        LatLng ll = new LatLng(lat, lon);
                        CameraPosition mCameraPosition = new CameraPosition(ll, 12, 0, 0);
                        CameraUpdate update = CameraUpdateFactory.newCameraPosition(mCameraPosition);
                        mAmap.animateCamera(update);
                    }
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
        });
        // The name is trimmed before querying; the second argument is passed as given.
        GeocodeQuery query = new GeocodeQuery(name.trim(), "29");
        // 开始查询
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * The remaining navigation callbacks are left empty; this screen uses the navigation instance
     * only for route calculation.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    /**
     * Camera info updates are ignored as well; nothing in this class starts turn-by-turn guidance
     * on the navigation instance.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }
}
