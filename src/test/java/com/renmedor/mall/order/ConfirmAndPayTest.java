/*
 * Walks goods orders from the confirm screen through the receiving-info screen to order creation
 * and the pay screen, checking each request the app sends to a backend started fresh for each
 * test. Screens are opened by the route or static starter the app uses, and each next screen is
 * built from the started intent once it appears. typeSmsCode asks for a code and types the one the
 * backend issued, while the refusal tests type a wrong code or none. Payment outcomes come from
 * the Alipay task's preset status, or from WeChat being absent.
 */
package com.renmedor.mall.order;

import static com.renmedor.mall.order.OrderScreens.assertNotSent;
import static com.renmedor.mall.order.OrderScreens.logIn;
import static com.renmedor.mall.order.OrderScreens.openStarted;
import static com.renmedor.mall.order.OrderScreens.root;
import static com.renmedor.mall.order.OrderScreens.shown;
import static com.renmedor.mall.order.OrderScreens.tap;
import static com.renmedor.mall.order.OrderScreens.tapText;
import static com.renmedor.mall.order.OrderScreens.text;
import static com.renmedor.mall.order.OrderScreens.type;
import static com.renmedor.mall.order.OrderScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.R;
import com.renmedor.mall.ui.goodsdeteails.ReceivingInfoActivity;
import com.renmedor.mall.ui.order.ConfirmOrderActivity;
import com.renmedor.mall.ui.order.ConfirmOrderListActivity;
import com.renmedor.mall.ui.order.OrderActivity;
import com.renmedor.mall.ui.pay.PayActivity;
import com.renmedor.mall.ui.pay.PayResultsActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Confirm the order (one goods or the settled cart lines), fill in the receiver, create it and pay. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmAndPayTest {
    /**
     * A fresh backend for each test, so data one test changes, such as removed addresses or
     * created orders, does not reach the next.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /** The goods' buy-now as GoodsDetailsActivity sends it: two 全包围脚垫 in black. */
    private static ConfirmOrderActivity openBuyNow() {
        // Matches the buy-now extras: 2 pieces at 299 with 30 off each, so the confirm screen
        // shows 2 × 299 = 598.00, then 2 × 30 = 60.00, and 598 − 60 = 538.00 to pay.
        HashMap<String, String> picked = new HashMap<>();
        picked.put("颜色", "黑色");
        ARouter.getInstance().build("/mall/ConfirmOrderActivity")
                .withInt("id", 2001)
                .withString("imageurl", "https://img.carshop.example/goods/2001.png")
                .withString("name", "全包围脚垫")
                .withInt("number", 2)
                .withDouble("originalPrice", 299)
                .withDouble("preferential", 30)
                .withSerializable("map", picked)
                .withInt("picktype", 3)
                .navigation();
        return openStarted(ConfirmOrderActivity.class);
    }

    /** Asks for the SMS code and types the one the stand-in sent to this phone. */
    private void typeSmsCode(ReceivingInfoActivity info, String phone) throws InterruptedException {
        tap(info, R.id.mall_sendverify_btn);
        // The code request must carry the phone being confirmed. The success toast shows its reply
        // has arrived before the code is read back from the backend.
        assertEquals(phone, backend.await("v2/common/sendSMSCode").form("mobile"));
        waitForToast("发送成功");
        // lastCode reads the code the backend issued for this phone, so the order request carries
        // a code the backend accepts.
        type(info, R.id.mall_receiving_code, backend.lastCode(phone));
    }

    @Test
    public void oneGoodsWithTheDefaultReceiverIsOrderedAndPaidByAlipay() throws Exception {
        // User 10002 has a default receiver, so the confirm screen fills the receiver from the
        // getDefaultReciver reply.
        logIn();
        ConfirmOrderActivity confirm = openBuyNow();
        List<String> shown = shown(confirm, "收货人：李先生");
        assertTrue(shown.toString(), shown.containsAll(List.of("全包围脚垫", "黑色 ", "x2", "598.00元", "60.00元", "538.00元",
                "13900139000", "收货地址：广东省,广州市,天河路100号")));
        assertEquals("10002", backend.await("v2.2/receiver/getDefaultReciver").form("userId"));

        tap(confirm, R.id.mall_order_confirm_next);
        ReceivingInfoActivity info = openStarted(ReceivingInfoActivity.class);
        // The receiving screen opens prefilled with the default receiver's name, phone, region and
        // street.
        assertEquals("李先生", text(info, R.id.mall_receiving_name));
        assertEquals("13900139000", text(info, R.id.mall_receiving_phone));
        assertEquals("广东省,广州市", text(info, R.id.mall_receiving_addres));
        assertEquals("天河路100号", text(info, R.id.mall_receiving_detailedaddres));
        typeSmsCode(info, "13900139000");
        tap(info, R.id.mall_receiving_next);

        Req create = backend.await("v2/order/createOrder");
        assertEquals("2001", create.form("id"));
        assertEquals("2", create.form("num"));
        assertEquals("{\"颜色\":\"黑色\"}", create.form("itemStr"));
        // The route passed picktype 3, yet the request carries pickType 1 for this delivered
        // order; store pickup in the next test sends 2.
        assertEquals("1", create.form("pickType"));
        assertEquals("44", create.form("province"));
        assertEquals("4401", create.form("city"));
        assertEquals("天河路100号", create.form("address"));
        assertEquals("李先生", create.form("name"));
        assertEquals("1", create.form("sex"));

        // Order creation leads straight to the pay screen, which shows the amount as a double
        // (538.0) in its question.
        PayActivity pay = openStarted(PayActivity.class);
        shown(pay, "您希望¥538.0元金额怎样支付？（请务必使用购车者本人实名认证的支付宝账号或银行卡或微信号）");
        // Sets what the next Alipay payment reports; alipayCancelledByDefaultShowsNotPaid shows
        // that without it the payment counts as failed.
        PayTask.setNextResultStatus("9000");
        tap(pay, R.id.mall_pay_topay);
        Req payInfo = backend.await("payplugin/goods/toPayByCarOrderId");
        assertEquals("ALIPAY", payInfo.form("channel"));
        // 30004 is the id the backend gives the order just created. The Alipay order info carries
        // it as M30004 with 538.00 as the total.
        assertEquals("30004", payInfo.form("orderId"));
        assertEquals("1", payInfo.form("orderType"));

        PayResultsActivity result = openStarted(PayResultsActivity.class);
        assertEquals("支付成功", text(result, R.id.mall_pay_results_title));
        assertTrue(PayTask.getLastOrderInfo(), PayTask.getLastOrderInfo().contains("out_trade_no=M30004&total_amount=538.00"));

        tap(result, R.id.mall_pay_results_next);
        OrderActivity orders = openStarted(OrderActivity.class);
        shown(orders, "订单编号：M30004", "全包围脚垫", "黑色");
    }

    @Test
    public void settledCartLinesArePickedUpInAStoreAndWeChatLeavesThemUnpaid() throws Exception {
        logIn();
        ArrayList<Integer> lines = new ArrayList<>(List.of(501));
        ARouter.getInstance().build("/mall/ConfirmOrderListActivity").withIntegerArrayList("list", lines)
                .withInt("picktype", 3).navigation();
        ConfirmOrderListActivity confirm = openStarted(ConfirmOrderListActivity.class);
        shown(confirm, "269.00元", "收货人：李先生");

        tap(confirm, R.id.mall_order_confirm_next);
        ReceivingInfoActivity info = openStarted(ReceivingInfoActivity.class);
        // Choosing store pickup empties the address field, which then opens a province, city and
        // store picker instead.
        tap(info, R.id.mall_receiving_store);
        assertEquals("", text(info, R.id.mall_receiving_addres));
        tap(info, R.id.mall_receiving_addres);
        shown(info, "提货门店", "广东省", "江苏省");
        tapText(root(info), "广东省");
        tapText(root(info), "广州市");
        shown(info, "天河体验店");
        // The store list is asked for with the chosen province and city and isTakeProduct 1. A
        // store the reply leaves out, here 番禺服务中心, must not show.
        Req stores = backend.await("v2/store/listStoreMall");
        assertEquals("44", stores.form("provinceId"));
        assertEquals("4401", stores.form("cityId"));
        assertEquals("1", stores.form("isTakeProduct"));
        assertTrue(OrderScreens.withText(root(info), "番禺服务中心") == null);
        tapText(root(info), "天河体验店");
        assertEquals("天河体验店", text(info, R.id.mall_receiving_addres));
        typeSmsCode(info, "13900139000");
        tap(info, R.id.mall_receiving_next);

        Req create = backend.await("v2/order/createOrderList");
        assertEquals("2", create.form("pickType"));
        // Store pickup sends pickType 2 and the chosen store's id, and the cart lines go as JSON
        // in shopVOList.
        assertEquals("61", create.form("storeId"));
        assertTrue(create.form("shopVOList"), create.form("shopVOList").contains("\"id\":501"));

        PayActivity pay = openStarted(PayActivity.class);
        // User 10002's cart still holds three lines once the pay screen opens.
        assertEquals(3, backend.mall.cart(10002).size());
        shown(pay, "您希望¥269.0元金额怎样支付？（请务必使用购车者本人实名认证的支付宝账号或银行卡或微信号）");
        tap(pay, R.id.mall_pay_wechatlayout);
        tap(pay, R.id.mall_pay_topay);
        Req payInfo = backend.await("payplugin/goods/toPayByCarOrderId");
        // The tap on the WeChat row switches the channel from Alipay to WX.
        assertEquals("WX", payInfo.form("channel"));
        assertEquals("30004", payInfo.form("orderId"));

        // no WeChat on this phone: the open SDK takes no request, so the payment is reported not made
        PayResultsActivity result = openStarted(PayResultsActivity.class);
        assertEquals("支付失败", text(result, R.id.mall_pay_results_title));
        assertEquals("请重新支付或联系客服", text(result, R.id.mall_pay_results_hint));
    }

    @Test
    public void alipayCancelledByDefaultShowsNotPaid() throws Exception {
        logIn();
        // Starts the pay screen through the static starter, for unpaid order 30001 at 178.0. No
        // Alipay status is set, so the payment comes back as not made.
        PayActivity.onToPay("30001", 1, true, 178.0, com.renmedor.baselib.base.Config.SERVICE.MALL_PRODUCT);
        PayActivity pay = openStarted(PayActivity.class);
        tap(pay, R.id.mall_pay_topay);
        assertEquals("ALIPAY", backend.await("payplugin/goods/toPayByCarOrderId").form("channel"));
        PayResultsActivity result = openStarted(PayResultsActivity.class);
        assertEquals("支付失败", text(result, R.id.mall_pay_results_title));
    }

    @Test
    public void noReceiverChosenIsRefusedWithoutAnOrder() throws Exception {
        // Removing address 1 leaves user 10001 without a default receiver; that user is set
        // directly, since logIn sets 10002.
        backend.data.list("meAddresses").remove(backend.data.find("meAddresses", "id", "1"));   // 10001 without a default
        ConfigUtil.putUserId(10001);
        ConfirmOrderActivity confirm = openBuyNow();
        shown(confirm, "538.00元");
        // Waiting for the default-receiver request makes sure its empty reply is in before the
        // receiving screen opens.
        backend.await("v2.2/receiver/getDefaultReciver");

        tap(confirm, R.id.mall_order_confirm_next);
        ReceivingInfoActivity info = openStarted(ReceivingInfoActivity.class);
        // Name, phone and code are filled but no address, so the screen refuses with the
        // empty-field toast and no order request goes out.
        type(info, R.id.mall_receiving_name, "王女士");
        type(info, R.id.mall_receiving_phone, "13800138000");
        type(info, R.id.mall_receiving_code, "123456");
        tap(info, R.id.mall_receiving_next);
        waitForToast("不可为空");
        assertNotSent(backend, "v2/order/createOrder");
    }

    @Test
    public void anEmptySmsCodeIsRefusedAndAWrongOneShowsTheServersMessage() throws Exception {
        logIn();
        ConfirmOrderActivity confirm = openBuyNow();
        shown(confirm, "收货人：李先生");
        tap(confirm, R.id.mall_order_confirm_next);
        ReceivingInfoActivity info = openStarted(ReceivingInfoActivity.class);

        // With nothing typed at all, the screen refuses locally and sends nothing.
        tap(info, R.id.mall_receiving_next);
        waitForToast("不可为空");
        assertNotSent(backend, "v2/order/createOrder");

        type(info, R.id.mall_receiving_code, "000000");
        tap(info, R.id.mall_receiving_next);
        // A wrong code still reaches the server, here in the verifyCode field, not in code as in
        // the car order.
        assertEquals("000000", backend.await("v2/order/createOrder").form("verifyCode"));
        waitForToast("验证码错误");
        // The server's refusal adds no order: the order list keeps its three seeded entries.
        assertEquals(3, backend.data.list("mallorderOrders").size());
    }
}
