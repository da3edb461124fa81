/*
 * Opens the car tab's more-services grid and drives three of its tiles: the rescue tile goes
 * through the phone permission to a dial dialog and a call, and two other tiles open
 * MaintainActivity on a bundled HTML page, either plain or at its #reserve part. The page's script
 * is not run here. Each page test instead reads the HTML to check that a button holds a given
 * window.android call, then makes that same call on the object registered under "android" and
 * checks the screen that follows.
 */
package com.renmedor.car;

import static com.renmedor.car.CarScreens.assertStarted;
import static com.renmedor.car.CarScreens.nextStarted;
import static com.renmedor.car.CarScreens.open;
import static com.renmedor.car.CarScreens.openCarTab;
import static com.renmedor.car.CarScreens.openStarted;
import static com.renmedor.car.CarScreens.tap;
import static com.renmedor.car.CarScreens.text;
import static com.renmedor.car.CarScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.renmedor.baselib.widget.X5WebView;
import com.renmedor.car.ui.FunctionActivity;
import com.renmedor.car.ui.map.NaviActivity;
import com.renmedor.car.ui.service.MaintainActivity;
import com.renmedor.mall.ui.pay.PayActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * More services from the car tab: the grid, the rescue hotline, the maintenance page and its
 * bridge (navigation, pay).
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Runs after every test, pass or fail, so cleanup of the screens the test opened is left to
     * CarScreens.
     */
    @After
    public void closeScreens() {
        CarScreens.closeAll();
    }

    /**
     * The screen is only reachable from the car tab's more button, so each test goes through the
     * tab, and openStarted builds whatever that tap started.
     */
    private FunctionActivity openMoreServices() {
        CarFragment tab = openCarTab();
        tap(tab.getView().findViewById(R.id.car_home_more));
        return openStarted(FunctionActivity.class);
    }

    /**
     * position indexes the laid-out children, not the adapter. They match here because all five
     * tiles fit, so child 0 is item 0.
     */
    private static void tapTile(FunctionActivity services, int position) {
        RecyclerView grid = services.findViewById(R.id.car_function_recycler);
        tap(grid.getChildAt(position));
    }

    /** The system web view inside the page's X5WebView. */
    private static WebView webView(MaintainActivity maintain) {
        // The cast fails with a ClassCastException if X5WebView is backed by anything other than a
        // system WebView.
        return (WebView) ((X5WebView) maintain.findViewById(com.renmedor.baselib.R.id.base_webview)).getView();
    }

    private static String page(MaintainActivity maintain) {
        // The URL keeps its fragment, so the plain page and its #reserve part can be told apart.
        return shadowOf(webView(maintain)).getLastLoadedUrl();
    }

    /** The object the page's JavaScript reaches as window.android. */
    private static MaintainActivity bridge(MaintainActivity maintain) {
        // The cast holds only because MaintainActivity registers itself as the "android"
        // interface. Any other object makes it throw.
        return (MaintainActivity) shadowOf(webView(maintain)).getJavascriptInterface("android");
    }

    @Test
    public void theGridShowsItsServicesAndRescueCallsTheHotline() {
        FunctionActivity services = openMoreServices();
        RecyclerView grid = services.findViewById(R.id.car_function_recycler);
        // Every tile counts, not just the laid-out ones, so a sixth service would fail this line.
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("停车充电", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("一键救援", ((TextView) grid.getChildAt(3)).getText().toString());

        // With CALL_PHONE already granted, the tap goes straight to the confirm dialog instead of
        // the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tapTile(services, 3);
        Dialog dial = ShadowDialog.getLatestDialog();
        assertTrue(dial.isShowing());
        dial.findViewById(R.id.but_ok).performClick();

        // Confirming the dialog's but_ok is what starts the ACTION_CALL intent. Without the click,
        // nextStarted has nothing to return.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void rescueWithoutThePhonePermissionSaysHowToGetIt() {
        FunctionActivity services = openMoreServices();
        tapTile(services, 3);
        // Robolectric shows no system prompt, so the denial is fed in directly. Request code 101
        // has to match the code the activity checks, or no toast appears.
        services.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("救援需要使用拨打电话权限，请手动开启");
    }

    @Test
    public void theMaintenancePageNavigatesThroughItsBridge() throws Exception {
        FunctionActivity services = openMoreServices();
        tapTile(services, 1);
        MaintainActivity maintain = openStarted(MaintainActivity.class);
        assertEquals("file:///android_asset/maintain/index.html", page(maintain));
        String html;
        try (InputStream in = maintain.getAssets().open("maintain/index.html");
             Scanner all = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            html = all.next();
        }
        // Pins the four coordinates the test passes below to the page's own button, so the two
        // cannot drift apart.
        assertTrue(html.contains("window.android.onNavi(22.5431, 113.9465, 22.5412, 113.9470)"));

        // what the page's 从爱车位置导航 button calls
        bridge(maintain).onNavi(22.5431, 113.9465, 22.5412, 113.9470);
        // Lets the work onNavi posted to the main looper run, so the chooser is showing before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("系统导航", chooser.getListView().getAdapter().getItem(0));
        // Item 0, 系统导航, leads to NaviActivity.
        chooser.getListView().performItemClick(null, 0, 0);

        NaviActivity navi = openStarted(NaviActivity.class);
        // Runs the navigation screen's posted work; under the host no route comes back, so the
        // state shows 无法规划路线.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无法规划路线", text(navi, R.id.car_navi_state));
    }

    @Test
    public void theReservePagePaysThroughTheMallsPayScreen() throws Exception {
        FunctionActivity services = openMoreServices();
        tapTile(services, 4);
        MaintainActivity maintain = openStarted(MaintainActivity.class);
        assertEquals("file:///android_asset/maintain/index.html#reserve", page(maintain));
        String html;
        try (InputStream in = maintain.getAssets().open("maintain/index.html");
             Scanner all = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            html = all.next();
        }
        // The reserve part is shown only through the CSS :target rule, which is why the #reserve
        // fragment in the URL matters.
        assertTrue(html.contains("#reserve:target { display: block; }"));
        assertTrue(html.contains("window.android.onBaseToPay('CS20180601001')"));

        // what the reserve part's 去支付 button calls: the mall's pay screen
        bridge(maintain).onBaseToPay("CS20180601001");
        // The mall module's PayActivity receives the order id unchanged under PAY_ORDER_ID.
        Intent pay = assertStarted(PayActivity.class);
        assertEquals("CS20180601001", pay.getStringExtra("PAY_ORDER_ID"));
    }
}
