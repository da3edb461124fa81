/*
 * Exercises a goods' detail screen, opened by tapping the goods in the mall tab, against a Backend
 * started for each test. openDetails opens the screen and keeps its decor view for text lookups.
 * chooseColour picks a colour on the attribute sheet and waits for that colour's image request.
 * Tests cover a logged-in add to cart and buy, a buy refused for lack of stock, a logged-out add
 * to cart that opens the login, and the customer service and share actions.
 */
package com.renmedor.mall;

import static com.renmedor.mall.MallScreens.logIn;
import static com.renmedor.mall.MallScreens.openMallTab;
import static com.renmedor.mall.MallScreens.openStarted;
import static com.renmedor.mall.MallScreens.shown;
import static com.renmedor.mall.MallScreens.tap;
import static com.renmedor.mall.MallScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.ui.goodsdeteails.GoodsDetailsActivity;
import com.renmedor.mall.ui.order.ConfirmOrderActivity;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** A goods' details from the mall tab: images, notice, comments, attribute and count, cart, buy, service, share. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {
    private Backend backend;
    private GoodsDetailsActivity details;
    private View screen;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // ShareAction keeps its opened actions in a static list, so it is emptied before each
        // test; customerServiceAndShare expects exactly one entry.
        ShareAction.getOpened().clear();
    }

    /** Taps the goods in the mall tab's recommended list. */
    private void openDetails(String goods) {
        Fragment mall = openMallTab();
        shown(mall.getView(), goods);
        tapText(mall.getView(), goods);
        details = openStarted(GoodsDetailsActivity.class);
        // Text lookups go through the decor view, which is also where the test finds the attribute
        // sheet's options.
        screen = details.getWindow().getDecorView();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /** Opens the attribute sheet and picks one colour (the first is picked when the goods loads). */
    private void chooseColour(String colour) throws InterruptedException {
        tap(details.findViewById(R.id.mall_goods_attribute_layout));
        tapText(screen, colour);
        // The choice is sent as JSON from 颜色 to the colour, for example {"颜色":"米色"}.
        String itemStr = "{\"颜色\":\"" + colour + "\"}";
        // Each pass waits for the next getProductImg request, and the loop ends at the first one
        // whose itemStr matches this colour.
        while (!itemStr.equals(backend.await("v2.1/product/getProductImg").form("itemStr"))) {
            // the first colour's request, sent when the goods loaded
        }
        // The sheet then shows the colour with a count of x1 and 库存:20.
        shown(screen, colour + ",x1", "库存:20");
    }

    @Test
    public void chooseAColourAddToCartAndBuy() throws Exception {
        // Logged in, the add to cart reaches the server; addingToTheCartLoggedOutOpensTheLogin
        // covers the logged-out case.
        logIn();
        openDetails("全包围脚垫");
        shown(screen, "全包围脚垫", "¥299.00", "全场车品包邮", "详情", "参数", "评价");
        // 全包围脚垫 is product 2001, the id that the later requests and intent extras are checked
        // against.
        assertEquals("2001", backend.await("v2.1/product/getPeripheryDetail").form("productId"));
        tapText(screen, "评价");
        shown(screen, "做工不错，很合脚", "颜色正，就是有点味道", "做工好(12)", "物流快(8)");
        // Comments are fetched with the product id and a systemId of 1.
        Req comments = backend.await("comments/getProductCommentDetail");
        assertEquals("2001", comments.form("productId"));
        assertEquals("1", comments.form("systemId"));

        chooseColour("米色");
        tap(details.findViewById(R.id.mall_goodsdetails_addshopcar));
        Req add = backend.await("v2/shopCar/add");
        assertEquals("2001", add.form("productId"));
        assertEquals("1", add.form("quantity"));
        assertEquals("{\"颜色\":\"米色\"}", add.form("itemStr"));
        Idle.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's cart for user 10001 now holds one entry.
        assertEquals(1, backend.mall.cart(10001).size());

        tap(details.findViewById(R.id.mall_goodsdetails_buy));
        // peek reads the started intent without taking it off the queue.
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The buy intent carries id 2001, a count of 1, the price 299.0, and the chosen attributes
        // as a map from 颜色 to 米色.
        assertEquals(2001, buy.getIntExtra("id", 0));
        assertEquals(1, buy.getIntExtra("number", 0));
        assertEquals(299.0, buy.getDoubleExtra("originalPrice", 0), 0.001);
        assertEquals("米色", ((HashMap<?, ?>) buy.getSerializableExtra("map")).get("颜色"));
        ConfirmOrderActivity confirm = openStarted(ConfirmOrderActivity.class);
        shown(confirm.getWindow().getDecorView(), "全包围脚垫");
    }

    @Test
    public void buyingGoodsOutOfStockIsRefused() throws Exception {
        openDetails("车载香薰");
        tap(details.findViewById(R.id.mall_goods_attribute_layout));
        // For 车载香薰 the sheet shows 海洋 with 库存:0.
        shown(screen, "海洋", "库存:0");

        tap(details.findViewById(R.id.mall_goodsdetails_buy));
        // The buy is refused on the device: a toast appears and no screen is started.
        assertEquals("当前商品库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void addingToTheCartLoggedOutOpensTheLogin() throws Exception {
        openDetails("全包围脚垫");
        tap(details.findViewById(R.id.mall_goods_attribute_layout));
        shown(screen, "库存:20");

        tap(details.findViewById(R.id.mall_goodsdetails_addshopcar));
        // Without logIn in this test, adding to the cart starts LoginActivity.
        openStarted(LoginActivity.class);
    }

    @Test
    public void customerServiceAndShare() throws Exception {
        openDetails("全包围脚垫");
        shown(screen, "全包围脚垫");

        tap(details.findViewById(R.id.mall_goodsdetails_aiservice));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Customer service opens BaseWebViewActivity with ConfigUtil's service url as the url
        // extra.
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ConfigUtil.getAiService(), web.getStringExtra("url"));

        // Tapping the view with id 1 must open exactly one share action, titled with the goods
        // name and pointing to ConfigUtil's product url for 2001.
        tap(details.findViewById(1));
        assertEquals(1, ShareAction.getOpened().size());
        assertEquals("全包围脚垫", ShareAction.getOpened().get(0).getWeb().getTitle());
        assertEquals(ConfigUtil.getProductUrl(2001), ShareAction.getOpened().get(0).getWeb().getUrl());
    }
}
