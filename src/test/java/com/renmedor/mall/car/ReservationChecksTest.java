/*
 * Drives the car reservation form through its checks before a car order is sent, and through the
 * server's refusal of a wrong SMS code. Each test starts a fresh backend and opens the form by its
 * route with a fixed product, store and full payment. It then fills in name, ID number, phone and
 * code, so each test changes only what it checks. Submits and uploads clear the last toast first,
 * because each check waits on the latest toast's text. Every refused case ends by checking that no
 * car order request reached the backend.
 */
package com.renmedor.mall.car;

import static com.renmedor.mall.car.CarScreens.openStarted;
import static com.renmedor.mall.car.CarScreens.photo;
import static com.renmedor.mall.car.CarScreens.pickInGallery;
import static com.renmedor.mall.car.CarScreens.shown;
import static com.renmedor.mall.car.CarScreens.tap;
import static com.renmedor.mall.car.CarScreens.type;
import static com.renmedor.mall.car.CarScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.mall.R;
import com.renmedor.mall.ui.e100.ReservationActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The reservation form's checks before a car order is sent, and the server's refusal of one. */
@RunWith(RobolectricTestRunner.class)
public class ReservationChecksTest {
    /**
     * Started before the form opens, because the form sends requests as it loads; it is closed
     * after each test, so no test sees another's data.
     */
    private Backend backend;
    private ReservationActivity reservation;

    /** The form as the confirm screen opens it for an E100 at the Tianhe store, paid in full. */
    @Before
    public void openReservation() throws Exception {
        backend = Backend.start();
        HashMap<String, String> configuration = new HashMap<>();
        configuration.put("车身", "极地白");
        configuration.put("车顶", "黑色车顶");
        configuration.put("内饰", "米色内饰");
        ARouter.getInstance().build("/mall/ReservationActivity")
                .withInt("mProductId", 301).withInt("mProductItemId", 3011)
                .withInt("mProvinceId", 44).withInt("mCityId", 4401).withInt("mSotreId", 501)
                .withInt("mPayType", 0).withInt("insurSuiteId", 21).withInt("indemnifySuiteId", 2)
                .withInt("instalmentId", 0).withSerializable("map", configuration)
                .withSerializable("mCouponsList", new ArrayList<Integer>()).withInt("insurCompanyId", 61)
                .withBoolean("isActivity", false).withInt("payType", 3011)
                .navigation();
        reservation = openStarted(ReservationActivity.class);
        // Waiting for the agreement text means the typing below happens on a screen that has
        // loaded.
        shown(reservation, "我已阅读并同意《E100购车协议》");
        type(reservation, R.id.mall_reservation_name, "李四");
        type(reservation, R.id.mall_reservation_idcard, "440106199202022345");
        type(reservation, R.id.mall_reservation_phone, "13900139000");
        type(reservation, R.id.mall_reservation_verifycode, "123456");
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    private void submit() {
        // Without the reset, the second of two submits that should give the same toast would pass
        // on the first one's toast.
        ShadowToast.reset();
        tap(reservation, R.id.mall_reservations_submit);
    }

    private void upload(int layout, String photo) throws Exception {
        // Writes a 48 by 48 PNG into the Pictures folder, so the gallery lists it under this name.
        photo(photo, 48);
        ShadowToast.reset();
        tap(reservation.findViewById(layout).findViewById(R.id.mall_imageselect_hintadd));
        pickInGallery(photo);
        // The reset above makes this wait for this upload's success toast, not an earlier one.
        waitForToast("上传成功");
    }

    private void assertNoOrder() throws InterruptedException {
        // The pause gives a stray request time to arrive, then every request seen so far is
        // scanned, not just the latest.
        Thread.sleep(300);
        for (Req r : backend.standIn.seen) assertFalse("sent " + r, r.is("v2/order/createCarOrder"));
    }

    @Test
    public void aWrongIdNumberOrAMissingIdPhotoIsRefusedWithoutAnOrder() throws Exception {
        // Seventeen characters, one short of the eighteen typed in setup, so the ID check refuses
        // before the photo checks are reached.
        type(reservation, R.id.mall_reservation_idcard, "44010619920202234");
        submit();
        waitForToast("请输入正确的身份证号码");

        type(reservation, R.id.mall_reservation_idcard, "440106199202022345");
        submit();
        waitForToast("请上传身份证正面照片");

        // With the front photo uploaded, the next refusal moves on to the back photo, which shows
        // that the checks run in this order.
        upload(R.id.mall_reservation_idcard_one, "front.png");
        submit();
        waitForToast("请上传身份证反面照片");
        assertNoOrder();
    }

    @Test
    public void everyTermMustBeAgreedTo() throws Exception {
        upload(R.id.mall_reservation_idcard_one, "front.png");
        upload(R.id.mall_reservation_idcard_two, "back.png");
        // Each tap toggles a check box. Here agreement and privacy are on and disc is off, so the
        // required-terms toast shows. Next, disc goes on and agreement off, refused the same way.
        // Last, agreement goes back on and privacy off, which gives the privacy toast instead.
        tap(reservation, R.id.mall_reservation_agreement);
        tap(reservation, R.id.mall_reservation_privacy);
        submit();
        waitForToast("请同意必选条款");

        tap(reservation, R.id.mall_reservation_disc);
        tap(reservation, R.id.mall_reservation_agreement);
        submit();
        waitForToast("请同意必选条款");

        tap(reservation, R.id.mall_reservation_agreement);
        tap(reservation, R.id.mall_reservation_privacy);
        submit();
        waitForToast("请阅读并同意《隐私协议》");
        assertNoOrder();
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServerWithItsMessage() throws Exception {
        upload(R.id.mall_reservation_idcard_one, "front.png");
        upload(R.id.mall_reservation_idcard_two, "back.png");
        tap(reservation, R.id.mall_reservation_agreement);
        tap(reservation, R.id.mall_reservation_disc);
        tap(reservation, R.id.mall_reservation_privacy);
        submit();

        // With every check passed, the order request goes out carrying the code typed in setup.
        Req order = backend.await("v2/order/createCarOrder");
        assertEquals("123456", order.form("code"));
        assertEquals("2", order.form("sex"));
        waitForToast("验证码错误");
        // The refusal leaves no order stored under this ID number and starts no next screen.
        assertNull(backend.data.find("mallorderOrders", "idCard", "440106199202022345"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
