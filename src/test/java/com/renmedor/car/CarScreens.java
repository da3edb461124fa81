package com.renmedor.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.car.ui.map.ParkingChargeMapActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the car module's tests do on its screens: open them as the app does, type, tap, check. */
final class CarScreens {
    /** The seed's user 10001 (13800138000) and the car bound to that phone. */
    static final int USER = 10001;
    static final String PHONE = "13800138000";
    static final String VIN = "LK6ADCE19JB100001";

    /** Stores a logged-in user as LoginActivity does (user id, phone). */
    static void logIn(int userId, String phone) {
        ConfigUtil.putUserId(userId);
        SPUtils.getInstance().put("PHONE", phone);
    }

    /** The screens this test opened, to close after it (screens keep themselves in statics while shown). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        return screen.get();
    }

    /** Leaves one screen the test opened, as the back key does (pause, stop, destroy). */
    static void close(Activity screen) {
        for (ActivityController<?> opened : OPENED) {
            if (opened.get() == screen) opened.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes (pauses, stops, destroys) every screen the test opened, last first. */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = OPENED.get(i);
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        OPENED.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The car tab as MainActivity gets it (route /car/CarFragment), shown in a host screen. */
    static CarFragment openCarTab() {
        Fragment tab = (Fragment) ARouter.getInstance().build("/car/CarFragment").navigation();
        FragmentActivity host = open(FragmentActivity.class, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (CarFragment) tab;
    }

    /** Where the location client puts the phone: beside the 科技园 station (id 101). */
    static final double LAT = 22.5400, LNG = 113.9400;

    /**
     * The parking/charging map as the logged-in owner opens it: the car tab's 停车充电, then the map
     * loaded (its cluster overlay listening to the camera).
     */
    static ParkingChargeMapActivity openMapFromCarTab(Backend backend) throws InterruptedException {
        logIn(USER, PHONE);
        CarFragment tab = openCarTab();
        awaitAll(backend, "carApi/getCarInfoByVin");
        tap(tab.getView().findViewById(R.id.car_home_chargeing));
        ParkingChargeMapActivity map = openStarted(ParkingChargeMapActivity.class);
        Idle.until(mapOf(map)::hasCameraListener);
        return map;
    }

    static ShadowAMap mapOf(ParkingChargeMapActivity map) {
        return ShadowAMap.of(((MapView) map.findViewById(R.id.car_parking_charge_map)).getMap());
    }

    /** The location client's first fix at LAT/LNG, in 深圳市. */
    static void locate(ParkingChargeMapActivity map) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setCity("深圳市");
        fix.setErrorCode(0);
        map.onLocationChanged(fix);
    }

    /** The screen the app started next, of this type (it may start it from a posted task): its start. */
    static Intent assertStarted(Class<? extends Activity> type) {
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = nextStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The screen that the last startActivity asked for, created and shown. */
    static <A extends Activity> A openStarted(Class<A> type) {
        Intent started = nextStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** The next startActivity intent (of any screen or the application). */
    static Intent nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) throw new AssertionError("no screen was started");
        return started;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps, then runs what the tap posted (ButterKnife re-enables clicks by a post). */
    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /**
     * Taps, then runs what the tap posted: ButterKnife's click listeners stay disabled (for every
     * later test too) until their posted re-enable runs.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text was shown. */
    static void waitForToast(String text) {
        Idle.until(() -> ShadowToast.showedToast(text));
    }

    /**
     * Takes requests in arrival order until one for each key came (in any order), running the
     * replies that arrive meanwhile (a reply may send the next request); returns them by key.
     */
    static Map<String, Req> awaitAll(Backend backend, String... keys) throws InterruptedException {
        Map<String, Req> got = new HashMap<>();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (got.size() < keys.length) {
            shadowOf(Looper.getMainLooper()).idle();
            Req r = backend.standIn.seen.poll(10, TimeUnit.MILLISECONDS);
            if (r == null && System.nanoTime() > deadline) {
                throw new AssertionError("stand-in saw only " + got.keySet() + " of " + Arrays.toString(keys));
            }
            if (r == null) continue;
            for (String key : keys) {
                if (r.is(key) && !got.containsKey(key)) got.put(key, r);
            }
        }
        return got;
    }

    /** No request for key reached the stand-in (given a moment to arrive). */
    static void assertNotSent(Backend backend, String key) throws InterruptedException {
        Thread.sleep(300);
        for (Req r : backend.standIn.seen) assertFalse("sent " + r, r.is(key));
    }

    private CarScreens() {
    }
}
