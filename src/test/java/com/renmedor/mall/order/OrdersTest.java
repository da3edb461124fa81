/*
 * Checks the orders screen of user 10002: its status tabs, the details of goods, car and insurance
 * orders, cancelling, going to payment, and writing and reading back an evaluation. Each test
 * starts a fresh backend and opens the orders screen by its route. page swipes to a tab and finds
 * its fragment by the orderStatus argument, and popup reads the confirm window that a cancel
 * opens. Detail, pay and evaluation screens are built from the intents their taps started, and
 * each request they send is checked field by field.
 */
package com.renmedor.mall.order;

import static com.renmedor.mall.order.OrderScreens.assertNotSent;
import static com.renmedor.mall.order.OrderScreens.logIn;
import static com.renmedor.mall.order.OrderScreens.openStarted;
import static com.renmedor.mall.order.OrderScreens.root;
import static com.renmedor.mall.order.OrderScreens.rowWith;
import static com.renmedor.mall.order.OrderScreens.shown;
import static com.renmedor.mall.order.OrderScreens.tap;
import static com.renmedor.mall.order.OrderScreens.tapInRow;
import static com.renmedor.mall.order.OrderScreens.text;
import static com.renmedor.mall.order.OrderScreens.type;
import static com.renmedor.mall.order.OrderScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.Config;
import com.renmedor.mall.R;
import com.renmedor.mall.ui.order.EOrderDetailActivity;
import com.renmedor.mall.ui.order.EvaluationActivity;
import com.renmedor.mall.ui.order.InsurOrderDetailActivity;
import com.renmedor.mall.ui.order.OrderActivity;
import com.renmedor.mall.ui.order.OrderDetailsActivity;
import com.renmedor.mall.ui.order.QueryOrderEvaluationActivity;
import com.renmedor.mall.ui.pay.PayActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The orders by status, their details, cancelling, paying an unpaid one, evaluating a finished one. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Created for each test and closed after it, so cancelled orders and added comments do not
     * carry over.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // Every test here acts as user 10002, whose seeded orders fill the lists below.
        logIn();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /** The orders screen by its route, as the me page's order card and the pay result open it. */
    private static OrderActivity openOrders() {
        ARouter.getInstance().build("/mall/OrderActivity").navigation();
        return openStarted(OrderActivity.class);
    }

    /** The page of one status tab, swiped to. */
    private static View page(OrderActivity orders, int tab, int status) {
        ((ViewPager) orders.findViewById(R.id.mall_order_viewpager)).setCurrentItem(tab);
        // Runs pending work so that the swiped page's fragment exists, and has shown its reply,
        // before the fragments are searched.
        OrderScreens.idle();
        // Tab index and status differ: tab 1 holds status 1, but the cancelled tab is tab 4 with
        // status 2. Pages are therefore matched by their orderStatus argument, and a fragment
        // without arguments is passed over.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("orderStatus", -1) == status) return f.getView();
        }
        throw new AssertionError("no page for status " + status);
    }

    private static View popup() {
        // The cancel confirmation is a popup window, taken as the latest one the application
        // shows; it must still be showing.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        return shown.getContentView();
    }

    @Test
    public void anUnpaidOrderIsOpenedOfferedForPaymentAndCancelledIntoItsTab() throws Exception {
        OrderActivity orders = openOrders();
        View all = page(orders, 0, 0);
        // The all tab lists goods, car and insurance orders together, each with its own row texts.
        List<String> rows = shown(all, "订单编号：M202512010001", "订单编号：M202511200002", "订单编号：C202511050003");
        assertTrue(rows.toString(), rows.containsAll(List.of("旅行保温杯", "x2", "待付款", "全包围脚垫", "已完成", "去评价",
                "E100 标准版", "已付定金：¥5000.00", "全险套餐", "平安保险", "待支付", "¥3680.00")));
        Req list = backend.await("v2/order/getAllByStatus");
        assertEquals("10002", list.form("userId"));

        // The to-pay tab shows the unpaid goods order but not the finished one.
        View toPay = page(orders, 1, 1);
        List<String> unpaid = shown(toPay, "订单编号：M202512010001");
        assertTrue(unpaid.toString(), !unpaid.contains("订单编号：M202511200002"));

        tapInRow(toPay, "订单编号：M202512010001", R.id.mall_order_lookorder);
        OrderDetailsActivity details = openStarted(OrderDetailsActivity.class);
        List<String> shown = shown(details, "订单号：M202512010001", "旅行保温杯");
        assertTrue(shown.toString(), shown.containsAll(List.of("收货人：李先生", "联系方式：13900139000",
                "收货地址：广东省,广州市,天河路100号", "¥178.00元", "取消订单", "去支付")));
        Req detail = backend.await("v2/order/getOrderDetail");
        assertEquals("30001", detail.form("orderId"));
        // Goods order details are asked for with orderType 1; the car order further down uses 0.
        assertEquals("1", detail.form("orderType"));

        tap(details, R.id.mall_order_next);
        PayActivity pay = openStarted(PayActivity.class);
        // The pay screen is opened for the order shown, id 30001 at 178.0.
        assertEquals("30001", pay.getIntent().getStringExtra("PAY_ORDER_ID"));
        shown(pay, "您希望¥178.0元金额怎样支付？（请务必使用购车者本人实名认证的支付宝账号或银行卡或微信号）");

        // The details screen is still alive under the pay screen, so its cancel button can be
        // tapped.
        tap(details, R.id.mall_order_cancel);
        View confirm = popup();
        assertEquals("确定取消订单？", ((android.widget.TextView) confirm.findViewById(R.id.mall_confirm_title)).getText().toString());
        tap(confirm.findViewById(R.id.mall_confirm_confirm));
        Req cancel = backend.await("v2/order/cancelOrder");
        assertEquals("M202512010001", cancel.form("orderNo"));
        assertEquals("30001", cancel.form("orderId"));
        assertEquals("1", cancel.form("type"));
        // A cancel the server accepts shows its toast and closes the details screen.
        waitForToast("取消成功");
        assertTrue(details.isFinishing());

        // The cancelled order now shows in tab 4, status 2, with its cancelled label.
        View cancelled = page(orders, 4, 2);
        shown(cancelled, "订单编号：M202512010001", "已取消");
    }

    @Test
    public void aFinishedOrderIsEvaluatedAndTheEvaluationReadBack() throws Exception {
        OrderActivity orders = openOrders();
        // from 全部, where a finished order offers 去评价 too
        View done = page(orders, 0, 0);
        shown(done, "订单编号：M202511200002", "去评价");

        tapInRow(done, "订单编号：M202511200002", R.id.mall_orderlistview_toevaluation);
        // The evaluation is started for a result from the orders screen, so its intent is taken
        // from that activity and kept for the result handed back later.
        Intent asked = shadowOf(orders).getNextStartedActivityForResult().intent;
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class, asked).setup().get();
        List<String> entries = shown(evaluation, "综合评分", "商品质量", "物流速度");
        assertTrue(entries.toString(), entries.containsAll(List.of("做工好", "物流快", "有异味", "包装破损")));
        // The rating entries and tags come from LabAndStar for system 1.
        assertEquals("1", backend.await("systemmodule/LabAndStar").form("id"));

        type(evaluation, R.id.mall_evaluation_content, "很合脚，做工扎实");
        ((RatingBar) rowWith(root(evaluation), "商品质量").findViewById(R.id.mall_commententry_rating)).setRating(5);
        ((RatingBar) rowWith(root(evaluation), "物流速度").findViewById(R.id.mall_commententry_rating)).setRating(4);
        ((RatingBar) evaluation.findViewById(R.id.mall_evaluation_firstStar)).setRating(5);
        // After the ratings, the tag list holds the good tags and no longer 有异味.
        List<String> good = shown(evaluation, "做工好", "物流快");
        assertTrue(good.toString(), !good.contains("有异味"));
        tap(rowWith(root(evaluation), "做工好").findViewById(R.id.mall_commenttag_checkbox));
        tap(evaluation, R.id.mall_evaluation_next);

        Req add = backend.await("comments/addComments");
        assertEquals("1", add.form("systemId"));
        // Stars go as JSON: first the two entries (ids 2 and 3, rated 5 and 4), then the overall
        // rating as id 1 with 5.
        assertEquals("[{\"id\":2,\"star\":5},{\"id\":3,\"star\":4},{\"id\":1,\"star\":5}]", add.form("starValue"));
        assertEquals("很合脚，做工扎实", add.form("content"));
        assertEquals("30002", add.form("orderid"));
        assertEquals("11", add.form("labValue"));
        assertEquals("2001", add.form("productId"));
        assertEquals("10002", add.form("userId"));
        // This request is sent from the addComments reply's callback, so it is awaited with the
        // main looper running; it ties comment 1 to order 30002.
        Req tie = OrderScreens.awaitAfterReply(backend, "v2/comments/receiveCommentsId");
        assertEquals("1", tie.form("commentsId"));
        assertEquals("30002", tie.form("orderId"));
        Idle.until(evaluation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(evaluation).getResultCode());

        // Hands the evaluation's result to the orders screen with the kept intent. The row's
        // button then reads 查看评论 and opens the read-only evaluation instead.
        shadowOf(orders).receiveResult(asked, Activity.RESULT_OK, shadowOf(evaluation).getResultIntent());
        shown(done, "查看评论");
        tapInRow(done, "订单编号：M202511200002", R.id.mall_orderlistview_toevaluation);
        QueryOrderEvaluationActivity read = openStarted(QueryOrderEvaluationActivity.class);
        List<String> back = shown(read, "很合脚，做工扎实", "综合评分", "商品质量", "物流速度", "做工好");
        assertTrue(back.toString(), !back.contains("物流快"));
        // The read-back screen loads comment 1 and shows the stored ratings: overall 5 and
        // logistics 4.
        assertEquals("1", backend.await("comments/getDetailById").form("id"));
        assertEquals(5f, ((RatingBar) read.findViewById(R.id.mall_evaluation_firstStar)).getRating(), 0f);
        assertEquals(4f, ((RatingBar) rowWith(root(read), "物流速度").findViewById(R.id.mall_commententry_rating)).getRating(), 0f);
    }

    @Test
    public void anEvaluationWithoutStarsOrTagsIsRefusedWithoutARequest() throws Exception {
        // Opened directly by its route for order 30002, so the checks are tested without going
        // through the list.
        ARouter.getInstance().build("/mall/EvaluationActivity").withInt("id", 30002).withString("No", "M202511200002")
                .withInt("systemid", 1).withInt("productId", 2001).navigation();
        EvaluationActivity evaluation = openStarted(EvaluationActivity.class);
        shown(evaluation, "商品质量");

        // The checks run in order. Empty content comes first. Then the ratings: with both entries
        // rated but the overall rating still zero, 请分别评分 shows. Then at least one tag is required.
        // No refusal sends a request.
        tap(evaluation, R.id.mall_evaluation_next);
        waitForToast("评价内容不可为空");
        type(evaluation, R.id.mall_evaluation_content, "还行");
        ((RatingBar) rowWith(root(evaluation), "商品质量").findViewById(R.id.mall_commententry_rating)).setRating(3);
        ((RatingBar) rowWith(root(evaluation), "物流速度").findViewById(R.id.mall_commententry_rating)).setRating(3);
        tap(evaluation, R.id.mall_evaluation_next);
        waitForToast("请分别评分");
        ((RatingBar) evaluation.findViewById(R.id.mall_evaluation_firstStar)).setRating(3);
        tap(evaluation, R.id.mall_evaluation_next);
        waitForToast("请至少选择一个标签");
        assertNotSent(backend, "comments/addComments");
    }

    @Test
    public void aCarOrderAndItsInsuranceShowTheirDetailsAndAPaidOneIsNotCancelled() throws Exception {
        OrderActivity orders = openOrders();
        View all = page(orders, 0, 0);
        shown(all, "订单编号：C202511050003");

        tapInRow(all, "订单编号：C202511050003", R.id.mall_order_lookorder);
        EOrderDetailActivity car = openStarted(EOrderDetailActivity.class);
        List<String> shown = shown(car, "订单号 : C202511050003", "E100 标准版");
        assertTrue(shown.toString(), shown.containsAll(List.of("白色", "广东省广州市", "天河体验店", "支付方式：定金支付",
                "车辆价格：", "109800.00元", "¥109800.00元", "¥5000.00元", "平安保险")));
        // The car order's details are asked for with orderType 0.
        assertEquals("0", backend.await("v2/order/getOrderDetail").form("orderType"));

        // The server refuses to cancel the paid car order, and its message shows as a toast.
        tap(car, R.id.mall_eorder_cancel);
        tap(popup().findViewById(R.id.mall_confirm_confirm));
        assertEquals("30003", backend.await("v2/order/cancelOrder").form("orderId"));
        waitForToast("该订单已支付，不能取消");

        // The car order's insurance row opens its own details screen, which is requested by order
        // number.
        tapInRow(all, "订单编号：C202511050003", R.id.mall_order_insur_look);
        InsurOrderDetailActivity insur = openStarted(InsurOrderDetailActivity.class);
        List<String> policy = shown(insur, "订单号：BX202511050001", "全险套餐");
        assertTrue(policy.toString(), policy.containsAll(List.of("车损险", "三者险 100万", "平安保险", "3680.00", "去支付")));
        assertEquals("BX202511050001", backend.await("v2/insurOrder/getOrderDetail").form("orderNo"));

        tap(insur, R.id.mall_insur_order_next);
        PayActivity pay = openStarted(PayActivity.class);
        // The pay screen is opened for the insurance service, and the pay request carries
        // orderType 4 for order 40001.
        assertEquals(Config.SERVICE.INSUR, pay.getIntent().getSerializableExtra("PAY_SERVICE"));
        tap(pay, R.id.mall_pay_topay);
        Req payInfo = backend.await("payplugin/goods/toPayByCarOrderId");
        assertEquals("40001", payInfo.form("orderId"));
        assertEquals("4", payInfo.form("orderType"));
    }
}
