/*
 * Opens the coupon list by its route as logged-in user 10001, checks the list request's form and
 * waits until the adapter holds two coupons. Each test then taps a row by its visible name and
 * checks the detail that the getCouponDetail response fills. One test follows the use button to
 * the car details screen; the other checks that an expired coupon hides that button. A fresh
 * Backend is started before each test and closed after it.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.awaitIdling;
import static com.renmedor.me.MeScreens.findText;
import static com.renmedor.me.MeScreens.loggedInAs;
import static com.renmedor.me.MeScreens.nextStarted;
import static com.renmedor.me.MeScreens.openStarted;
import static com.renmedor.me.MeScreens.rows;
import static com.renmedor.me.MeScreens.tap;
import static com.renmedor.me.MeScreens.tapRow;
import static com.renmedor.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.me.ui.coupons.CouponDetailsActivity;
import com.renmedor.me.ui.coupons.CouponsActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;
import com.renmedor.mall.ui.goodsdeteails.EDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupon list (route the me page's voucher card opens), a coupon's detail and "use it". */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    private Backend backend;
    /**
     * Set during setup and shared by both tests as the screen whose rows are tapped.
     */
    private CouponsActivity list;

    @Before
    public void openCoupons() throws Exception {
        backend = Backend.start();
        loggedInAs(backend, 10001);
        // navigation() with no context starts the screen from the application, so it has to run
        // before openStarted, which reads that started intent.
        ARouter.getInstance().build("/me/CouponsActivity").navigation();
        list = openStarted(CouponsActivity.class);
        // awaitIdling runs the main looper while it polls, so a request the app only sends from
        // queued main-thread work still reaches the backend.
        Req sent = awaitIdling(backend, "v2/coupon/listByUserId");
        assertEquals("10001", sent.form("userId"));
        assertEquals("1", sent.form("page"));
        // rows counts adapter items, not laid-out children, so this holds as soon as the response
        // is bound, whatever the window size.
        Idle.until(() -> rows(list, R.id.me_coupons_recycler) == 2);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * tapRow lays out the decor view, finds the RecyclerView child showing name and taps it; that
     * tap starts the detail screen, which openStarted then builds from the recorded intent.
     */
    private CouponDetailsActivity openDetail(String name) {
        tapRow(list.getWindow().getDecorView(), name);
        return openStarted(CouponDetailsActivity.class);
    }

    @Test
    public void aUsableCouponIsUsedOnTheECarPage() throws Exception {
        View root = list.getWindow().getDecorView();
        // findText fails when no shown view has the exact text, so the three bare calls below are
        // assertions.
        assertEquals("¥2000", findText(root, "¥2000").getText().toString());
        findText(root, "剩3天");
        findText(root, "85折");
        findText(root, "已过期");

        CouponDetailsActivity detail = openDetail("购车抵用券");
        assertEquals("501", backend.await("v2/coupon/getCouponDetail").form("couponId"));
        // The detail fields fill only after the response arrives, so the test waits on the name
        // before reading the rest.
        Idle.until(() -> text(detail, R.id.me_coupons_detail_name).equals("购车抵用券"));
        assertEquals("购车抵用券", text(detail, com.renmedor.baselib.R.id.base_title_text));
        assertEquals("优惠价格：¥2000", text(detail, R.id.me_coupons_detail_price));
        assertEquals("优惠券类型：单台优惠", text(detail, R.id.me_coupons_detail_type));
        assertEquals("使用条件：购买E100时使用", text(detail, R.id.me_coupons_detail_use));
        assertEquals("注意事项：每台车限用一张", text(detail, R.id.me_coupons_detail_matters));
        assertEquals("立即使用", text(detail, R.id.me_coupons_detail_next));

        tap(detail, R.id.me_coupons_detail_next);
        // nextStarted takes the newest started intent and checks its class, proving the button
        // opened the car details screen.
        nextStarted(EDetailsActivity.class);
    }

    @Test
    public void anExpiredCouponHasNoUseButton() throws Exception {
        CouponDetailsActivity detail = openDetail("保养折扣券");
        assertEquals("502", backend.await("v2/coupon/getCouponDetail").form("couponId"));
        Idle.until(() -> text(detail, R.id.me_coupons_detail_type).equals("优惠券类型：折扣"));
        // The whole button layout is hidden, not only the button inside it.
        assertEquals(View.GONE, detail.findViewById(R.id.me_coupons_detail_btnlayout).getVisibility());
        assertTrue(text(detail, R.id.me_coupons_detail_time).startsWith("有效期至："));
    }
}
