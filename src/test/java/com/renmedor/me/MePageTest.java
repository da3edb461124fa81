/*
 * Exercises the me tab hosted by MeTabHost, which embeds the fragment behind the /me/MeFragment
 * route. When logged in, the profile, points, latest order, coupon and car each fill from their
 * own response, so each field is waited on separately with Idle.until. Logged out, the tab shows
 * hints and hidden views, and the tested taps lead to LoginActivity without requests. The daily
 * sign-in test keeps the activity controller so it can pause and resume the page and see the
 * points reload. The last test taps each card in turn and checks each started intent with
 * nextStarted.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.assertNotSent;
import static com.renmedor.me.MeScreens.loggedInAs;
import static com.renmedor.me.MeScreens.nextStarted;
import static com.renmedor.me.MeScreens.openMePage;
import static com.renmedor.me.MeScreens.tap;
import static com.renmedor.me.MeScreens.text;
import static com.renmedor.me.MeScreens.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.renmedor.me.ui.RankingActivity;
import com.renmedor.me.ui.WalletActivity;
import com.renmedor.me.ui.car.MyCarActivity;
import com.renmedor.me.ui.coupons.CouponsActivity;
import com.renmedor.me.ui.integralmall.IntegralDetailActivity;
import com.renmedor.me.ui.integralmall.IntegralmallActivity;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Idle;
import com.renmedor.mall.ui.order.OrderActivity;
import com.renmedor.find.activity.UserIndexPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The me tab (route /me/MeFragment) logged in and logged out, its daily sign-in and its cards. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * The points text holds the number, two spaces and link text, so waits match a prefix such as
     * "120 ".
     */
    private static String points(MeTabHost me) {
        return text(me, R.id.me_home_integral);
    }

    @Test
    public void loggedInShowsProfilePointsLatestOrderCouponAndCar() throws Exception {
        loggedInAs(backend, 10001);
        MeTabHost me = openMePage().get();

        // The vehicle lookup goes to a py service; its phone parameter is read from pyParams, not
        // from a form.
        assertEquals("13800138000", backend.await("get_vehicle_info_by_phone").pyParams().get("phoneNumber").getAsString());
        Idle.until(() -> points(me).startsWith("120 "));
        assertEquals("测试车主", text(me, R.id.me_home_name));
        // The full text is the number, two spaces and the link part in parentheses.
        assertEquals("120  (如何获取E币)", points(me));
        Idle.until(() -> text(me, R.id.me_order_cardview_content).equals("E100 纯电版 订单已支付，等待提车"));
        Idle.until(() -> text(me, R.id.me_view_voucher_content).equals("购车抵用券"));
        assertEquals("¥2000", text(me, R.id.me_view_voucher_price));
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_view_voucher_price).getVisibility());
        Idle.until(() -> text(me, R.id.me_ecar_carid).equals("京A·D12345"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_home_ranking).getVisibility());
        assertEquals("LVEV100TEST000001", text(me, R.id.me_ecar_vin));
        assertEquals("8000", text(me, R.id.me_ecar_mileage));
        assertEquals(View.VISIBLE, me.findViewById(R.id.me_home_my_bbs).getVisibility());
        // The version line is shown whether or not the car has loaded.
        assertEquals("当前版本号：v2.1.0", text(me, R.id.me_view_home_vscode));
    }

    @Test
    public void dailySignInAddsPointsOnceADay() throws Exception {
        loggedInAs(backend, 10001);
        // The controller is kept so the test can pause and resume the same page.
        ActivityController<MeTabHost> host = openMePage();
        MeTabHost me = host.get();
        Idle.until(() -> points(me).startsWith("120 "));

        tap(me, R.id.me_home_signin);
        assertEquals("10001", backend.await("v2.1/login/addCoin").form("userId"));
        // The first sign-in of the day succeeds and the toast names the 5 coins added.
        waitForToast("签到成功，获得5E币");

        tap(me, R.id.me_home_signin);
        // A second tap still sends addCoin; the once-a-day refusal comes from the server's reply.
        backend.await("v2.1/login/addCoin");
        waitForToast("今天已经签到过了");

        // Pausing and resuming makes the page load the points again; 120 + 5 = 125 shows that only
        // the first sign-in counted.
        host.pause().resume();
        Idle.until(() -> points(me).startsWith("125 "));
    }

    @Test
    public void loggedOutShowsPromptsAndTapsGoToLogin() throws Exception {
        MeTabHost me = openMePage().get();

        // Logged out, the name view has no text and shows its hint, so getHint is read instead of
        // getText.
        assertEquals("登录/注册", ((TextView) me.findViewById(R.id.me_home_name)).getHint().toString());
        assertEquals(View.GONE, me.findViewById(R.id.me_home_integral).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.me_home_my_bbs).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.me_home_ranking).getVisibility());
        assertEquals("请登录查看最近一次的订单交易。", text(me, R.id.me_order_cardview_content));
        assertEquals("请登录查看您的卡券", text(me, R.id.me_view_voucher_content));
        assertEquals(View.GONE, me.findViewById(R.id.me_view_voucher_price).getVisibility());

        // nextStarted takes each intent as it is checked, so every tap in the loop must start
        // LoginActivity on its own.
        for (int id : new int[]{R.id.me_home_head, R.id.me_home_order, R.id.me_home_voucher, R.id.me_home_signin}) {
            tap(me, id);
            nextStarted(LoginActivity.class);
        }
        // Besides opening login, the taps sent neither a sign-in nor a latest-order request.
        assertNotSent(backend, "v2.1/login/addCoin");
        assertNotSent(backend, "v2/order/getOrderLast");
    }

    @Test
    public void cardsOpenOrdersCouponsWalletBbsRankingCarPointsAndTheCoinMall() throws Exception {
        loggedInAs(backend, 10001);
        MeTabHost me = openMePage().get();
        // Waiting for the car and the points makes sure the car row and the points links have been
        // filled before they are used.
        Idle.until(() -> text(me, R.id.me_ecar_carid).equals("京A·D12345"));
        Idle.until(() -> points(me).startsWith("120 "));

        tap(me, R.id.me_home_order);
        nextStarted(OrderActivity.class);
        tap(me, R.id.me_home_voucher);
        nextStarted(CouponsActivity.class);
        tap(me, R.id.me_home_wallet);
        nextStarted(WalletActivity.class);
        tap(me, R.id.me_home_my_bbs);
        // The forum card passes the TDC user id stored by loggedInAs as targetUid.
        assertEquals("tdc-user-10001", nextStarted(UserIndexPagerActivity.class).getStringExtra("targetUid"));
        tap(me, R.id.me_home_ranking);
        nextStarted(RankingActivity.class);
        tap(me, R.id.me_ecar_tocar);
        nextStarted(MyCarActivity.class);

        TextView pointsText = me.findViewById(R.id.me_home_integral);
        // The points text is a Spanned with two ClickableSpans; the first is clicked directly,
        // since performClick on the TextView would not reach a span.
        ClickableSpan[] links = ((Spanned) pointsText.getText()).getSpans(0, pointsText.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(pointsText);
        nextStarted(IntegralDetailActivity.class);

        tap(me, R.id.me_home_integralmall);
        Intent mall = nextStarted(IntegralmallActivity.class);
        assertEquals("E币商城", mall.getStringExtra("title"));
        // The coin mall opens as a web screen whose title and URL travel as intent extras.
        assertEquals("https://app.vendor.example/point", mall.getStringExtra("url"));
    }
}
