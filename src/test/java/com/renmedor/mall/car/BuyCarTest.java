/*
 * Walks one car purchase end to end, starting from the car details screen. The configuration, the
 * registration place and store, the instalment terms, the insurance plan (built as a separate
 * screen started for a result, whose result is passed back by hand), the insurer and a coupon are
 * chosen in that order. Then the test confirms the order, fills in the reservation with a
 * verification code and two ID photos, and submits. After that it loads the signing page and pays
 * the deposit through PayTask. Each step depends on the choices before it, and the backend is the
 * shared state: its requests are asserted as they arrive, and its data store is read for the
 * uploads and the kept order.
 */
package com.renmedor.mall.car;

import static com.renmedor.mall.car.CarScreens.openCarDetails;
import static com.renmedor.mall.car.CarScreens.openStarted;
import static com.renmedor.mall.car.CarScreens.root;
import static com.renmedor.mall.car.CarScreens.shown;
import static com.renmedor.mall.car.CarScreens.tap;
import static com.renmedor.mall.car.CarScreens.tapInRow;
import static com.renmedor.mall.car.CarScreens.tapText;
import static com.renmedor.mall.car.CarScreens.text;
import static com.renmedor.mall.car.CarScreens.type;
import static com.renmedor.mall.car.CarScreens.waitForText;
import static com.renmedor.mall.car.CarScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.renmedor.baselib.base.Config;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.widget.X5WebView;
import com.renmedor.mall.R;
import com.renmedor.mall.ui.e100.InsurancePlanActivity;
import com.renmedor.mall.ui.e100.ReservationActivity;
import com.renmedor.mall.ui.e100.SigningActivity;
import com.renmedor.mall.ui.goodsdeteails.EDetailsActivity;
import com.renmedor.mall.ui.order.EConfirmOrderActivity;
import com.renmedor.mall.ui.pay.PayActivity;
import com.renmedor.mall.ui.pay.PayResultsActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Buy a car from the mall's car page: configure, insure, reserve, sign, pay the deposit. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // Logging user 10001 in before any screen opens means the coupon and order requests carry
        // that user.
        ConfigUtil.putUserId(10001);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void configureInsureReserveSignAndPayTheDeposit() throws Exception {
        EDetailsActivity details = openCarDetails();
        // the first car, with the first choice at each level of its configuration
        shown(details, "E100 购车补贴限时申领", "E100 智行版", "E100,智行版,极地白,黑色车顶,米色内饰");
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.mall_goodsdetails_recyclerview)).getAdapter().getItemCount());

        // another body colour, then another interior
        tap(details.findViewById(R.id.mall_edetails_attribute).findViewById(R.id.mall_goods_attribute_layout));
        // Picking another body colour changes the interior choices, so shown waits until both
        // interiors are listed before one is tapped.
        tapText(details, "天际蓝");
        shown(details, "黑色内饰", "米色内饰");
        tapText(details, "米色内饰");
        // The summary joins every configuration level with commas; waitForText polls until it
        // shows the new colour and interior.
        waitForText(details, R.id.mall_goods_attribute_content, "E100,智行版,天际蓝,黑色车顶,米色内饰");
        tap(details.findViewById(R.id.mall_goods_select_close));

        // where the car is registered, and the store it is picked up at
        tap(details.findViewById(R.id.mall_edetails_registration).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "广东省");
        tapText(details, "广东省");
        tapText(details, "广州市");
        tap(details.findViewById(R.id.mall_edetails_stores).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "广州天河直营店");
        tapText(details, "广州天河直营店");
        // The store list is requested with the province and city ids of the registration place
        // tapped above.
        Req stores = backend.await("v2/store/listStoreMall");
        assertEquals("44", stores.form("provinceId"));
        assertEquals("4401", stores.form("cityId"));

        // instalments: 30% down, 24 months, 20% left at the end
        tap(details.findViewById(R.id.mall_edetails_pay).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "首付30%·12期·无尾款");
        // The instalment terms are set through spinners: selection 1 on the second and then the
        // third gives 24 months with 20% left, as the text asserted below shows. The screen is
        // laid out between the two selections so the third spinner is set on a laid-out screen.
        tap(details.findViewById(R.id.mall_eorder_paytype_installment));
        ((AppCompatSpinner) details.findViewById(R.id.mall_eorder_paytype_spinner_two)).setSelection(1);
        CarScreens.layout(root(details));
        ((AppCompatSpinner) details.findViewById(R.id.mall_eorder_paytype_spinner_three)).setSelection(1);
        shown(details, "首付30%·24期·尾款20%");
        // The payment sheet is closed through its backdrop rather than a button; see tapBackdrop.
        tapBackdrop(details);

        // the insurance plan: the full package of the insurance paid through the dealer
        tap(details.findViewById(R.id.mall_edetails_insurance_plan).findViewById(R.id.mall_goods_attribute_layout));
        // The plan screen is started for a result. The for-result queue and the plain started
        // queue are separate, so the assertEquals also takes the same intent off the plain queue,
        // and later openStarted calls only see screens started after it.
        ShadowActivity.IntentForResult planRequest = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(planRequest.intent, shadowOf(details).getNextStartedActivity());
        InsurancePlanActivity plan = Robolectric.buildActivity(InsurancePlanActivity.class, planRequest.intent).setup().get();
        shown(plan, "车险代缴", "基础套餐", "全面套餐", "交强险");
        Req plans = backend.await("v2/insurSuite/findAllByParams");
        assertEquals("2", plans.form("contractType"));
        tapInRow(plan, "全面套餐", R.id.mall_planitem_checkbox);
        // The terms box must be ticked or next only shows a toast and the screen stays;
        // CarChoiceChecksTest checks that case.
        tap(plan, R.id.mall_insurance_plan_check);
        tap(plan, R.id.mall_insurance_plan_next);
        assertTrue(plan.isFinishing());
        // Robolectric does not deliver results between screens, so receiveResult passes the plan's
        // result intent to the details screen. After that, the insurance row lists the package and
        // the compulsory cover.
        shadowOf(details).receiveResult(planRequest.intent, Activity.RESULT_OK, shadowOf(plan).getResultIntent());
        assertEquals(" 全面套餐 , 交强险 ", text(details.findViewById(R.id.mall_edetails_insurance_plan), R.id.mall_goods_attribute_content));

        // the insurer, then a coupon
        tap(details.findViewById(R.id.mall_edetails_insurance_company).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "人保财险", "平安财险");
        // The insurer request carries the chosen suite id, type 2 and the plan price as form
        // fields.
        Req companies = backend.await("v2/insurSuite/getAllCompanyWeb");
        assertEquals("22", companies.form("id"));
        assertEquals("2", companies.form("type"));
        assertEquals("950.0", companies.form("insurPrice"));
        tapText(details, "平安财险");
        tap(details.findViewById(R.id.mall_edetails_coupons).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "购车立减券");
        tapInRow(details, "购车立减券", R.id.mall_item_coupons_checkbox);
        tap(details.findViewById(R.id.mall_coupons_commit));

        tap(details, R.id.mall_edetails_buy);
        EConfirmOrderActivity confirm = openStarted(EConfirmOrderActivity.class);
        List<String> confirmed = shown(confirm, "E100 智行版", "天际蓝 黑色车顶 米色内饰 ", "广东省 广州市", "广州天河直营店", "平安财险",
                "支付方式：分期支付", "58800.00", "门店优惠：", "1000.00", "购车立减券：", "2000.00");
        // Paying by instalments leaves the 5000.0 deposit row off the confirm screen.
        assertFalse("no deposit row when paying by instalments", confirmed.contains("5000.0"));
        // The price request carries the chosen configuration's item id and the picked coupon codes
        // as a bracketed list.
        Req price = backend.await("v2/product/getProductInfoByMap");
        assertEquals("3014", price.form("productItemId"));
        assertEquals("[71]", price.form("couponCode"));

        tap(confirm, R.id.mall_order_confirm_next);
        ReservationActivity reservation = openStarted(ReservationActivity.class);
        shown(reservation, "我已阅读并同意《E100购车协议》", "我已知晓E100购车补贴由门店代为申领");
        type(reservation, R.id.mall_reservation_name, "张三");
        type(reservation, R.id.mall_reservation_idcard, "440106199001011234");
        type(reservation, R.id.mall_reservation_phone, "13800138000");
        tap(reservation.findViewById(R.id.mall_reservation_sendcode).findViewById(R.id.mall_sendverify_btn));
        waitForToast("发送成功");
        // lastCode reads the code the backend issued for that phone, so the test types it as a
        // user would.
        type(reservation, R.id.mall_reservation_verifycode, backend.lastCode("13800138000"));
        // The front photo's file is kept so its size can be compared with what the backend stored.
        File front = CarScreens.photo("idcard-front.png", 400);
        CarScreens.photo("idcard-back.png", 64);
        tap(reservation.findViewById(R.id.mall_reservation_idcard_one).findViewById(R.id.mall_imageselect_hintadd));
        CarScreens.pickInGallery("idcard-front.png");
        waitForToast("上传成功");
        Req upload = backend.await("v2/common/uploadOneFile");
        // The upload part is always named head.png, whatever file was picked in the gallery.
        assertEquals("head.png", upload.part("file").filename);
        tap(reservation.findViewById(R.id.mall_reservation_idcard_two).findViewById(R.id.mall_imageselect_hintadd));
        CarScreens.pickInGallery("idcard-back.png");
        // Idle.until polls until both uploads are stored; the first is the front photo, and its
        // stored size must be below the file's, so the app compresses before it uploads.
        Idle.until(() -> backend.data.list("mallcarUploads").size() == 2);
        JsonObject uploaded = backend.data.list("mallcarUploads").get(0).getAsJsonObject();
        assertTrue("compressed: " + uploaded, uploaded.get("size").getAsLong() < front.length());
        tap(reservation, R.id.mall_reservation_agreement);
        tap(reservation, R.id.mall_reservation_disc);
        tap(reservation, R.id.mall_reservation_privacy);
        tap(reservation, R.id.mall_reservations_submit);

        // The order request gathers the typed identity and the ids of every choice made above:
        // item, store, instalment, suite and insurer.
        Req order = backend.await("v2/order/createCarOrder");
        assertEquals("张三", order.form("realname"));
        assertEquals("440106199001011234", order.form("idCard"));
        assertEquals("1", order.form("sex"));
        assertEquals("3014", order.form("productItemId"));
        assertEquals("501", order.form("storeId"));
        assertEquals("2", order.form("payType"));
        assertEquals("903", order.form("instalmentId"));
        assertEquals("22", order.form("suiteId"));
        assertEquals("62", order.form("insurCompanyId"));
        assertEquals("https://img.carshop.example/upload/1.png", order.form("idCardImgFront"));
        assertEquals("https://img.carshop.example/upload/2.png", order.form("idCardImgContrary"));

        SigningActivity signing = openStarted(SigningActivity.class);
        // The signing page's address carries the URL-encoded name, the ID number, the phone, the
        // pay type and the province id as query parameters.
        assertEquals("https://sixtest.shop.example/protocol/compact.html?name=%E5%BC%A0%E4%B8%89&idCard=440106199001011234"
                        + "&phoneNumber=13800138000&payType=2&provienceId=44",
                ((X5WebView) signing.findViewById(R.id.mall_signing_webview)).getUrl());
        // The order is found in the backend's data store by ID number; its orderId ties together
        // the payment screen's extra and the pay request.
        JsonObject kept = backend.data.find("mallorderOrders", "idCard", "440106199001011234");
        assertEquals("E100 智行版", kept.get("productName").getAsString());
        assertEquals("天际蓝 黑色车顶 米色内饰", kept.get("itemStr").getAsString());
        assertEquals(1, kept.get("status").getAsInt());
        assertEquals(58800.0, kept.get("orderAmount").getAsDouble(), 0);
        String orderId = kept.get("orderId").getAsString();

        // the deposit, paid with Alipay
        tap(signing, R.id.mall_signing_submit);
        PayActivity pay = openStarted(PayActivity.class);
        assertEquals(orderId, pay.getIntent().getStringExtra("PAY_ORDER_ID"));
        assertEquals(Config.SERVICE.MALL_CAR, pay.getIntent().getSerializableExtra("PAY_SERVICE"));
        assertTrue(text(pay, R.id.mall_pay_price).startsWith("您希望¥5000.0元金额怎样支付？"));
        // Sets the status the next payment call reports, so that tapping pay ends on the result
        // screen with a success title.
        PayTask.setNextResultStatus("9000");
        tap(pay, R.id.mall_pay_topay);
        Req payInfo = backend.await("payplugin/goods/toPayByCarOrderId");
        assertEquals("ALIPAY", payInfo.form("channel"));
        assertEquals(orderId, payInfo.form("orderId"));
        PayResultsActivity result = openStarted(PayResultsActivity.class);
        // The order info handed to PayTask must name the kept order's number and the 5000.00
        // deposit.
        assertTrue(PayTask.getLastOrderInfo().contains("out_trade_no=" + kept.get("orderNo").getAsString() + "&total_amount=5000.00"));
        assertEquals("支付成功", text(result, R.id.mall_pay_results_title));
    }

    /** Taps the dimmed backdrop around the open sheet, which closes it. */
    private static void tapBackdrop(EDetailsActivity details) {
        android.view.ViewGroup sheet = details.findViewById(R.id.mall_edetails_sheetlayout);
        // Relies on the child order of the sheet layout: the backdrop is the child just before the
        // last one.
        View backdrop = sheet.getChildAt(sheet.getChildCount() - 2);
        tap(backdrop);
    }
}
