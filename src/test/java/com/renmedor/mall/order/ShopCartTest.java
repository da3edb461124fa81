/*
 * Drives the shop cart screen under Robolectric against a Backend that is started before each test
 * and closed after it. Each test checks both what the screen shows and the requests the screen
 * sends. Screen actions go through the OrderScreens helpers, and each request is checked through
 * backend.await, whose result exposes the request's form fields. The first test follows one cart
 * from the mall tab through ticking lines, a count change, a delete and settlement. The other two
 * tests check the settlement refusals and a line whose goods are out of stock.
 */
package com.renmedor.mall.order;

import static com.renmedor.mall.order.OrderScreens.assertNotSent;
import static com.renmedor.mall.order.OrderScreens.logIn;
import static com.renmedor.mall.order.OrderScreens.openStarted;
import static com.renmedor.mall.order.OrderScreens.rowWith;
import static com.renmedor.mall.order.OrderScreens.shown;
import static com.renmedor.mall.order.OrderScreens.tap;
import static com.renmedor.mall.order.OrderScreens.tapInRow;
import static com.renmedor.mall.order.OrderScreens.text;
import static com.renmedor.mall.order.OrderScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.mall.R;
import com.renmedor.mall.ui.ShopCartActivity;
import com.renmedor.mall.ui.order.ConfirmOrderListActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The cart (lines, counts, delete, the total of the lines picked) and its settlement. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        logIn();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Ticks a line by tapping the checkbox in the row that shows the given goods name.
     */
    private static void tick(View screen, String goods) {
        tap(rowWith(screen, goods).findViewById(R.id.mall_shopcar_checkbox));
    }

    @Test
    public void cartButtonOpensTheCartWhereCountsAndDeletesChangeTheTotalAndSettle() throws Exception {
        Fragment mall = OrderScreens.openMallTab();
        tap(mall.getView().findViewById(R.id.mall_home_title_car));
        ShopCartActivity cart = openStarted(ShopCartActivity.class);
        View screen = cart.getWindow().getDecorView();

        // Every cart line is expected on screen, along with details such as the colour, the prices
        // and the pickup-only tag.
        List<String> lines = shown(screen, "全包围脚垫", "旅行保温杯", "车载香薰", "车衣");
        assertTrue(lines.toString(), lines.containsAll(List.of("黑色", "¥269.00", "¥89.00", "仅限自提")));
        assertEquals("10002", backend.await("v2/shopCar/list").form("userId"));

        tick(screen, "全包围脚垫");
        tick(screen, "旅行保温杯");
        // Worked total: 全包围脚垫 at ¥269.00 plus the cup at ¥89.00 times its starting count of 2
        // gives ¥447.00, so the total counts each picked line's quantity.
        assertEquals("¥447.00", text(cart, R.id.mall_shopcar_totalprice));
        assertEquals("已选(2)", text(cart, R.id.mall_shopcar_chectotal));

        // Adding one raises the cup's count to 3 and sends it as the quantity for line id 502. The
        // total becomes 269 + 3 × 89 = ¥536.00.
        tapInRow(screen, "旅行保温杯", R.id.mall_shopnumber_add);
        Req count = backend.await("v2/shopCar/updateNum");
        assertEquals("502", count.form("id"));
        assertEquals("3", count.form("quantity"));
        assertEquals("¥536.00", text(cart, R.id.mall_shopcar_totalprice));

        tapInRow(screen, "车衣", R.id.mall_shopcar_right);
        assertEquals("[504]", backend.await("v2/shopCar/delete").form("ids"));
        // The screen is laid out again on each poll, so the check sees the rows as they stand
        // after the delete's response has removed one.
        Idle.until(() -> {
            OrderScreens.layout(screen);
            return OrderScreens.withText(screen, "车衣") == null;
        });
        assertTrue(OrderScreens.texts(screen).contains("旅行保温杯"));

        tap(cart, R.id.mall_shopcar_settlement);
        ConfirmOrderListActivity confirm = openStarted(ConfirmOrderListActivity.class);
        // Settlement hands the ids of the ticked lines, in order 501 then 502, to the confirm
        // screen.
        assertEquals(List.of(501, 502), confirm.getIntent().getIntegerArrayListExtra("list"));
        assertEquals(3, confirm.getIntent().getIntExtra("picktype", 0));
        // The confirm screen shows the total 536.00元 and the per-line amounts, with the cup's
        // 267.00元 being 3 × 89. It also shows the receiver and the address.
        List<String> settled = shown(confirm, "536.00元", "全包围脚垫", "x3", "收货人：李先生");
        assertTrue(settled.toString(), settled.containsAll(List.of("267.00元", "收货地址：广东省,广州市,天河路100号")));
        // The confirm screen loads its lines with the same ids, sent as a bracketed list.
        assertEquals("[501,502]", backend.await("v2/order/shopList").form("ids"));
    }

    @Test
    public void settlingNeedsALineAndMailOnlyAndPickupOnlyGoodsApart() throws Exception {
        // 车载香薰 (mail only) back in stock, so it can be picked with 车衣 (pickup only)
        backend.data.find("mallGoods", "id", "2002").addProperty("inventory", 5);
        ARouter.getInstance().build("/mall/ShopCartActivity").navigation();
        ShopCartActivity cart = openStarted(ShopCartActivity.class);
        View screen = cart.getWindow().getDecorView();
        shown(screen, "车载香薰", "车衣");

        // With nothing ticked, settling is refused with a toast.
        tap(cart, R.id.mall_shopcar_settlement);
        waitForToast("请至少选择一件商品");

        tick(screen, "车载香薰");
        tick(screen, "车衣");
        tap(cart, R.id.mall_shopcar_settlement);
        waitForToast("仅限邮寄商品和仅限自提商品请分开下单");
        // The mixed refusal happens on the device, so no order request goes out.
        assertNotSent(backend, "v2/order/shopList");

        shown(screen, "车衣");
        tapInRow(screen, "车衣", R.id.mall_shopcar_right);   // a ticked line deleted leaves the total
        backend.await("v2/shopCar/delete");
        // 车衣's amount leaves the total only once the delete's response arrives, hence the wait.
        // That leaves 车载香薰 alone at ¥59.00 and a picked count of 1.
        Idle.until(() -> "¥59.00".equals(text(cart, R.id.mall_shopcar_totalprice)));
        assertEquals("已选(1)", text(cart, R.id.mall_shopcar_chectotal));
    }

    @Test
    public void goodsOutOfStockCannotBePicked() throws Exception {
        ARouter.getInstance().build("/mall/ShopCartActivity").navigation();
        ShopCartActivity cart = openStarted(ShopCartActivity.class);
        View screen = cart.getWindow().getDecorView();
        shown(screen, "车载香薰");

        // The sold-out line's checkbox is disabled and its not-buyable marker is shown. Its count
        // control is hidden with INVISIBLE, which keeps its space in the row.
        CheckBox soldOut = rowWith(screen, "车载香薰").findViewById(R.id.mall_shopcar_checkbox);
        assertFalse(soldOut.isEnabled());
        assertEquals(View.VISIBLE, rowWith(screen, "车载香薰").findViewById(R.id.mall_item_shopcart_allowbuy).getVisibility());
        assertEquals(View.INVISIBLE, rowWith(screen, "车载香薰").findViewById(R.id.mall_shopcar_numberview).getVisibility());
    }
}
