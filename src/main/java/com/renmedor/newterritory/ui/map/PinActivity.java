/*
 * Lets the user pick a spot by panning the map under a fixed pin, then submits an order for that
 * spot. Startup moves the camera to the device location through LocationHelper. Once the map has
 * loaded, a pin marker is fixed in screen pixels at the map center, so it stays put while the map
 * pans. Every camera move clears the stored reverse-geocode result. When the camera stops, a
 * reverse-geocode query for the camera target runs, and its callback stores the result and shows
 * the address. Confirming needs a stored result; the dialog then submits the pin's position, with
 * city and province IDs looked up in the local city table by the geocoded city name. An
 * orientation sensor rotates the user's arrow marker.
 */
package com.renmedor.newterritory.ui.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.renmedor.newterritory.R;
import com.renmedor.newterritory.api.callback.ApiCallback;
import com.renmedor.newterritory.api.request.order.OrderSubmitRequest;
import com.renmedor.newterritory.entity.GreenDaoManager;
import com.renmedor.newterritory.entity.db.RenmeDorCityDao;
import com.renmedor.newterritory.entity.db.bean.RenmeDorCity;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.server.OrderSuccessfulActivity;
import com.renmedor.newterritory.utils.LocationHelper;
import com.renmedor.newterritory.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PinActivity extends BaseActivity implements SensorEventListener, View.OnClickListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener {
    private MapView mapView;
    private ImageView locationButton;
    private Marker locationMarker, pinMarker;
    private AMap aMap;
    private SensorManager sensorManager;
    private Sensor compassSensor;
    private TextView addressText, confirmText;
    private GeocodeSearch geocodeSearch;
    private RegeocodeQuery regeocodeQuery;
    private RegeocodeResult regeocodeResult;
    /**
     * Overwritten in place by every location fix; this same object is what userPoints holds after
     * each fix.
     */
    private NaviLatLng userLatLng = new NaviLatLng(39.925041, 116.437901);
    /**
     * Cleared and refilled on every fix, so it holds at most the one reused userLatLng.
     */
    private List<NaviLatLng> userPoints = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.pin_mapview);
        locationButton = (ImageView) findViewById(R.id.pin_location);
        addressText = (TextView) findViewById(R.id.pin_adders);
        confirmText = (TextView) findViewById(R.id.service_confirm);
        confirmText.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        // The MapView needs its host lifecycle forwarded; this onCreate pairs with the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides below.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // The geocoder is built before the map listeners are attached, so the null check in
        // onCameraChangeFinish passes once camera events arrive.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The null guard keeps the map listeners, the first location request and the sensor
        // registration to one setup per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapLoadedListener(this);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setCompassEnabled(true);
            moveToCurrentLocation();
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // TYPE_ORIENTATION reports azimuth in values[0], which onSensorChanged reads; the
            // listener is unregistered in onDestroy.
            compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onMapLoaded() {
        // The pin is placed only after load, because its position comes from the map projection of
        // the camera target.
        addPinMarker();
    }


    /**
     * Add Marker with pin style respond to map center after map sdk  loaded success
     */
    private void addPinMarker() {
        LatLng cameraPosition = aMap.getCameraPosition().target;
        // The camera target is converted to screen pixels so the marker can be pinned to a screen
        // point rather than a coordinate.
        Point pinPosition = aMap.getProjection().toScreenLocation(cameraPosition);
        // Anchor 0.5, 0.5 centers the icon image on that pixel position instead of placing its
        // bottom edge there.
        pinMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_pin)));
        // A pixel-positioned marker keeps its screen spot while the map moves underneath it, so
        // its geographic position always tracks whatever is under the map center.
        pinMarker.setPositionByPixels(pinPosition.x, pinPosition.y);
    }


    /**
     * While the map moves, the last address is dropped.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Dropping the result makes confirmAddress show the loading hint instead of submitting an
        // address that no longer matches the pin.
        if (regeocodeResult != null) {
            regeocodeResult = null;
        }
        addressText.setText("正在获取地点");
    }


    /**
     * If map stop, animate the pin and get AddressDetail, show in {@link PinActivity#addressText}
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        animateMarkerUp(pinMarker, aMap);
        if (geocodeSearch != null) {
            // Radius 200 (metres) around the camera target, using AMap coordinates; the answer
            // arrives asynchronously in onRegeocodeSearched.
            LatLonPoint latLng = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            regeocodeQuery = new RegeocodeQuery(latLng, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pin_location:
                moveToCurrentLocation();
                break;
            case R.id.service_confirm:
                confirmAddress();
                break;
        }
    }

    /**
     * Submit order to server.
     */
    private void submitOrder() {
        // Matches the geocoded city name exactly; unique() yields null when no row matches, and
        // then the request is sent without city, province or source.
        RenmeDorCity mCity = GreenDaoManager.getInstance().getSession().getRenmeDorCityDao().queryBuilder().where(RenmeDorCityDao.Properties.CityName.eq(regeocodeResult.getRegeocodeAddress().getCity())).unique();
        // The geographic point currently under the pixel-pinned marker, i.e. the map center the
        // user settled on.
        LatLng target = pinMarker.getPosition();
        OrderSubmitRequest request = new OrderSubmitRequest(this);
        request.setLatitude(String.valueOf(target.latitude));
        request.setLongitude(String.valueOf(target.longitude));
        request.setRemark("");
        request.setType(1);
        if (mCity != null) {
            request.setCityId(mCity.getCityID());
            request.setProvinceId(mCity.getProvinceID());
            request.setSource(0);
        }
        // Only success is handled here: it opens the order-success screen, and this activity stays
        // on the back stack.
        request.setCallback(new ApiCallback() {
            @Override
            protected void onSuccess(Object data) {
                startActivity(new Intent(PinActivity.this, OrderSuccessfulActivity.class));
            }
        }).submit();
    }


    /**
     * Confirm dialog for the pinned address, or a hint while it is still loading.
     */
    private void confirmAddress() {
        // Non-null only when the last geocode after the camera stopped returned a non-empty
        // address and the map has not moved since.
        if (regeocodeResult != null) {
            showConfirmDialog("", regeocodeResult.getRegeocodeAddress().getFormatAddress(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitOrder();
                }
            });
        } else {
            ToastUtils.show("正在获取地点");
        }
    }


    /**
     * Move to current location;
     */
    private void moveToCurrentLocation() {
        // Starts a location request; the callback set next stops it on the first result, so each
        // call gives one fix.
        LocationHelper.start(PinActivity.this);
        LocationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationResult(AMapLocation loc) {
                LocationHelper.stop();
                // Created on the first fix only; later fixes just move it.
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_arrow))));
                }  //Add user location marker.
                userPoints.clear();
                userLatLng.setLatitude(loc.getLatitude());
                userLatLng.setLongitude(loc.getLongitude());
                userPoints.add(userLatLng);
                locationMarker.setPosition(new LatLng(loc.getLatitude(), loc.getLongitude()));  //Update user location marker.
                LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                // Zoom 16 with no tilt or bearing; this animation fires the camera callbacks, so
                // the pin re-geocodes at the user's location.
                CameraPosition position = new CameraPosition(latLng, 16f, 0f, 0f);
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));  //Move center location to user location.
            }
        });
    }


    @Override
    public void onGeocodeSearched(GeocodeResult getGeocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult getReGeocodeResult, int rCode) {
        // A missing or empty address shows a failure message and leaves regeocodeResult null, so
        // confirming stays blocked until a later query succeeds.
        if (getReGeocodeResult.getRegeocodeAddress() == null || getReGeocodeResult.getRegeocodeAddress().getFormatAddress() == null || getReGeocodeResult.getRegeocodeAddress().getFormatAddress().equals("")) {
            addressText.setText("获取地址失败");
        } else {
            regeocodeResult = getReGeocodeResult;
            addressText.setText(getReGeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
        if (getReGeocodeResult.getRegeocodeAddress() != null) {
            com.g.a.a_2.a(getReGeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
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
        userPoints.clear();
        mapView.onDestroy();
        // sensorManager is set only inside the setup guard in initListener, so this check covers
        // the case where that setup did not run.
        if (sensorManager != null)
            sensorManager.unregisterListener(this);  //Release sensor.
    }

    /**
     * User Marker rotate animation;
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings are ignored until the map exists and the first fix has created the arrow
        // marker.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION && aMap != null && locationMarker != null) {
            float heading = event.values[0];  //Assign to user's heading change
            float bearing = aMap.getCameraPosition().bearing;
            // Adds the camera bearing to the compass heading and wraps values above 360: heading
            // 300 plus bearing 90 gives 390, set as 30; a sum of exactly 360 is kept as 360.
            if (heading + bearing > 360) {
                locationMarker.setRotateAngle(heading + bearing - 360);
            } else {
                locationMarker.setRotateAngle(heading + bearing);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //No need to care;
    }
}
