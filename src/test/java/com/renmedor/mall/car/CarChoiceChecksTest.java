/*
 * Checks the guards on the car details screen and the insurance plan screen. Tapping a choice row
 * or buy before the choices it needs have been made shows a toast naming one missing choice, and
 * no screen starts. Other tests check that an instalment term with no periods clears the term
 * chosen before it, that two coupons of one channel cannot both be kept, and that the plan screen
 * stays open until its terms are ticked. The tapRow and buy helpers reset ShadowToast before
 * tapping, so waitForToast can match only the toast that tap raised.
 */
package com.renmedor.mall.car;

import static com.renmedor.mall.car.CarScreens.openCarDetails;
import static com.renmedor.mall.car.CarScreens.openStarted;
import static com.renmedor.mall.car.CarScreens.shown;
import static com.renmedor.mall.car.CarScreens.tap;
import static com.renmedor.mall.car.CarScreens.tapInRow;
import static com.renmedor.mall.car.CarScreens.tapText;
import static com.renmedor.mall.car.CarScreens.text;
import static com.renmedor.mall.car.CarScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.AppCompatSpinner;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.R;
import com.renmedor.mall.ui.e100.InsurancePlanActivity;
import com.renmedor.mall.ui.goodsdeteails.EDetailsActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The car-buying screen asks for each choice in the page's order; the plan screen for its terms. */
@RunWith(RobolectricTestRunner.class)
public class CarChoiceChecksTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    private static void tapRow(EDetailsActivity details, int row, String toast) {
        // Clearing earlier toasts stops a toast from a previous step from satisfying waitForToast.
        ShadowToast.reset();
        tap(details.findViewById(row).findViewById(R.id.mall_goods_attribute_layout));
        waitForToast(toast);
    }

    private static void buy(EDetailsActivity details, String toast) {
        ShadowToast.reset();
        tap(details, R.id.mall_edetails_buy);
        waitForToast(toast);
    }

    @Test
    public void eachChoiceIsAskedForBeforeTheOrderIsConfirmed() throws Exception {
        EDetailsActivity details = openCarDetails();
        shown(details, "E100 智行版", "E100,智行版,极地白,黑色车顶,米色内饰");

        // With nothing chosen, buy, stores and plan all ask for the registration place, but the
        // pay row asks for the store: each guard checks its own prerequisites.
        buy(details, "请选择上牌地点");
        tapRow(details, R.id.mall_edetails_stores, "请选择上牌地点");
        tapRow(details, R.id.mall_edetails_insurance_plan, "请选择上牌地点");
        tapRow(details, R.id.mall_edetails_pay, "请选择提车门店");

        tap(details.findViewById(R.id.mall_edetails_registration).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "江苏省");
        tapText(details, "江苏省");
        tapText(details, "南京市");
        // Once the place is set, the plan row moves on to ask for the payment plan, while buy
        // still asks for the store first.
        tapRow(details, R.id.mall_edetails_insurance_plan, "请选择支付方案");
        buy(details, "请选择提车门店");

        tap(details.findViewById(R.id.mall_edetails_stores).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "南京江宁直营店");
        tapText(details, "南京江宁直营店");
        // With place and store set, buy asks for the insurer, the insurer row asks for the plan,
        // and the coupon row asks for the payment plan.
        buy(details, "请选择保险公司");
        tapRow(details, R.id.mall_edetails_insurance_company, "请选择保障方案");
        tapRow(details, R.id.mall_edetails_coupons, "请选择支付方案");
        // None of the refused taps may have started another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Registers the car in 广州市, picks it up at 广州天河直营店 and opens the payment choice. */
    private static void openPayAtTheTianheStore(EDetailsActivity details) {
        tap(details.findViewById(R.id.mall_edetails_registration).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "广东省");
        tapText(details, "广东省");
        tapText(details, "广州市");
        tap(details.findViewById(R.id.mall_edetails_stores).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "广州天河直营店");
        tapText(details, "广州天河直营店");
        tap(details.findViewById(R.id.mall_edetails_pay).findViewById(R.id.mall_goods_attribute_layout));
    }

    @Test
    public void aTermWithoutPeriodsClearsTheInstalmentChosenBefore() throws Exception {
        EDetailsActivity details = openCarDetails();
        shown(details, "E100 智行版");
        openPayAtTheTianheStore(details);
        shown(details, "首付30%·12期·无尾款");
        tap(details.findViewById(R.id.mall_eorder_paytype_installment));

        ((AppCompatSpinner) details.findViewById(R.id.mall_eorder_paytype_spinner_one)).setSelection(2);   // 首付20%, no terms yet
        CarScreens.layout(CarScreens.root(details));
        // Choosing a down payment that has no terms leaves the plan name empty and the third
        // spinner with no options.
        assertEquals("", text(details, R.id.mall_eorder_paytype_name));
        assertEquals(0, ((AppCompatSpinner) details.findViewById(R.id.mall_eorder_paytype_spinner_three)).getAdapter().getCount());
    }

    @Test
    public void twoCouponsOfOneChannelAreNotCombined() throws Exception {
        ConfigUtil.putUserId(10001);
        EDetailsActivity details = openCarDetails();
        shown(details, "E100 智行版", "E100,智行版,极地白,黑色车顶,米色内饰");
        openPayAtTheTianheStore(details);
        shown(details, "全款");
        tap(details.findViewById(R.id.mall_eorder_paytype_full));

        tap(details.findViewById(R.id.mall_edetails_coupons).findViewById(R.id.mall_goods_attribute_layout));
        shown(details, "购车立减券", "新春购车券");
        // The coupon list is requested for the logged-in user, with the configuration item id and
        // payType 0 for full payment.
        Req coupons = backend.await("v2/coupon/getCouponListByUserId");
        assertEquals("10001", coupons.form("userId"));
        assertEquals("3011", coupons.form("productItemId"));
        assertEquals("0", coupons.form("payType"));
        tapInRow(details, "购车立减券", R.id.mall_item_coupons_checkbox);
        tapInRow(details, "新春购车券", R.id.mall_item_coupons_checkbox);
        // Ticking a second coupon of the same channel shows a notice popup; its no button closes
        // it, and only the first coupon stays chosen.
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        tap(notice.getContentView().findViewById(R.id.mall_view_coupons_click_n));
        assertFalse(notice.isShowing());
        tap(details.findViewById(R.id.mall_coupons_commit));
        assertEquals("购车立减券", text(details.findViewById(R.id.mall_edetails_coupons), R.id.mall_goods_attribute_content));
    }

    @Test
    public void thePlanIsNotTakenUntilItsTermsAreTicked() throws Exception {
        // Opens the plan screen directly by its route, passing a city, a product and paytype 0;
        // the request then carries contractType 0, not the 2 seen when paying by instalments.
        ARouter.getInstance().build("/mall/InsurancePlanActivity")
                .withInt("mCityId", 3201).withInt("mProductId", 301).withInt("paytype", 0)
                .navigation();
        InsurancePlanActivity plan = openStarted(InsurancePlanActivity.class);
        shown(plan, "车险代缴", "E出行无忧服务包", "基础套餐", "无忧服务包");
        assertEquals("0", backend.await("v2/insurSuite/findAllByParams").form("contractType"));

        // Without the authorisation ticked, next only shows the toast, and the screen must not
        // finish.
        tap(plan, R.id.mall_insurance_plan_next);
        waitForToast("我已阅读《代缴保费授权书》");
        assertFalse(plan.isFinishing());
    }
}
