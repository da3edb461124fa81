/*
 * Shows a car's position relative to the user and the estimated drive. The car marker starts at a
 * fixed coordinate; after the map loads, it moves with each LatLng event from CountdownEmitter,
 * and each update refills toPoints and recenters the camera. A single location fix fills
 * fromPoints and triggers a driving-route calculation on the shared AMapNavi instance. When the
 * route succeeds, the total time is formatted and partly recolored, then shown in detailText and
 * in the car marker's info window. The distance in kilometres is added to the info window unless
 * the time text signals an imminent arrival. Most navigation callbacks have empty bodies.
 */
package com.renmedor.newterritory.ui.server;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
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
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.event.CountdownEmitter;
import com.renmedor.newterritory.event.ErrorInfo;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.map.adapter.CarInfoWindowAdapter;
import com.renmedor.newterritory.utils.LocationHelper;
import com.renmedor.newterritory.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class AwayFromMeActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMapNaviListener {
    private AMap aMap;
    private AMapNavi aMapNavi;
    private MapView mapView;
    private CarInfoWindowAdapter infoWindowAdapter;
    /**
     * carMarker is created on the first car update and arrowMarker on the first location fix; both
     * are then only moved.
     */
    private Marker carMarker, arrowMarker;
    /**
     * Mutated in place; each is the single entry of toPoints and fromPoints respectively.
     */
    private NaviLatLng carPoint = new NaviLatLng(), userPoint = new NaviLatLng();
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<>();
    /**
     * wayPoints is never filled, so calculateDriveRoute gets no intermediate stops.
     */
    private List<NaviLatLng> fromPoints = new ArrayList<>(), wayPoints = new ArrayList<>(), toPoints = new ArrayList<>();
    private TextView detailText;
    private String carNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_awayfromme;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.orderdetail_mapview);
        mapView.onCreate(savedInstanceState);
        detailText = (TextView) findViewById(R.id.awayfromme_deta);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setCompassEnabled(true);
            // The navigation instance comes from a shared getInstance call with the application
            // context; this activity registers as its listener here and removes itself in
            // onDestroy.
            aMapNavi = AMapNavi.getInstance(getApplicationContext());
            aMapNavi.addAMapNaviListener(this);
            infoWindowAdapter = new CarInfoWindowAdapter(this);
            aMap.setInfoWindowAdapter(infoWindowAdapter);
        }
        // Runs outside the guard; it gives the route a destination and places the car before
        // onMapLoaded starts locating.
        updateCarPosition(new LatLng(31.224358, 121.478758));
    }

    @Override
    public void onMapLoaded() {
        startLocating();
        // Each received LatLng replaces the destination and recenters the camera, but does not
        // recalculate the route.
        CountdownEmitter.subscribe(LatLng.class, new CountdownEmitter.EventHandler<LatLng>() {
            @Override
            public void onEvent(LatLng value) {
                updateCarPosition(value);
            }

            @Override
            public void onError(ErrorInfo error) {
                com.g.a.a_2.a("");
            }
        });  //Receive car location updates
    }

    private void updateCarPosition(LatLng value) {
        // Keeps toPoints at exactly one element, the reused carPoint.
        toPoints.clear();
        carPoint.setLatitude(value.latitude);
        carPoint.setLongitude(value.longitude);
        toPoints.add(carPoint);  //Add car latlng to toPoints.
        if (carMarker == null) {
            carMarker = aMap.addMarker(new MarkerOptions().title("").snippet("").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_away_car))));
        }  //Add car marker.
        carMarker.setPosition(value);  //Update car marker.
        // Zoom 16, flat and north-up, centered on the car; each car update moves the camera even
        // if the user has panned away.
        CameraPosition position = new CameraPosition(value, 16f, 0f, 0f);
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));  //Move center location to car location.
    }

    private void calculateRoute() {
        // Starts at 0, so if strategyConvert throws, the route is still calculated with strategy
        // 0; a negative result skips the calculation.
        int strategyFlag = 0;
        try {
            strategyFlag = aMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategyFlag >= 0) {
            AMapCarInfo aMapCarInfo = new AMapCarInfo();
            aMapCarInfo.setCarNumber(carNumber);
            aMapCarInfo.setRestriction(true);
            aMapNavi.setCarInfo(aMapCarInfo);
            // The outcome arrives asynchronously in onCalculateRouteSuccess or
            // onCalculateRouteFailure.
            aMapNavi.calculateDriveRoute(fromPoints, toPoints, wayPoints, strategyFlag);
        }
    }

    private void startLocating() {
        LocationHelper.start(AwayFromMeActivity.this);
        LocationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationResult(AMapLocation loc) {
                // Marker changes and route calculation are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stopping on the first result means one fix, and one route calculation,
                        // per startLocating call.
                        LocationHelper.stop();
                        if (arrowMarker == null) {
                            arrowMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_arrow))));
                            arrowMarker.hideInfoWindow();
                        }  //Add user location marker.
                        fromPoints.clear();
                        userPoint.setLatitude(loc.getLatitude());
                        userPoint.setLongitude(loc.getLongitude());
                        fromPoints.add(userPoint);
                        arrowMarker.setPosition(new LatLng(loc.getLatitude(), loc.getLongitude()));  //Update user location marker.
                        calculateRoute();
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Unregisters this listener and then destroys the shared navigation instance.
        aMapNavi.removeAMapNaviListener(this);
        aMapNavi.destroy();
        fromPoints.clear();
        wayPoints.clear();
        toPoints.clear();
        routeOverlays.clear();
    }

    /**
     * Navi interface callback;
     */
    @Override
    public void onInitNaviFailure() {
        com.g.a.a_2.a("");
    }

    @Override
    public void onInitNaviSuccess() {
        com.g.a.a_2.a("");
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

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
    public void onCalculateRouteSuccess() {
        showRouteTime();
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        com.g.a.a_2.a("" + i);
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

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


    /**
     * Get route time.
     */
    private void showRouteTime() {
        // Total time of the computed path, formatted into display text by TimeFormatter.
        long time = aMapNavi.getNaviPath().getAllTime();
        String timeDetail = TimeFormatter.format(time);
        Spannable spannableTimeDetail = new SpannableStringBuilder(timeDetail);
        boolean isArriveIn = false;
        // At each '天', '小' or '分' the span covers that character and the one after it, so those
        // two characters get the gray color; a '即' anywhere in the text sets isArriveIn.
        for (int x = 0; x < timeDetail.length(); x++) {
            switch (timeDetail.charAt(x)) {
                case '天':  //Set day&hour&min color
                case '小':
                case '分':
                    spannableTimeDetail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orderdetail_656565)), x, x + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case '即':
                    isArriveIn = true;
                    break;
            }
        }
        // The info window shown belongs to the car marker, whose content comes from
        // infoWindowAdapter.
        carMarker.showInfoWindow();  //Show infoWindow
        infoWindowAdapter.setTime(spannableTimeDetail);
        // Distance is skipped when the time text contained '即'; in that case the info window gets
        // no new distance.
        if (!isArriveIn) {
            showRouteDistance();
        }
        detailText.setText(spannableTimeDetail);
    }

    /**
     * Get route distance km unit.
     */
    private void showRouteDistance() {
        int distance = (int) aMapNavi.getNaviPath().getAllLength();
        // Metres to kilometres with one decimal: 12345 / 100 = 123.45, rounded to 123, then / 10 =
        // 12.3.
        double filterDistance = Math.round((double) distance / 100) / 10D;
        String distanceDetail = filterDistance + "";  //Distance with km unit.
        Spannable spannableDistanceDetail = new SpannableStringBuilder(distanceDetail);
        for (int x = 0; x < distanceDetail.length(); x++) {
            switch (distanceDetail.charAt(x)) {
                case '公':
                    spannableDistanceDetail.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orderdetail_656565)), x, x + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }
        }
        // The distance goes only to the info window adapter; detailText shows just the time.
        infoWindowAdapter.setDistance(spannableDistanceDetail);
    }

}
