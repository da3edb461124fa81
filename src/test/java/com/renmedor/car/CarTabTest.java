package com.renmedor.car;

import static com.renmedor.car.CarScreens.PHONE;
import static com.renmedor.car.CarScreens.USER;
import static com.renmedor.car.CarScreens.VIN;
import static com.renmedor.car.CarScreens.assertNotSent;
import static com.renmedor.car.CarScreens.awaitAll;
import static com.renmedor.car.CarScreens.logIn;
import static com.renmedor.car.CarScreens.nextStarted;
import static com.renmedor.car.CarScreens.openCarTab;
import static com.renmedor.car.CarScreens.openStarted;
import static com.renmedor.car.CarScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The car tab with a logged-in owner (push alias, vehicle, battery, mileage) and without one. */
@RunWith(RobolectricTestRunner.class)
public class CarTabTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        CarScreens.closeAll();
        backend.close();
    }

    /**
     * The tab has no screen of its own, so views are looked up inside the fragment's view.
     */
    private static String text(CarFragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInOwnerSeesBatteryMileageAndChargingState() throws Exception {
        // The user id and phone are stored as LoginActivity stores them, so the tab loads as
        // logged in.
        logIn(USER, PHONE);
        CarFragment tab = openCarTab();

        // awaitAll accepts the three requests in any order and runs replies while it waits. The
        // car-info request is expected to carry the VIN bound to the owner's phone.
        Map<String, Req> sent = awaitAll(backend, "login_with_verify_code", "get_vehicle_info_by_phone", "carApi/getCarInfoByVin");
        // The first two requests carry their fields in pyParams, while the car-info request
        // carries VIN as a query parameter.
        assertEquals(PHONE, sent.get("login_with_verify_code").pyParams().get("mobile").getAsString());
        assertEquals(PHONE, sent.get("get_vehicle_info_by_phone").pyParams().get("phoneNumber").getAsString());
        assertEquals(VIN, sent.get("carApi/getCarInfoByVin").query("VIN"));
        // The test waits until the second battery label shows 73%, then reads the other labels.
        Idle.until(() -> "73%".equals(text(tab, R.id.car_home_electricitytwo)));
        assertEquals("73%", text(tab, R.id.car_home_electricity));
        assertEquals("215km", text(tab, R.id.car_home_mileage));
        assertEquals("3250km", text(tab, R.id.car_home_subsidies));
        // The progress bars hold the same kilometre numbers the labels show: 3250 and 215.
        assertEquals(3250, ((ProgressBar) tab.getView().findViewById(R.id.car_home_subsidies_pro)).getProgress());
        assertEquals(215, ((ProgressBar) tab.getView().findViewById(R.id.car_home_mileage_pro)).getProgress());
        assertEquals("充电中", text(tab, R.id.car_home_hint));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.car_home_hint).getVisibility());
        // The VIN is stored in ConfigUtil, and the user id is set as the JPush alias.
        assertEquals(VIN, ConfigUtil.getVin());
        assertEquals(String.valueOf(USER), JPushInterface.getAlias());
    }

    @Test
    public void anOwnerWithoutACarIsToldSo() throws Exception {
        // User 10002 is logged in with a phone whose lookup is expected to find no car.
        logIn(10002, "13700137000");
        CarFragment tab = openCarTab();

        awaitAll(backend, "get_vehicle_info_by_phone");
        Idle.until(() -> "尚未绑定车辆".equals(text(tab, R.id.car_home_hint)));
        assertEquals("0%", text(tab, R.id.car_home_electricitytwo));
        assertNotSent(backend, "carApi/getCarInfoByVin");
    }

    @Test
    public void loggedOutTheLinkOpensTheLoginScreen() throws Exception {
        CarFragment tab = openCarTab();

        TextView hint = tab.getView().findViewById(R.id.car_home_hint);
        // With no login stored, the hint asks the user to log in or register, and mileage stays at
        // 0km.
        assertEquals("尚未登陆/注册", hint.getText().toString());
        assertEquals("0km", text(tab, R.id.car_home_mileage));
        Spanned link = (Spanned) hint.getText();
        ClickableSpan[] spans = link.getSpans(0, link.length(), ClickableSpan.class);
        // Only the 登陆/注册 part of the hint is clickable.
        assertEquals("登陆/注册", link.subSequence(link.getSpanStart(spans[0]), link.getSpanEnd(spans[0])).toString());
        // The click should start LoginActivity, which openStarted checks; no vehicle lookup is
        // sent while logged out.
        spans[0].onClick(hint);

        openStarted(LoginActivity.class);
        assertNotSent(backend, "get_vehicle_info_by_phone");
    }

    @Test
    public void theAiServiceOpensItsWebPage() throws Exception {
        CarFragment tab = openCarTab();
        // tap runs the looper afterwards so ButterKnife's posted re-enable runs before any later
        // click.
        tap(tab.getView().findViewById(R.id.car_home_service));

        Intent web = nextStarted();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("智能客服", web.getStringExtra("title"));
        assertNotNull(web.getStringExtra("url"));
        // The page gets the title 智能客服 and ConfigUtil's AI service address as intent extras.
        assertEquals(ConfigUtil.getAiService(), web.getStringExtra("url"));
    }
}
