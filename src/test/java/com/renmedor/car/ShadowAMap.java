// The host's part of AMap's map (com.amap.api:3dmap AMap), which needs Android native libraries a
// host JVM cannot load: under Robolectric it keeps the markers and the camera, reports the map
// loaded after its first frame, turns on the location layer through the app's LocationSource,
// moves the camera and then tells the app's OnCameraChangeListener, and hands marker taps to the
// app's OnMarkerClickListener. Nothing is drawn.
package com.renmedor.car;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.amap.mapcore.CameraUpdateMessage;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IMarker;
import com.autonavi.amap.mapcore.interfaces.IUiSettings;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(AMap.class)
public class ShadowAMap {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private LocationSource locationSource;
    private Location myLocation;
    private AMap.OnCameraChangeListener cameraListener;
    private AMap.OnMarkerClickListener markerListener;
    private UiSettings uiSettings;

    public static ShadowAMap of(AMap map) {
        return Shadow.extract(map);
    }

    @Implementation
    protected void __constructor__(IAMap delegate) {
    }

    @Implementation
    protected UiSettings getUiSettings() {
        if (uiSettings == null) {
            uiSettings = new UiSettings((IUiSettings) Proxy.newProxyInstance(IUiSettings.class.getClassLoader(),
                    new Class<?>[]{IUiSettings.class}, (proxy, method, args) -> defaultValue(method.getReturnType())));
        }
        return uiSettings;
    }

    @Implementation
    protected void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    @Implementation
    protected void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> myLocation = location);
        } else {
            locationSource.deactivate();
        }
    }

    @Implementation
    protected void setMyLocationStyle(MyLocationStyle style) {
    }

    /** The real map reports loading once its first frame is drawn: here on the next main-looper turn. */
    @Implementation
    protected void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
        if (listener != null) main.post(listener::onMapLoaded);
    }

    @Implementation
    protected void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        markerListener = listener;
    }

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera;
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        apply(update);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        apply(update);
    }

    /** Metres per pixel at the camera's zoom (256-pixel Web Mercator tiles). */
    @Implementation
    protected float getScalePerPixel() {
        return (float) (156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom));
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        final Map<String, Object> values = new HashMap<>();
        values.put("Position", options.getPosition());
        values.put("Title", options.getTitle());
        values.put("Visible", true);
        final Marker[] marker = new Marker[1];
        IMarker delegate = (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class<?>[]{IMarker.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("remove") || name.equals("destroy")) {
                        markers.remove(marker[0]);
                        return name.equals("remove") ? defaultValue(method.getReturnType()) : null;
                    }
                    if (name.equals("equalsRemote")) return proxy == args[0];
                    if (name.equals("hashCodeRemote")) return System.identityHashCode(proxy);
                    if (name.equals("getId")) return "marker" + System.identityHashCode(proxy);
                    if (name.startsWith("set") && args != null && args.length == 1) {
                        values.put(name.substring(3), args[0]);
                        return null;
                    }
                    String key = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : null;
                    if (key != null && values.containsKey(key)) return values.get(key);
                    return defaultValue(method.getReturnType());
                });
        marker[0] = new Marker(delegate);
        markers.add(marker[0]);
        return marker[0];
    }

    private void apply(CameraUpdate update) {
        CameraUpdateMessage m = update.getCameraUpdateFactoryDelegate();
        if (m.cameraPosition != null) {
            camera = m.cameraPosition;
        } else if (m.bounds != null) {
            LatLngBounds b = m.bounds;
            LatLng center = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                    (b.southwest.longitude + b.northeast.longitude) / 2);
            camera = new CameraPosition(center, camera.zoom + 1, camera.tilt, camera.bearing);
        } else {
            camera = new CameraPosition(camera.target, camera.zoom, m.tilt, camera.bearing);
        }
        final CameraPosition moved = camera;
        final AMap.OnCameraChangeListener listener = cameraListener;
        if (listener != null) {
            main.post(() -> {
                listener.onCameraChange(moved);
                listener.onCameraChangeFinish(moved);
            });
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        return null;
    }

    // What a person sees and does on the map (for tests).

    /** The markers on the map now. */
    public List<Marker> markers() {
        return new ArrayList<>(markers);
    }

    /** The marker at this position (compared to 1e-6); null if none. */
    public Marker markerAt(double lat, double lng) {
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            if (p != null && Math.abs(p.latitude - lat) < 1e-6 && Math.abs(p.longitude - lng) < 1e-6) return m;
        }
        return null;
    }

    /** A tap on a marker. */
    public void tap(Marker marker) {
        if (markerListener != null) markerListener.onMarkerClick(marker);
    }

    /** True once someone listens to camera moves (the cluster overlay, made on its own thread). */
    public boolean hasCameraListener() {
        return cameraListener != null;
    }

    /** The location the location layer last showed; null before the first fix. */
    public Location myLocation() {
        return myLocation;
    }
}
