/*
 * Checks the E-coin record screen and the coin mall's web page for user 10001. The record test
 * adds nine records to the seeded ones, opens the screen by route and checks the first request's
 * paging form. It then lays the list out so it asks for page 2, and checks that the short last
 * page stops further requests. The mall test opens the mall from the me tab and checks that only
 * the web view is shown.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.awaitIdling;
import static com.renmedor.me.MeScreens.nextStarted;
import static com.renmedor.me.MeScreens.openMePage;
import static com.renmedor.me.MeScreens.rowOf;
import static com.renmedor.me.MeScreens.tap;
import static com.renmedor.me.MeScreens.text;
import static com.renmedor.me.MeScreens.layOut;
import static com.renmedor.me.MeScreens.loggedInAs;
import static com.renmedor.me.MeScreens.openStarted;
import static com.renmedor.me.MeScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renmedor.baselib.widget.X5WebView;
import com.renmedor.me.ui.integralmall.IntegralDetailActivity;
import com.renmedor.me.ui.integralmall.IntegralmallActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The E-coin record (route the me page's points opens), page by page; the E-coin mall's web page. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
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
    public void theRecordShowsNewestFirstAndLoadsTheNextPage() throws Exception {
        // Nine added plus three seeded records give twelve: page 1 holds 10 and page 2 the
        // remaining 2.
        for (int day = 1; day <= 9; day++) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", "tdc-user-10001");
            r.addProperty("type", "1");
            r.addProperty("typeName", "每日签到");
            r.addProperty("currentValue", 5);
            // Each record is one hour later than the last, from 1 to 9 hours after a fixed base in
            // epoch milliseconds.
            r.addProperty("createTime", 1764547200000L + day * 3600_000L);
            backend.data.list("mePointRecords").add(r);
        }
        ARouter.getInstance().build("/me/IntegralDetailActivity").navigation();
        IntegralDetailActivity record = openStarted(IntegralDetailActivity.class);

        Req first = awaitIdling(backend, "api/consume/getUserIncomeAndConsumeRecordList");
        assertEquals("tdc-user-10001", first.form("userId"));
        assertEquals("1", first.form("pageNum"));
        // PageSize is capitalised as the screen sends it, unlike pageNum.
        assertEquals("10", first.form("PageSize"));
        Idle.until(() -> rows(record, R.id.me_integral_recycler) == 10);
        View root = record.getWindow().getDecorView();
        // rowOf finds the row showing the amount, and the name is read from that same row.
        assertEquals("分享活动", text(rowOf(root, "+110"), R.id.me_item_integral_name));
        assertEquals("兑换商品", text(rowOf(root, "-10"), R.id.me_item_integral_name));

        // Laying out lets the list bind down to its last row, which makes the screen ask for page
        // 2.
        layOut(root);
        Req second = awaitIdling(backend, "api/consume/getUserIncomeAndConsumeRecordList");
        assertEquals("2", second.form("pageNum"));
        Idle.until(() -> rows(record, R.id.me_integral_recycler) == 12);
        layOut(root);
        // awaitIdling took earlier requests out of the seen queue, so anything left after this
        // sleep and idle was sent after page 2; two rows are fewer than the page size of 10, so
        // none may be a record request.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        for (Req r : backend.standIn.seen) assertFalse("asked for a page after the last: " + r, r.is("getUserIncomeAndConsumeRecordList"));
    }

    @Test
    public void theCoinMallShowsItsWebPageWithoutTitleBar() {
        MeTabHost me = openMePage().get();
        tap(me, R.id.me_home_integralmall);
        // The mall is built from the intent the tap started, not by route.
        IntegralmallActivity mall = Robolectric.buildActivity(IntegralmallActivity.class, nextStarted(IntegralmallActivity.class)).setup().get();

        assertEquals(View.GONE, mall.findViewById(com.renmedor.baselib.R.id.base_title_bar).getVisibility());
        X5WebView page = mall.findViewById(com.renmedor.baselib.R.id.base_webview);
        // The X5WebView wraps a platform WebView; its shadow records the last URL loaded.
        assertEquals("https://app.vendor.example/point", shadowOf((WebView) page.getView()).getLastLoadedUrl());
        assertTrue(page.isShown());
    }
}
