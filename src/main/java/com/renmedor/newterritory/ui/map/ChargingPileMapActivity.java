/*
 * Shows charging equipment around the map centre as clustered markers, lets the user filter them
 * by type, and requests a driving route to a tapped item. Once the map has loaded, the activity
 * builds the cluster manager and the type tabs. Each camera settle fetches equipment near the map
 * centre into markerItems. Re-checking the current radio button then pushes a filtered copy to the
 * cluster manager. A location fix sets the route start and places an arrow marker, which the
 * orientation sensor rotates. Tapping a single item stores it in selectedItem, fills endPoints and
 * starts route calculation. The success callback draws the route and opens a panel that reads
 * selectedItem.
 */
package com.renmedor.newterritory.ui.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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
import com.autonavi.tbt.TrafficFacilityInfo;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.net.callback.ApiCallback;
import com.renmedor.newterritory.net.request.equipment.EquipmentRequest;
import com.renmedor.newterritory.net.request.equipment.HttpRequest;
import com.renmedor.newterritory.entity.resulte.equipment.EquipmentEntity;
import com.renmedor.newterritory.entity.resulte.equipment.EquipmentTypeEntity;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.map.cluster.ClusterClickListener;
import com.renmedor.newterritory.ui.map.cluster.ClusterItem;
import com.renmedor.newterritory.ui.map.cluster.ClusterManager;
import com.renmedor.newterritory.ui.map.cluster.MarkerClickListener;
import com.renmedor.newterritory.ui.map.cluster.item.EquipmentMarkerItem;
import com.renmedor.newterritory.ui.map.render.ClusterIconProvider;
import com.renmedor.newterritory.ui.widget.panel.NaviPanel;
import com.renmedor.newterritory.ui.widget.panel.base.BasePanel;
import com.renmedor.newterritory.utils.DensityUtil;
import com.renmedor.newterritory.utils.LocationHelper;
import com.renmedor.newterritory.utils.StringUtils;
import com.renmedor.newterritory.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargingPileMapActivity extends BaseActivity implements
        SensorEventListener,
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        AMap.OnMapLoadedListener,
        AMapNaviListener,
        ClusterIconProvider,
        ClusterClickListener,
        MarkerClickListener {

    /**
     * map is taken from mapView once, in initListener. navi is the shared navigation engine, with
     * this activity registered as its listener.
     */
    private MapView mapView;
    private AMap map;
    private AMapNavi navi;

    /**
     * locationMarker is created on the first location fix and rotated by onSensorChanged.
     * centerMarker is an invisible pin held at the screen centre, and its position is used as the
     * equipment query point. carMarker shows carLocation.
     */
    private Marker locationMarker;
    private Marker centerMarker;
    private Marker carMarker;
    private LatLng carLocation;
    
    /**
     * Created lazily on the first selectItem call and reused for later selections.
     */
    private NaviPanel naviPanel;

    private SensorManager sensorManager;
    private Sensor compassSensor;
    private ImageView locateButton;
    private RadioGroup typeGroup;
    /**
     * Both objects are mutated in place and added to endPoints and startPoints. Their initial
     * coordinates are overwritten before either object enters a list.
     */
    private NaviLatLng destination = new NaviLatLng(39.86910279, 116.45581841);
    private NaviLatLng origin = new NaviLatLng(39.925041, 116.437901);
    /**
     * These lists are passed to calculateDriveRoute. startPoints and endPoints each hold at most
     * one point. Nothing in this class adds to wayPoints.
     */
    private List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> wayPoints = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
    /**
     * Keyed by route id: -1 for a single-route result, or the engine's ids for multiple routes.
     * This lets setStatusBarTransparent remove every drawn route at once.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    private String carNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rest_route_show;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.routemap_view);
        locateButton = (ImageView) findViewById(R.id.iv_location);
        typeGroup = (RadioGroup) findViewById(R.id.rg_group);

        typeGroup.setOnCheckedChangeListener(this);
        locateButton.setOnClickListener(this);

        // MapView needs the activity's lifecycle calls forwarded to it, starting with onCreate and
        // the saved state.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (getIntent() != null) {
            // Stays null when the intent has no "gps" extra, and onMapLoaded then draws no car
            // marker.
            carLocation = getIntent().getParcelableExtra("gps");
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

        setTitleBar("", R.mipmap.back, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // Map, engine, location and sensor setup all sit behind this guard. If getMap returns
        // null, none of them happen, and later code that assumes map or navi will not find them.
        if (map == null && mapView.getMap() != null) {
            map = mapView.getMap();
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setCompassEnabled(true);

            map.setOnMapLoadedListener(this);

            navi = AMapNavi.getInstance(getApplicationContext());
            navi.addAMapNaviListener(this);
            startLocation();
            
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // The orientation sensor's values[0] is the azimuth in degrees, which onSensorChanged
            // adds to the camera bearing.
            compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Requests a driving route from startPoints to endPoints. If strategyConvert throws, strategy
     * stays 0 and the request still goes out. A negative strategy skips the request, so no route
     * callback follows.
     */
    private void initScreenMetrics() {
        int strategy = 0;
        try {
            strategy = navi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy >= 0) {
            AMapCarInfo info = new AMapCarInfo();
            info.setCarNumber(carNumber);
            info.setRestriction(true);
            navi.setCarInfo(info);
            navi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
        }
    }

    /**
     * Removes each drawn route from the map, then empties the registry. It runs on route failure,
     * panel close or cancel, back press, before multiple routes are drawn, and in onDestroy.
     */
    private void setStatusBarTransparent() {
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay lay = routeOverlays.valueAt(i);
            lay.removeFromMap();
        }
        routeOverlays.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时必须调用mMapView. onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时必须调用mMapView. onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        startPoints.clear();
        wayPoints.clear();
        endPoints.clear();
        if (routeOverlays != null) {
            setStatusBarTransparent();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        
        // Stays null if the map never finished loading, because only initOverlays creates it.
        if (clusterManager != null) {
            clusterManager.destroy();
        }
    }

    /**
     * Runs on every finish call, including the title-bar back button and the default back
     * handling. navi is null if the map was never obtained in initListener.
     */
    @Override
    public void finish() {
        super.finish();
        if (navi != null) {
            navi.removeAMapNaviListener(this);
            navi.destroy();
        }
    }

    /* AMapNaviListener overrides begin */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
        com.g.a.a_2.a("");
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

    /**
     * Draws the single result under key -1. It reads selectedItem, which selectItem sets before
     * requesting the route. The cast holds because onCameraChangeFinish attaches an
     * EquipmentEntity to every marker item.
     */
    @Override
    public void onCalculateRouteSuccess() {
        dismissLoading();
        
        drawRoute(-1, navi.getNaviPath());
        EquipmentEntity item = (EquipmentEntity) selectedItem.getData();
        naviPanel.setEquipmentName(item.getName());
        naviPanel.setEquipmentAddress(item.getAddress());
        naviPanel.setEquipment(item);
        naviPanel.showPanel();
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // Clears the loading indicator that selectItem showed, and removes any routes still drawn.
        dismissLoading();

        setStatusBarTransparent();
        ToastUtils.show("");
        com.g.a.a_2.a(i + "");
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
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviinfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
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

    /**
     * ints holds the engine's route ids. Any id missing from getNaviPaths is skipped, so fewer
     * overlays than ids may be drawn.
     */
    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {
        setStatusBarTransparent();
        HashMap<Integer, AMapNaviPath> paths = navi.getNaviPaths();
        for (int i = 0; i < ints.length; i++) {
            AMapNaviPath path = paths.get(ints[i]);
            if (path != null) {
                drawRoute(ints[i], path);
            }
        }
    }

    /**
     * Resets the camera tilt to 0 before drawing. The overlay is stored under routeId so that
     * setStatusBarTransparent can find and remove it later.
     */
    private void drawRoute(int routeId, AMapNaviPath path) {
        map.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(map, path, this);
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        routeOverlays.put(routeId, routeOverLay);
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /* AMapNaviListener overrides end */
    @Override
    public void onClick(View v) {
        // Only the location button is handled here. It requests one fresh fix, which recentres the
        // camera and resets the route start.
        switch (v.getId()) {
            case R.id.iv_location: {
                startLocation();
            }
                break;
            default:
                break;
        }
    }

    /**
     * checkedId 0 is the "all" button and passes every item. Other ids are father_type values,
     * because addTypeRadioButton uses them as view ids. Example: for items of type 1, 1, 2 and
     * checkedId 1, two items reach the cluster manager, while checkedId 0 passes all three.
     * clearCheck fires this with -1, which passes only items whose type is -1.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        com.i.a.b_2.a(this, "Navi_Equipment_fatherType_Is_" + checkedId);

        List<ClusterItem> tmpMarkerItems = new ArrayList<ClusterItem>();
        for (ClusterItem item : markerItems) {
            if (((EquipmentEntity) item.getData()).getFather_type() == checkedId
                    || checkedId == 0) {
                tmpMarkerItems.add(item);
            }
        }

        clusterManager.setClusterItems(tmpMarkerItems);
    }

    /**
     * Each call replaces the location callback. The runnable stops location on the first update,
     * so each call yields a single fix.
     */
    private void startLocation() {
        LocationHelper.startLocation(this);
        LocationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {

                ChargingPileMapActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LocationHelper.stopLocation();

                        if (locationMarker == null) {
                            locationMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_arrow))));
                        }

                        // The single start point is replaced rather than appended, so a route
                        // always starts from the latest fix.
                        startPoints.clear();
                        origin.setLatitude(aMapLocation.getLatitude());
                        origin.setLongitude(aMapLocation.getLongitude());
                        startPoints.add(origin);

                        locationMarker.setPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));

                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // Centres the camera on the fix at zoom 16, with tilt 0 and bearing 0.
                        final CameraPosition cameraPosition = new CameraPosition(latLng, 16, 0, 0);
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                });
            }
        });
    }

    /**
     * Drawing starts here because the map projection and camera are ready once it has loaded.
     * addCenterMarker depends on both.
     */
    @Override
    public void onMapLoaded() {

        if (carLocation != null) {
            if (carMarker == null) {
                carMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_away_car))));
            }
            carMarker.setPosition(carLocation);
        }

        initOverlays();
    }

    /**
     * Builds the cluster manager around the shared markerItems list, with a 50 dp icon size
     * converted to pixels. It then adds the centre pin and requests the type tabs.
     */
    private void initOverlays() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clusterManager = new ClusterManager(map,
                        markerItems, DensityUtil.dpToPxInt(iconSize,
                        ChargingPileMapActivity.this), ChargingPileMapActivity.this.getApplicationContext());
                clusterManager.setMarkerClickListener((MarkerClickListener) ChargingPileMapActivity.this);
                clusterManager.setClusterClickListener((ClusterClickListener) ChargingPileMapActivity.this);
                clusterManager.setClusterIconProvider((ClusterIconProvider) ChargingPileMapActivity.this);

                addCenterMarker();
            }
        });

        loadTypeTabs();
    }

    /**
     * Places a fully transparent pin at the screen pixel of the camera target. Fixed by pixels, it
     * stays at the screen centre while the map moves, so its geographic position tracks the
     * centre.
     */
    private void addCenterMarker() {
        LatLng location = map.getCameraPosition().target;
        Point mCenterLatLngPoint = map.getProjection().toScreenLocation(location);
        centerMarker = map.addMarker(new MarkerOptions().anchor(0.5f,
                0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_pin)));
        centerMarker.setAlpha(0f);
        centerMarker.setPositionByPixels(mCenterLatLngPoint.x, mCenterLatLngPoint.y);
        clusterManager.setCenterMarker(centerMarker);
    }

    /**
     * iconSize is in dp. The clusterIcons cache below is keyed by size bucket 2, 3 or 4, so each
     * circle bitmap is built once.
     */
    private int iconSize = 50;

    // 记住地图图标
    private Map<Integer, Drawable> clusterIcons = new HashMap<Integer, Drawable>();

    /**
     * A count of 1 gets the static pile icon. Counts 2–4 get alpha 159, 5–9 get alpha 199, and 10
     * or more get alpha 235, all in the same green. Example: a cluster of 7 falls in bucket 3.
     * Each circle is 80 dp in radius, so its diameter is twice the converted pixel value.
     */
    @Override
    public Drawable getClusterIcon(int clusterNum) {
        int radius = DensityUtil.dpToPx(80f, ChargingPileMapActivity.this);
        Drawable clusterIcon;
        if (clusterNum == 1) {// 1个元素,则是网点
            clusterIcon = getApplication().getResources()
                    .getDrawable(R.mipmap.icon_chargingpile);
        } else if (clusterNum < 5) { // 分裂簇，5个以内
            clusterIcon = clusterIcons.get(2);
            if (clusterIcon == null) {
                clusterIcon = new BitmapDrawable(null, createCircleBitmap(
                        radius, Color.argb(159, 85, 218, 153)));
                clusterIcons.put(2, clusterIcon);
            }
        } else if (clusterNum < 10) { // 分裂簇，10个以内
            clusterIcon = clusterIcons.get(3);
            if (clusterIcon == null) {
                clusterIcon = new BitmapDrawable(null, createCircleBitmap(
                        radius, Color.argb(199, 85, 218, 153)));
                clusterIcons.put(3, clusterIcon);
            }
        } else {
            clusterIcon = clusterIcons.get(4);
            if (clusterIcon == null) {
                clusterIcon = new BitmapDrawable(null, createCircleBitmap(
                        radius, Color.argb(235, 85, 218, 153)));
                clusterIcons.put(4, clusterIcon);
            }
        }
        return clusterIcon;
    }

    /**
     * 绘制扇形区域
     *
     * @param radius 半径
     * @param color  扇形颜色
     */
    private Bitmap createCircleBitmap(int radius, int color) {
        // An ARGB_8888 bitmap starts fully transparent, so only the disc drawn below is visible.
        // Example: radius 200 gives a 400×400 bitmap.
        Bitmap outBitmap = Bitmap.createBitmap(radius * 2, radius * 2,
                Bitmap.Config.ARGB_8888);
        Canvas outCanvas = new Canvas(outBitmap);
        Paint outPaint = new Paint();
        RectF outRect = new RectF(0, 0, radius * 2, radius * 2);
        outPaint.setColor(color);
        // A 360° sweep with useCenter true fills the whole circle inscribed in the square.
        outCanvas.drawArc(outRect, 0.f, 360.f, true, outPaint);
        return outBitmap;
    }

    /**
     * Set by selectItem and read by onCalculateRouteSuccess. It holds the item behind the most
     * recent route request.
     */
    private ClusterItem selectedItem;

    /**
     * A single-item cluster is selected for routing. Larger clusters make the camera zoom to fit
     * all their positions, with padding 0.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        if (clusterItems.size() == 1) {
            selectItem(clusterItems.get(0));
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ClusterItem clusterItem : clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            map.animateCamera(CameraUpdateFactory
                    .newLatLngBounds(latLngBounds, 0));
        }
    }

    /**
     * Shows the loading indicator, which a route success or failure callback dismisses. The tapped
     * position becomes the only end point before the route is requested.
     */
    private void selectItem(ClusterItem clusterItem) {
        com.g.a.a_2.a("");
        com.i.a.b_2.a(this, "Navi_Equipment_Id_Is_" + ((EquipmentEntity) clusterItem.getData()).getEquipment_type());

        showLoading();
        endPoints.clear();
        destination.setLatitude(clusterItem.getPosition().latitude);
        destination.setLongitude(clusterItem.getPosition().longitude);
        endPoints.add(destination);
        selectedItem = clusterItem;

        // The panel is built once. Its close and cancel both remove drawn routes, and navigate
        // opens NaviActivity.
        if (naviPanel == null) {
            naviPanel = new NaviPanel(this);
            naviPanel.setOutsideCancelable(true);
            naviPanel.setNaviPanelListener(new NaviPanel.NaviPanelListener() {
                @Override
                public void onNavigate() {
                    Intent it = new Intent(ChargingPileMapActivity.this, NaviActivity.class);
                    startActivity(it);
                }

                @Override
                public void onClose() {
                    setStatusBarTransparent();
                }
            });
            naviPanel.setCancelListener(new BasePanel.CancelListener() {
                @Override
                public void onCancel() {
                    setStatusBarTransparent();
                }
            });
        }
        
        initScreenMetrics();
    }
    
    @Override
    public void onBackPressed() {
        // super runs first. The panel check afterwards removes drawn routes if the panel was still
        // showing.
        super.onBackPressed();
        if (naviPanel != null && naviPanel.isPanelShowing()) {
            setStatusBarTransparent();
        }
    }

    /**
     * Adds the camera bearing to the compass azimuth, so the arrow keeps pointing the same way on
     * a rotated map. Example: azimuth 300 and bearing 90 give 390, which wraps to 30.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION && map != null && locationMarker != null) {
            float direction = event.values[0] + map.getCameraPosition().bearing;
            if (direction > 360.0f) {
                direction -= 360.0f;
            }
            locationMarker.setRotateAngle(direction);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private ClusterManager clusterManager;
    /**
     * Holds the full, unfiltered result of the latest equipment fetch. The cluster manager is
     * built on this list, and onCheckedChanged passes it filtered copies.
     */
    private List<ClusterItem> markerItems = new ArrayList<ClusterItem>();

    /**
     * Rebuilds the tabs with an "all" button of id 0 first, then one button per type. check(0)
     * fires onCheckedChanged, which shows every item.
     */
    private void loadTypeTabs() {
        new HttpRequest(this)
                .setCallback(new ApiCallback<List<EquipmentTypeEntity>>() {

                    @Override
                    protected void onSuccess(List<EquipmentTypeEntity> data) {
                        typeGroup.removeAllViews();
                        addTypeRadioButton("", 0);
                        for (EquipmentTypeEntity item : data) {
                            addTypeRadioButton(item.getFather_typeName(), item.getFather_type());
                        }
                        if (typeGroup != null) {
                            typeGroup.check(0);
                        }
                    }
                }).execute();
    }

    /**
     * The view id is set to the type id because onCheckedChanged compares it with each item's
     * father_type. Text size is 20 sp, and the padding is in pixels.
     */
    private void addTypeRadioButton(String text, int id) {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        RadioButton rbTmp = (RadioButton) View.inflate(this,
                R.layout.view_map_radiobutton, null);
        rbTmp.setId(id);
        rbTmp.setText(text);
        rbTmp.setLayoutParams(params);
        rbTmp.setTextSize(20);
        rbTmp.setPadding(30, 10, 30, 10);
        typeGroup.addView(rbTmp);
    }

    /**
     * Queries equipment around the centre pin's coordinates, sent as strings. The result replaces
     * markerItems and is redrawn through the radio listener.
     */
    @Override
    public void onCameraChangeFinish(com.amap.api.maps.model.CameraPosition cameraPosition) {
        animateMarkerUp(centerMarker, map);

        EquipmentRequest request = new EquipmentRequest(this);
        request.setLatitude(centerMarker.getPosition().latitude
                + "");
        request.setLongitude(centerMarker.getPosition().longitude
                + "");
        request.setCallback(new ApiCallback<List<EquipmentEntity>>() {

            @Override
            protected void onFailure(String message) {
                super.onFailure(message);
                // On failure the list is emptied, and re-checking the current button redraws the
                // map with no markers.
                markerItems.clear();
                int checkedRbId = typeGroup.getCheckedRadioButtonId();
                typeGroup.clearCheck();
                typeGroup.check(StringUtils.toInt(checkedRbId));
            }

            @SuppressWarnings("Duplicates")
            @Override
            protected void onSuccess(List<EquipmentEntity> data) {
                markerItems.clear();
                // Double.parseDouble throws on a null or non-numeric coordinate. That exception
                // would stop the loop and leave markerItems partly filled.
                for (EquipmentEntity item : data) {

                    LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()),
                            Double.parseDouble(item.getLongitude()), false);

                    EquipmentMarkerItem markerItem = new EquipmentMarkerItem(latLng, item.getName());
                    markerItem.setData(item);

                    markerItems.add(markerItem);
                }

                // check on the already checked id does not notify the listener. clearCheck comes
                // first so that the second check fires onCheckedChanged and the new list is
                // filtered and shown.
                int checkedRbId = typeGroup.getCheckedRadioButtonId();
                typeGroup.clearCheck();
                typeGroup.check(checkedRbId);
            }
        }).execute();
    }

}
