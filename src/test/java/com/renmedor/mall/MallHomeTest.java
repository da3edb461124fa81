/*
 * Checks the mall tab's home page and the screens it opens, against a Backend started and closed
 * around each test. The first test reads the page's texts and the requests that built it, narrows
 * to a category and then a tag, and adds goods to the cart. Other tests open the hot goods list
 * and add goods that the server refuses for lack of stock. Another picks a province and a city on
 * the location screen and hands the result back to the tab. Requests are read through MallScreens
 * helpers that take a path and a field name.
 */
package com.renmedor.mall;

import static com.renmedor.mall.MallScreens.logIn;
import static com.renmedor.mall.MallScreens.openMallTab;
import static com.renmedor.mall.MallScreens.openStarted;
import static com.renmedor.mall.MallScreens.shown;
import static com.renmedor.mall.MallScreens.tapInRow;
import static com.renmedor.mall.MallScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.mall.ui.MallLocationActivity;
import com.renmedor.mall.ui.goodsdeteails.HotGoodsActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The mall tab (notice, category tabs, recommended page), a category's goods, featured goods, the city. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void shopHomeCategoryListAndAddToCart() throws Exception {
        logIn();
        Fragment mall = openMallTab();
        View page = mall.getView();

        // notice, tabs (推荐, 车, one per top category), function grid, featured, recommended goods
        shown(page, "双十二车品满200减30", "推荐", "车", "车品", "生活", "热卖", "脚垫", "热销产品",
                "本周卖得最好的车品", "小E精选", "人气好物", "全包围脚垫", "¥299.00", "旅行保温杯");
        // The home page asks for the top categories with parentId 0, the item images, and the
        // recommended goods with isRecommend 1.
        assertEquals("0", MallScreens.take(backend, "v2.1/catagory/getChild", "parentId").form("parentId"));
        MallScreens.take(backend, "v2.1/product/getProdutItemImage", null);
        assertEquals("1", MallScreens.take(backend, "v2/product/listProductByClassifyPage", "isIndex").form("isRecommend"));
        // a user with a vehicle starts on 推荐
        assertEquals("13800138000", MallScreens.take(backend, "get_vehicle_info_by_phone", null).pyParams().get("phoneNumber").getAsString());
        // Tab 0 is 推荐; when logged out, featuredHotGoodsOpenTheirList expects tab 1 instead.
        Idle.until(() -> ((ViewPager) page.findViewById(R.id.mall_home_viewpager)).getCurrentItem() == 0);

        // Opening 车品 loads its child tags for parentId 101 with isRecommond 1, and its goods by
        // parentId 101.
        tapText(page, "车品");
        shown(page, "全部", "内饰", "外饰", "车衣", "¥399.00", "全包围脚垫", "车载香薰");
        Req tags = backend.await("v2.1/catagory/getChild");
        assertEquals("101", tags.form("parentId"));
        assertEquals("1", tags.form("isRecommond"));
        assertEquals("101", MallScreens.awaitWith(backend, "v2/product/listProductByClassifyPage", "parentId").form("parentId"));

        tapText(page, "外饰");
        // Choosing a tag narrows the goods request to that tag's categoryId, here 1012 for 外饰.
        assertEquals("1012", MallScreens.awaitWith(backend, "v2/product/listProductByClassifyPage", "categoryId").form("categoryId"));
        shown(page, "车衣");
        // The loop climbs from the 车衣 text to its enclosing RecyclerView, so only that list's
        // texts are checked.
        View list = MallScreens.withText(page, "车衣");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        List<String> outside = MallScreens.texts(list);
        // 全包围脚垫 showed under 全部 but must not appear in the 外饰 list.
        assertTrue(outside.toString(), !outside.contains("全包围脚垫"));

        // Taps the add button inside the 车衣 row, which must send product 2003 with a quantity of
        // 1.
        tapInRow(page, "车衣", R.id.mall_item_hot_addshop);
        Req add = backend.await("v2/shopCar/add");
        assertEquals("2003", add.form("productId"));
        assertEquals("1", add.form("quantity"));
        Idle.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray cart = backend.mall.cart(10001);
        assertEquals(1, cart.size());
        // The cart holds just that one product, 2003.
        assertEquals(2003, cart.get(0).getAsJsonObject().get("productId").getAsInt());
    }

    @Test
    public void featuredHotGoodsOpenTheirList() throws Exception {
        Fragment mall = openMallTab();
        shown(mall.getView(), "热销产品");
        // without a vehicle (here: not logged in) the mall starts on its car tab
        Idle.until(() -> ((ViewPager) mall.getView().findViewById(R.id.mall_home_viewpager)).getCurrentItem() == 1);

        // The featured hot image opens HotGoodsActivity, which requests goods with isHot 1 and
        // shows 热销产品 among its texts.
        MallScreens.tap(mall.getView().findViewById(R.id.mall_featured_hotimage));
        HotGoodsActivity hot = openStarted(HotGoodsActivity.class);
        List<String> list = shown(hot.getWindow().getDecorView(), "全包围脚垫", "车载香薰");
        assertTrue(list.toString(), list.contains("热销产品"));
        assertEquals("1", MallScreens.awaitWith(backend, "v2/product/listProductByClassifyPage", "isHot").form("isHot"));
    }

    @Test
    public void cityPickedInTheLocationScreenShowsOnThePin() throws Exception {
        Fragment mall = openMallTab();
        Activity host = mall.getActivity();
        TextView pin = mall.getView().findViewById(R.id.mall_home_title_pin);

        MallScreens.tap(pin);
        // The tap starts the location screen for a result, and its intent is kept so the result
        // can be routed back.
        Intent asked = shadowOf(host).peekNextStartedActivityForResult().intent;
        ActivityController<MallLocationActivity> picker = MallScreens.openStartedController(host, MallLocationActivity.class);
        View screen = picker.get().getWindow().getDecorView();
        shown(screen, "广东省", "江苏省");
        // The province list comes from the listBySelect city request.
        backend.await("v2/city/listBySelect");
        // 城市 before a province asks for the province first
        MallScreens.tap(screen.findViewById(R.id.mall_location_city));
        Idle.until(() -> "请选择省份".equals(ShadowToast.getTextOfLatestToast()));
        tapText(screen, "广东省");
        shown(screen, "广州市", "深圳市");
        // Picking a city finishes the picker straight away.
        tapText(screen, "深圳市");

        assertTrue(picker.get().isFinishing());
        // The result is delivered by hand with the picker's code and intent; this sets the pin
        // text and stores the city code and province name in SPUtils.
        shadowOf(host).receiveResult(asked, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        assertEquals("深圳市", pin.getText().toString());
        assertEquals(4403, SPUtils.getInstance().getInt("CITY_CODE"));
        assertEquals("广东省", SPUtils.getInstance().getString("PROVINCE_NAME"));
    }

    @Test
    public void addingGoodsOutOfStockShowsTheServersRefusal() throws Exception {
        logIn();
        Fragment mall = openMallTab();
        shown(mall.getView(), "车载香薰");

        // 车载香薰 is product 2002; its add request is sent, and the server's refusal comes back as a
        // toast.
        tapInRow(mall.getView(), "车载香薰", R.id.mall_item_hot_addshop);
        assertEquals("2002", backend.await("v2/shopCar/add").form("productId"));
        Idle.until(() -> "商品库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing has been added to user 10001's cart.
        assertEquals(0, backend.mall.cart(10001).size());
    }
}
