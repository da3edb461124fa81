/*
 * Exercises the parking and charging map opened from the car tab. The AMap view and map are
 * replaced by shadow classes that record markers and camera position and let a test tap a marker.
 * Each test starts a backend and opens the map in @Before, and calls locate to give a location
 * fix, which triggers the station search. AMapNavi.planNextRoute sets the result of the next route
 * plan; without it, a marker tap ends in the route-failure toast. Later screens are reached
 * through the next started intent or openStarted, and results are passed back by hand with
 * receiveResult.
 */
package com.renmedor.car;

import static com.renmedor.car.CarScreens.LAT;
import static com.renmedor.car.CarScreens.LNG;
import static com.renmedor.car.CarScreens.VIN;
import static com.renmedor.car.CarScreens.assertStarted;
import static com.renmedor.car.CarScreens.awaitAll;
import static com.renmedor.car.CarScreens.mapOf;
import static com.renmedor.car.CarScreens.nextStarted;
import static com.renmedor.car.CarScreens.openMapFromCarTab;
import static com.renmedor.car.CarScreens.openStarted;
import static com.renmedor.car.CarScreens.tap;
import static com.renmedor.car.CarScreens.text;
import static com.renmedor.car.CarScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;
import com.renmedor.car.ui.equipment.NearEquipmentActivity;
import com.renmedor.car.ui.equipment.SearchEquipmentActivity;
import com.renmedor.car.ui.map.NaviActivity;
import com.renmedor.car.ui.map.ParkingChargeMapActivity;
import com.renmedor.car.ui.map.PoiMapActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;
import com.renmedor.mall.ui.MallLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The parking/charging map opened from the car tab: the car's position, stations around the
 * location fix (as clusters), the filter, a station's details and the navigation chooser, the
 * search (→ PoiMapActivity) and the nearby list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMapView.class, ShadowAMap.class})
public class ParkingChargeMapTest {
    private Backend backend;
    // The map screen opened fresh in each @Before.
    private ParkingChargeMapActivity map;
    // The shadow of that screen's map, used to find markers by coordinate and to tap them.
    private ShadowAMap amap;

    @Before
    public void openTheMapFromTheCarTab() throws Exception {
        backend = Backend.start();
        map = openMapFromCarTab(backend);
        amap = mapOf(map);
    }

    @After
    public void stopBackend() throws Exception {
        CarScreens.closeAll();
        backend.close();
    }

    // Gives the map its location fix; the station search and the search box both depend on it.
    private void locate() {
        CarScreens.locate(map);
    }

    @Test
    public void theCarAndTheStationsAroundTheFixAreShownAndFiltered() throws Exception {
        // The car's position request is sent on opening, with the logged-in car's VIN.
        assertEquals(VIN, awaitAll(backend, "get_vehicle_location_data_app").get("get_vehicle_location_data_app")
                .pyParams().get("vin").getAsString());
        // The car's marker appears asynchronously at its reported position, with the object
        // "我的车辆".
        Idle.until(() -> amap.markerAt(22.5431, 113.9465) != null);
        assertEquals("我的车辆", amap.markerAt(22.5431, 113.9465).getObject());
        assertEquals(View.VISIBLE, map.findViewById(R.id.car_parking_charge_location).getVisibility());

        locate();
        Req search = awaitAll(backend, "chargeApi/filtrateStation").get("chargeApi/filtrateStation");
        // With no filter chosen, the search asks for all six station types around the fix's
        // latitude.
        assertEquals("[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"]", search.form("typeJson"));
        assertEquals(String.valueOf(LAT), search.form("lat"));
        assertEquals("深圳市", text(map, R.id.car_parking_charge_map_city));
        // The far marker at 22.4870 arrives last among the search results, so waiting for it means
        // every marker is placed. The string passed to each assertNotNull and assertNull below is
        // only the failure message.
        Idle.until(() -> amap.markerAt(22.4870, 113.9160) != null);
        assertNotNull("科技园快充站", amap.markerAt(22.5412, 113.9470));
        assertNotNull("后海新能源停车场", amap.markerAt(22.5230, 113.9440));

        // the filter: no parking
        tap(map, R.id.car_parking_charge_screening);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = filter.getContentView();
        // Unticking parking and confirming changes the filter, but runs no search by itself.
        sheet.findViewById(R.id.car_view_parking).performClick();
        sheet.findViewById(R.id.car_view_equipment_selection_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the next camera move (back to my location) searches with the new filter
        tap(map, R.id.car_parking_charge_location);
        Req filtered = awaitAll(backend, "chargeApi/filtrateStation").get("chargeApi/filtrateStation");
        assertEquals("[\"1\",\"2\",\"3\",\"6\"]", filtered.form("typeJson"));
        // The parking lot and the far marker disappear, while the fast-charging station stays.
        Idle.until(() -> amap.markerAt(22.4870, 113.9160) == null);
        assertNull("后海新能源停车场", amap.markerAt(22.5230, 113.9440));
        assertNotNull("科技园快充站", amap.markerAt(22.5412, 113.9470));
    }

    @Test
    public void theCityButtonAsksTheMallForACity() throws Exception {
        tap(map, R.id.car_parking_charge_map_city);
        assertStarted(MallLocationActivity.class);
    }

    @Test
    public void aStationShowsItsDetailsAndSystemNavigationOpensTheRoute() throws Exception {
        locate();
        Idle.until(() -> amap.markerAt(22.5412, 113.9470) != null);
        // The next route is planned as 1500 metres and 300 seconds; the navigation screen later
        // shows these as 1500米 and 300 / 60 = 5 minutes.
        AMapNavi.planNextRoute(1500, 300);
        amap.tap(amap.markerAt(22.5412, 113.9470));
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow details = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(details.isShowing());
        View card = details.getContentView();
        assertEquals("科技园快充站", ((TextView) card.findViewById(R.id.car_view_equipment_title)).getText().toString());
        assertEquals("1km", ((TextView) card.findViewById(R.id.car_view_equipment_distance)).getText().toString());
        ViewGroup rows = card.findViewById(R.id.car_view_equipment_contentlayout);
        assertEquals("资产方：新领地能源", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("开放状态：对外开放", ((TextView) rows.getChildAt(1)).getText().toString());

        // Tapping the distance opens a chooser whose first entry is the system navigation.
        card.findViewById(R.id.car_view_equipment_distance).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("系统导航", chooser.getListView().getAdapter().getItem(0));
        // GPS is reported as enabled before the system navigation is chosen.
        shadowOf((LocationManager) map.getSystemService(Activity.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        chooser.getListView().performItemClick(null, 0, 0);

        NaviActivity navi = openStarted(NaviActivity.class);
        assertEquals("全程1500米，约5分钟", text(navi, R.id.car_navi_state));
    }

    @Test
    public void aStationWithoutARouteSaysSo() throws Exception {
        locate();
        Idle.until(() -> amap.markerAt(22.5412, 113.9470) != null);
        amap.tap(amap.markerAt(22.5412, 113.9470));

        // With no route planned, the failure toast shows, and the details popup is either never
        // created or not showing.
        waitForToast("线路规划失败，请重新选择。");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                || !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void searchFindsAStationAndShowsItOnThePoiMap() throws Exception {
        // Before any fix, the search box refuses with a toast; after locate, the same tap opens
        // the search screen with the fix's latitude.
        tap(map, R.id.car_parking_charge_map_content);
        waitForToast("请定位成功后重试");
        locate();
        tap(map, R.id.car_parking_charge_map_content);

        Intent opened = nextStarted();
        assertEquals(LAT, opened.getDoubleExtra("lat", 0), 1e-9);
        SearchEquipmentActivity search = CarScreens.open(SearchEquipmentActivity.class, opened);
        // The keyword field is found by walking the view tree rather than by id.
        EditText keyword = findEditText(search.getWindow().getDecorView());
        keyword.setText("快充");
        // The keyboard's search action sends the keyword as chargeName.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("快充", awaitAll(backend, "chargeApi/likeChargeByName").get("chargeApi/likeChargeByName").form("chargeName"));
        RecyclerView results = search.findViewById(R.id.car_search_qeuipment_recyclerview);
        // Both checks are needed: the adapter may hold items before the RecyclerView has laid out
        // any row.
        Idle.until(() -> results.getAdapter().getItemCount() > 0 && results.getChildCount() > 0);
        View row = results.getChildAt(0);
        assertEquals("科技园快充站", ((TextView) row.findViewById(R.id.car_item_sear_equipment_name)).getText().toString());
        row.performClick();

        PoiMapActivity poi = openStarted(PoiMapActivity.class);
        ShadowAMap poiMap = ShadowAMap.of(((MapView) poi.findViewById(R.id.car_poi_map)).getMap());
        // The POI map searches around the chosen station's latitude, marks the station under its
        // own title and centres the camera on it.
        Req around = awaitAll(backend, "chargeApi/filtrateStation").get("chargeApi/filtrateStation");
        assertEquals("22.5412", around.form("lat"));
        assertEquals("科技园快充站", poiMap.markerAt(22.5412, 113.9470).getTitle());
        assertEquals(22.5412, poiMap.getCameraPosition().target.latitude, 1e-9);
        // the stations around it, as clusters beside the place's own marker
        Idle.until(() -> poiMap.markerAt(22.5340, 113.9360) != null);
        // The cluster marker for the stations around it has the title "1".
        assertEquals("1", poiMap.markerAt(22.5340, 113.9360).getTitle());

        // back on the map, a route it plans asks the map alone how to navigate
        CarScreens.close(poi);
        CarScreens.close(search);
        Idle.until(() -> amap.markerAt(22.5412, 113.9470) != null);
        AMapNavi.planNextRoute(1500, 300);
        amap.tap(amap.markerAt(22.5412, 113.9470));
        shadowOf(Looper.getMainLooper()).idle();
        // With a route planned, the marker tap shows the card, and no AlertDialog chooser is the
        // latest dialog.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void theNearbyListPicksADestinationForTheAMapApp() throws Exception {
        locate();
        tap(map, R.id.car_parking_charge_map_list);
        Intent opened = nextStarted();
        NearEquipmentActivity near = CarScreens.open(NearEquipmentActivity.class, opened);
        Req page = awaitAll(backend, "chargeApi/queryNearbycharge").get("chargeApi/queryNearbycharge");
        // The nearby list asks for its first page at the fix's longitude.
        assertEquals("1", page.form("pageNum"));
        assertEquals(String.valueOf(LNG), page.form("lng"));
        RecyclerView list = near.findViewById(R.id.car_near_equipment_recyclerview);
        Idle.until(() -> list.getChildCount() > 0);
        View nearest = list.getChildAt(0);
        assertEquals("科技园快充站", ((TextView) nearest.findViewById(R.id.car_item_near_equipment_name)).getText().toString());
        // Picking a row finishes the list with the station as its result.
        nearest.performClick();
        assertTrue(near.isFinishing());

        PackageInfo amapApp = new PackageInfo();
        amapApp.packageName = "com.autonavi.minimap";
        // Installing a package with the AMap app's name makes the chooser offer that app as its
        // second entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amapApp);
        AMapNavi.planNextRoute(900, 200);
        // Returning the list's result to the map plans a route to the chosen station and opens the
        // chooser.
        shadowOf(map).receiveResult(opened, Activity.RESULT_OK, shadowOf(near).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the AMap app; its intent targets that package, and its data holds the
        // station's latitude.
        chooser.getListView().performItemClick(null, 1, 1);

        Intent amapNavi = nextStarted();
        assertEquals("com.autonavi.minimap", amapNavi.getPackage());
        assertTrue(amapNavi.getDataString(), amapNavi.getDataString().contains("22.5412"));
    }

    // Depth-first search that returns the first EditText in child order, or null if the tree has
    // none.
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
