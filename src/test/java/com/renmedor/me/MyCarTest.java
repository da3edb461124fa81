/*
 * Logs in as user 10001 and opens the car screen by its route. The screen first looks up the
 * vehicle by the user's phone, then asks for its charge by the VIN from that result; the first
 * test follows this chain to the insurer. The second test removes the seeded vehicle before
 * opening and checks that no VIN request is sent, that the loading dialog closes and that the
 * placeholders stay.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.assertNotSent;
import static com.renmedor.me.MeScreens.awaitIdling;
import static com.renmedor.me.MeScreens.loggedInAs;
import static com.renmedor.me.MeScreens.openStarted;
import static com.renmedor.me.MeScreens.text;
import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.me.ui.car.MyCarActivity;
import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My car (route the me page's e-car row opens): the bound car, its charge by VIN, the insurer. */
@RunWith(RobolectricTestRunner.class)
public class MyCarTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        loggedInAs(backend, 10001);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void showsTheCarItsChargeAndTheInsurer() throws Exception {
        ARouter.getInstance().build("/me/MyCarActivity").navigation();
        MyCarActivity car = openStarted(MyCarActivity.class);

        // awaitIdling keeps the main looper running, since each request here is sent from the
        // handling of an earlier one.
        assertEquals("13800138000", awaitIdling(backend, "get_vehicle_info_by_phone").pyParams().get("phoneNumber").getAsString());
        Idle.until(() -> text(car, R.id.me_mycar_plate).equals("京A·D12345"));
        assertEquals("标配", text(car, R.id.me_mycar_type));
        assertEquals("LVEV100TEST000001", text(car, R.id.me_mycar_vin));
        assertEquals("2018-05-20", text(car, R.id.me_mycar_buytime));
        assertEquals("2018-05-21", text(car, R.id.me_mycar_bindtime));
        // The VIN request carries the VIN from the vehicle lookup as a query parameter, not in a
        // form.
        assertEquals("LVEV100TEST000001", awaitIdling(backend, "carApi/getCarInfoByVin").query("VIN"));
        Idle.until(() -> text(car, R.id.me_mycar_electricity).equals("78"));
        Idle.until(() -> text(car, R.id.me_mycar_company).equals("平安保险"));
    }

    @Test
    public void withoutABoundCarTheLoadingEndsAndThePlaceholdersStay() throws Exception {
        // With the first meVehicles entry gone, the phone lookup returns no car for this user.
        backend.data.list("meVehicles").remove(0);
        ARouter.getInstance().build("/me/MyCarActivity").navigation();
        MyCarActivity car = openStarted(MyCarActivity.class);

        awaitIdling(backend, "get_vehicle_info_by_phone");
        // The latest dialog is the loading dialog; it has to close even though no car came back.
        Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotSent(backend, "carApi/getCarInfoByVin");
        assertEquals("--", text(car, R.id.me_mycar_electricity));
        // Without a car the plate stays empty and the charge keeps its "--" placeholder.
        assertEquals("", text(car, R.id.me_mycar_plate));
    }
}
