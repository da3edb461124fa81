/*
 * Shows the payment screen for an order, starts an Alipay or WeChat payment for it, and sends the
 * outcome to the pay results page. Callers open it through the onToPay and onToCarServicePay
 * helpers, which put the order id, type, price, back flag, cart flag and service into ARouter
 * extras. onInitData copies those extras into fields that the prompt in onInitView, both payment
 * queries, finish and the click handler all read. Tapping the pay button asks QueryPayInfoApi for
 * channel parameters, then hands them to AliPayUtil, whose outcome comes back through mHandler, or
 * to WXPayUtils, whose outcome comes back through a listener. Each click first logs an analytics
 * event when the service is the car mall or the product mall, then performs its action.
 */
package com.renmedor.mall.ui.pay;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.Config;
import com.renmedor.baselib.pay.alipay.AliPayUtil;
import com.renmedor.baselib.pay.wxapi.WXPayListenerUtils;
import com.renmedor.baselib.pay.wxapi.WXPayUtils;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.entity.pay.AlipayInfoEntity;
import com.renmedor.mall.entity.pay.WeChatPayInfoEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.pay.QueryPayInfoApi;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付类
 */
@Route(path = "/mall/PayActivity")
public class PayActivity extends BaseActivity {

    @BindView(R2.id.mall_pay_topay)
    TextView mPay;//去支付
    @BindView(R2.id.mall_pay_wechat)
    RadioButton mWechat;//微信支付
    /**
     * Made non-clickable in onInitView; its row only shows a toast, so nothing here checks it.
     */
    @BindView(R2.id.mall_pay_unionpay)
    RadioButton mUnionpay;//银联支付
    @BindView(R2.id.mall_pay_alipay)
    RadioButton mAlipay;//支付宝支付
    /**
     * Receives the spanned prompt that onInitView builds from the service, cart flag and amount.
     */
    @BindView(R2.id.mall_pay_price)
    TextView mPayPrice;

    private String mOrderId;//订单的id
    /**
     * Forwarded to QueryPayInfoApi; reads 0 when the PAY_ORDER extra is absent, as with
     * onToCarServicePay.
     */
    private int mOrderType;//订单类型
    /**
     * Reads 0 when no PAY_ORDER_PRICE extra was passed; onInitView treats 0 as "no amount known"
     * and shows the prompt without a price.
     */
    private double mOrderAmount;//订单的金额
    /**
     * When true, finish only closes the screen and "pay later" calls finish; when false, both open
     * the main page (CAR) or the order list instead.
     */
    private boolean mBack;//是否直接返回
    /**
     * Picks the analytics set, the prompt wording and the later-pay or finish destination, and is
     * forwarded to QueryPayInfoApi and the results page.
     */
    private Config.SERVICE mService;
    /**
     * True only when opened from the mall cart; together with MALL_CAR it suppresses the insurance
     * notice in the prompt.
     */
    private boolean mCarActivity;

    /**
     * 跳转到支付页
     *
     * @param OrderId   订单id
     * @param OrderType 订单类型
     */
    public static void onToPay(String OrderId, int OrderType) {
        // Writes no price, back or cart extra, so the screen gets amount 0, back false and service
        // MALL.
        ARouter.getInstance().build("/mall/PayActivity").withString("PAY_ORDER_ID", OrderId)
                .withInt("PAY_ORDER", OrderType).withSerializable("PAY_SERVICE", Config.SERVICE.MALL).navigation();
    }

    /**
     * 跳转到支付页
     *
     * @param OrderId   订单id
     * @param OrderType 订单类型
     * @param OrderPrice 订单金额
     */
    public static void onToPay(String OrderId, int OrderType, double OrderPrice) {
        // Same as the two-argument form but with a price, so the prompt shows the amount.
        ARouter.getInstance().build("/mall/PayActivity").withString("PAY_ORDER_ID", OrderId)
                .withDouble("PAY_ORDER_PRICE", OrderPrice).withInt("PAY_ORDER", OrderType)
                .withSerializable("PAY_SERVICE", Config.SERVICE.MALL).navigation();
    }

    /**
     * 跳转到支付页
     *
     * @param OrderId   订单id
     * @param OrderType 订单类型
     * @param OrderPrice 订单金额
     */
    public static void onToPay(String OrderId, int OrderType, double OrderPrice, Config.SERVICE service) {
        // Lets the caller choose the service, which changes the prompt, analytics and exit
        // destination.
        ARouter.getInstance().build("/mall/PayActivity").withString("PAY_ORDER_ID", OrderId)
                .withDouble("PAY_ORDER_PRICE", OrderPrice).withInt("PAY_ORDER", OrderType)
                .withSerializable("PAY_SERVICE", service).navigation();
    }

    /**
     * 跳转到支付页
     *
     * @param OrderId   订单id
     * @param OrderType 订单类型
     * @param OrderPrice 订单金额
     * @param MallCar 商城购物车跳入为true
     */
    public static void onToPay(String OrderId, int OrderType, double OrderPrice, boolean MallCar, Config.SERVICE service) {
        // MallCar true with service MALL_CAR replaces the insurance notice with the plain
        // real-name notice.
        ARouter.getInstance().build("/mall/PayActivity").withString("PAY_ORDER_ID", OrderId)
                .withDouble("PAY_ORDER_PRICE", OrderPrice).withInt("PAY_ORDER", OrderType).withBoolean("MALL_CAR_ACTIVITY", MallCar)
                .withSerializable("PAY_SERVICE", service).navigation();
    }

    /**
     * 跳转到支付页
     *
     * @param OrderId    订单id
     * @param OrderType  订单类型
     * @param OderFinish 是否直接返回
     */
    public static void onToPay(String OrderId, int OrderType, Boolean OderFinish) {
        // OderFinish is stored as BACK_FINISH; true makes the screen close without navigating
        // elsewhere.
        ARouter.getInstance().build("/mall/PayActivity").withString("PAY_ORDER_ID", OrderId)
                .withInt("PAY_ORDER", OrderType).withBoolean("BACK_FINISH", OderFinish)
                .withSerializable("PAY_SERVICE", Config.SERVICE.MALL).navigation();
    }

    /**
     * 跳转到支付页
     *
     * @param OrderId    订单id
     * @param OrderType  订单类型
     * @param OderFinish 是否直接返回
     * @param OrderPrice 订单金额
     */
    public static void onToPay(String OrderId, int OrderType, Boolean OderFinish, double OrderPrice) {
        ARouter.getInstance().build("/mall/PayActivity").withString("PAY_ORDER_ID", OrderId)
                .withDouble("PAY_ORDER_PRICE", OrderPrice).withInt("PAY_ORDER", OrderType)
                .withBoolean("BACK_FINISH", OderFinish).withSerializable("PAY_SERVICE", Config.SERVICE.MALL).navigation();
    }

    /**
     * 跳转到支付页
     *
     * @param OrderId    订单id
     * @param OrderType  订单类型
     * @param OderFinish 是否直接返回
     * @param OrderPrice 订单金额
     */
    public static void onToPay(String OrderId, int OrderType, Boolean OderFinish, double OrderPrice, Config.SERVICE service) {
        ARouter.getInstance().build("/mall/PayActivity").withString("PAY_ORDER_ID", OrderId)
                .withDouble("PAY_ORDER_PRICE", OrderPrice).withInt("PAY_ORDER", OrderType)
                .withBoolean("BACK_FINISH", OderFinish).withSerializable("PAY_SERVICE", service).navigation();
    }

    /**
     * 跳转到支付页
     *
     * @param OrderId    订单id
     * @param OrderType  订单类型
     * @param OderFinish 是否直接返回
     * @param OrderPrice 订单金额
     * @param MallCar 商城购物车跳入为true
     */
    public static void onToPay(String OrderId, int OrderType, Boolean OderFinish, double OrderPrice, boolean MallCar, Config.SERVICE service) {
        ARouter.getInstance().build("/mall/PayActivity").withString("PAY_ORDER_ID", OrderId)
                .withDouble("PAY_ORDER_PRICE", OrderPrice).withInt("PAY_ORDER", OrderType)
                .withBoolean("BACK_FINISH", OderFinish).withBoolean("MALL_CAR_ACTIVITY", MallCar)
                .withSerializable("PAY_SERVICE", service).navigation();
    }

    /**
     * 车服务订单跳转支付
     *
     * @param OrderId    订单id
     * @param OderFinish 是否直接返回
     */
    public static void onToCarServicePay(String OrderId, Boolean OderFinish) {
        // Writes neither order type nor price, so mOrderType is 0 and the prompt omits the amount;
        // service CAR sends non-back exits to the main page.
        ARouter.getInstance().build("/mall/PayActivity").withString("PAY_ORDER_ID", OrderId)
                .withBoolean("BACK_FINISH", OderFinish).withSerializable("PAY_SERVICE", Config.SERVICE.CAR).navigation();
    }

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_pay;
    }

    /**
     * Reads mService, mCarActivity and mOrderAmount, which onInitData fills, so those must be set
     * before this runs for the prompt to match the order.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("支付");
        // Gives the pay button a selected channel before the user taps any row, so the "choose a
        // method" toast only appears if a selection is cleared.
        mAlipay.setChecked(true);//默认选择支付宝支付
        mUnionpay.setClickable(false);//银联支付不可选
        // Checked before the amount, so a MALL_CAR order not from the cart shows this notice even
        // when the amount is 0, as "¥0.0元".
        if (mService == Config.SERVICE.MALL_CAR && !mCarActivity) {//车商城且非购物车跳入时，提示保险套餐另行支付
            // A double concatenates with a decimal point: 1299.5 gives "您希望¥1299.5元金额…", and 100
            // gives "¥100.0".
            String s = "您希望¥" + mOrderAmount + "元金额怎样支付？（" + "*本次支付金额仅为车辆订单金额，您所选择的保险套餐请到个人中心保险订单查看支付。）";
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.mall_main_font_28cc82));
            // The span runs from the "¥" at index 3 up to but not including "元", so for 1299.5 it
            // covers "¥1299.5" (indices 3 to 9).
            builder.setSpan(greenSpan, s.lastIndexOf("¥"), s.lastIndexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            builder.setSpan(redSpan, s.lastIndexOf("（"), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size is in pixels, since the single-argument constructor does not use dip; it
            // shrinks everything from the full-width "（" to the end.
            AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(40);
            builder.setSpan(smallSpan, s.lastIndexOf("（"), s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // Bolds exactly the four characters of "个人中心", starting at the only "个" in the string.
            builder.setSpan(boldSpan, s.lastIndexOf("个"), s.lastIndexOf("个") + "个人中心".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mPayPrice.setText(builder);
        } else if (mOrderAmount!=0){
            String s = "您希望¥" + mOrderAmount + "元金额怎样支付？（请务必使用购车者本人实名认证的支付宝账号或银行卡或微信号）";
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.mall_main_font_28cc82));
            builder.setSpan(greenSpan, s.lastIndexOf("¥"), s.lastIndexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan grySpan = new ForegroundColorSpan(getResources().getColor(R.color.mall_font_999999));
            builder.setSpan(grySpan, s.lastIndexOf("（"), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(40);
            builder.setSpan(smallSpan, s.lastIndexOf("（"), s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mPayPrice.setText(builder);
        }else {
            // Amount 0, meaning no price extra was passed, so the text has no "¥" or "元" and only
            // the notice is styled.
            String s = "您希望怎样支付？（请务必使用购车者本人实名认证的支付宝账号或银行卡或微信号）";
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            ForegroundColorSpan grySpan = new ForegroundColorSpan(getResources().getColor(R.color.mall_font_999999));
            builder.setSpan(grySpan, s.lastIndexOf("（"), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(40);
            builder.setSpan(smallSpan, s.lastIndexOf("（"), s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mPayPrice.setText(builder);
        }
    }

    /**
     * Extras missing from the intent fall back to null service and id, amount 0, type 0, back
     * false and cart false.
     */
    @Override
    protected void onInitData() {
        mService = (Config.SERVICE) getIntent().getSerializableExtra("PAY_SERVICE");
        mOrderId = getIntent().getStringExtra("PAY_ORDER_ID");
        mOrderAmount = getIntent().getDoubleExtra("PAY_ORDER_PRICE", 0d);
        mOrderType = getIntent().getIntExtra("PAY_ORDER", 0);
        mBack = getIntent().getBooleanExtra("BACK_FINISH", false);
        mCarActivity = getIntent().getBooleanExtra("MALL_CAR_ACTIVITY", false);
    }

    /**
     * Shows loading, requests Alipay parameters for this order and service, then either launches
     * Alipay or reports failure.
     */
    private void onQueryAlipay(QueryPayInfoApi.CHANNEL AlipayType) {
        onShowLoading();
        QueryPayInfoApi api = new QueryPayInfoApi(this);
        api.setmService(mService);
        api.setOrderId(mOrderId);
        api.setChannel(AlipayType);
        api.setOrderType(mOrderType);
        api.setBaseCallBack(new MallCallBack<AlipayInfoEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                // Runs when the request ends, whether it succeeded or failed, so the loading
                // dialog never stays up after the query.
                onDismissLoading();
            }

            @Override
            protected void onSuccess(AlipayInfoEntity entity) {
                // A non-empty parameter string is handed to AliPayUtil along with mHandler; the
                // payment outcome comes back later as a message to mHandler.
                if (!TextUtils.isEmpty(entity.getPayParams())){
                    AliPayUtil.pay(PayActivity.this, entity.getPayParams(), mHandler);
                }else {
                    // An empty or null parameter string means no payment can start, so the results
                    // page opens with type false.
                    ARouter.getInstance().build("/mall/PayResultsActivity").withBoolean("type", false)
                            .withSerializable("PAY_SERVICE", mService).navigation();
                }
            }
        }).ToHttp();
    }

    /**
     * Mirrors onQueryAlipay for WeChat, except that the outcome arrives through a listener instead
     * of mHandler.
     */
    private void onQueryWeChatPay(QueryPayInfoApi.CHANNEL WeChatType) {
        onShowLoading();
        QueryPayInfoApi api = new QueryPayInfoApi(this);
        api.setmService(mService);
        api.setOrderId(mOrderId);
        api.setChannel(WeChatType);
        api.setOrderType(mOrderType);
        api.setBaseCallBack(new MallCallBack<WeChatPayInfoEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(WeChatPayInfoEntity entity) {
                // A null parameter object leads to the failure results page, just as an empty
                // Alipay string does.
                if (entity.getPayParams() != null){
                    WXPayUtils mWXPay = new WXPayUtils();
                    // Registers with the app id the server returned; req.appId below is then read
                    // back from this instance, not from the entity.
                    mWXPay.register(PayActivity.this, entity.getPayParams().getAppId());
                    PayReq req = new PayReq();
                    // The other request fields are copied one-for-one from the server's payParams,
                    // which supply the prepay id and signature.
                    req.appId = mWXPay.getAPPID();
                    req.partnerId = entity.getPayParams().getPartnerId();
                    req.prepayId = entity.getPayParams().getPrepayId();
                    req.packageValue = entity.getPayParams().getPackageValue();
                    req.nonceStr = entity.getPayParams().getNonceStr();
                    req.timeStamp = entity.getPayParams().getTimeStamp();
                    req.sign = entity.getPayParams().getSign();
                    // The listener's boolean goes straight into the results page's "type" extra,
                    // true for success and false otherwise.
                    mWXPay.toPay(PayActivity.this, req, new WXPayListenerUtils.WXPayListener() {
                        @Override
                        public void notifyData(boolean type) {
                            ARouter.getInstance().build("/mall/PayResultsActivity").withBoolean("type", type)
                                    .withSerializable("PAY_SERVICE", mService).navigation();
                        }
                    });
                }else {
                    ARouter.getInstance().build("/mall/PayResultsActivity").withBoolean("type", false)
                            .withSerializable("PAY_SERVICE", mService).navigation();
                }
            }
        }).ToHttp();
    }

    /**
     * The navigation runs after the screen closes, so any call to finish, not only "pay later",
     * leads on to the next screen unless mBack is set.
     */
    @Override
    public void finish() {
        super.finish();
        if (!mBack) {//非直接返回时，跳转到首页或订单列表
            if (mService == Config.SERVICE.CAR) {
                ARouter.getInstance().build("/app/MainActivity").navigation();
            } else {
                ARouter.getInstance().build("/mall/OrderActivity").navigation();
            }
        }
    }

    /**
     * Only messages whose what equals this value are handled; any other message falls through the
     * switch and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Handles the Alipay outcome that AliPayUtil posts with the handler passed in
        // onQueryAlipay.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Dismissed here as well as in the query's onComplete, because the outcome
                    // arrives after the query has finished.
                    onDismissLoading();
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultInfo = result.get("result");
                    String resultStatus = result.get("resultStatus");
                    String memo = result.get("memo");
                    // Only "9000" opens the results page as success; "8000" stays on this screen
                    // and every other status, including null, counts as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ARouter.getInstance().build("/mall/PayResultsActivity").withBoolean("type", true)
                                .withSerializable("PAY_SERVICE", mService).navigation();
                    } else {
                        Log.d("pay", "resultStatus == " + resultStatus);
                        Log.d("pay", "memo == " + memo);
                        Log.d("pay", "resultInfo == " + resultInfo);
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // No navigation here, so the user stays on the pay screen and can try
                            // again or leave.
                            ToastUtils.showShort("支付结果确认中");

                        } else {
                            // 其他值判断为支付失败
                            ARouter.getInstance().build("/mall/PayResultsActivity").withBoolean("type", false)
                                    .withSerializable("PAY_SERVICE", mService).navigation();
                        }
                    }
                    // Ends the SDK_PAY_FLAG case; no other what values are handled.
                    break;
                }
            }
        }
    };

    /**
     * 点击事件加入埋点
     */
    @OnClick({R2.id.mall_pay_laterpay, R2.id.mall_pay_topay, R2.id.mall_pay_wechatlayout,
            R2.id.mall_pay_unionpaylayout, R2.id.mall_pay_alipaylayout})
    public void onViewClicked(View view) {
        // Analytics run before the action and only for MALL_CAR or MALL_PRODUCT; MALL and CAR
        // orders log nothing.
        int id = view.getId();
        if (mService == Config.SERVICE.MALL_CAR) {
            onClickCarButton(id);
        } else if (mService == Config.SERVICE.MALL_PRODUCT) {
            onClickButton(id);
        }
        //普通事件监听
        if (id == R.id.mall_pay_laterpay) {
            // A logged-in user leaves toward the back target or the next screen; otherwise the
            // application logs the user out instead.
            if (CheckLoginUtil.onCheckLogin()) {
                // With mBack set, finish closes the screen and its override does not navigate;
                // without it, this opens the next screen directly and leaves this one open.
                if (mBack) {
                    finish();
                } else {
                    if (mService == Config.SERVICE.CAR) {
                        ARouter.getInstance().build("/app/MainActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/mall/OrderActivity").navigation();
                    }
                }
            } else {
                BaseApplication.getsInstance().logout(this);
            }
        } else if (id == R.id.mall_pay_topay) {
            // The radio buttons are checked in this order, so if more than one is checked, WeChat
            // wins over UnionPay, which wins over Alipay.
            if (mWechat.isChecked()) {//微信支付
                onQueryWeChatPay(QueryPayInfoApi.CHANNEL.WX);
            } else if (mUnionpay.isChecked()) {//银联支付
                ToastUtils.showShort("敬请期待");
            } else if (mAlipay.isChecked()) {//支付宝支付
                onQueryAlipay(QueryPayInfoApi.CHANNEL.ALIPAY);
            } else {
                ToastUtils.showShort("请选择支付方式");
            }
        } else if (id == R.id.mall_pay_wechatlayout) {
            // The rows set the buttons by hand, which keeps exactly one of WeChat and Alipay
            // checked after any row tap.
            mWechat.setChecked(true);
            mUnionpay.setChecked(false);
            mAlipay.setChecked(false);
        } else if (id == R.id.mall_pay_unionpaylayout) {
            // The UnionPay row never changes the selection; it only shows the "coming soon" toast.
            ToastUtils.showShort("敬请期待");
        } else if (id == R.id.mall_pay_alipaylayout) {
            mWechat.setChecked(false);
            mUnionpay.setChecked(false);
            mAlipay.setChecked(true);
        }
    }

    /**
     * Tracks one product-mall analytics event per button, event numbers 106 to 110, each with a
     * page category, trigger page and trigger position; unknown ids log nothing.
     */
    public void onClickButton(int id) {
        //精品商城埋点
        if (id == R.id.mall_pay_laterpay) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "精品商城信息填写以及结算页面");
                properties.put("触发页面", "稍后支付");
                properties.put("触发位置", "结算-稍后支付");
                properties.put("事件编号", "110");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "结算-稍后支付", properties);
            } catch (JSONException e) {
                // A JSONException only skips that one event; the click action in onViewClicked
                // still runs.
                e.printStackTrace();
            }
        } else if (id == R.id.mall_pay_topay) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "精品商城信息填写以及结算页面");
                properties.put("触发页面", "立即支付");
                properties.put("触发位置", "结算-立即支付");
                properties.put("事件编号", "109");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "结算-立即支付", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.mall_pay_wechatlayout) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "精品商城信息填写以及结算页面");
                properties.put("触发页面", "选择微信支付");
                properties.put("触发位置", "结算-微信");
                properties.put("事件编号", "107");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "结算-微信", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.mall_pay_unionpaylayout) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "精品商城信息填写以及结算页面");
                properties.put("触发页面", "选择网银支付");
                properties.put("触发位置", "结算-银联");
                properties.put("事件编号", "108");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "结算-银联", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.mall_pay_alipaylayout) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "精品商城信息填写以及结算页面");
                properties.put("触发页面", "选择支付宝支付");
                properties.put("触发位置", "结算-支付宝");
                properties.put("事件编号", "106");
                // The event name and trigger position here are identical, matching the pattern of
                // the other events in this method.
                Analysis.getInstance().track(getApplicationContext(), "结算-支付宝", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tracks one car-mall analytics event per button, event numbers 119 to 123; the three
     * payment-method events share the trigger page "支付方式".
     */
    public void onClickCarButton(int id) {
        if (id == R.id.mall_pay_laterpay) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "车商城");
                properties.put("触发页面", "购车-稍后支付");
                properties.put("触发位置", "购车-稍后支付");
                properties.put("事件编号", "120");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "购车-稍后支付", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.mall_pay_topay) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "车商城");
                properties.put("触发页面", "购车-立即支付");
                properties.put("触发位置", "购车-立即支付");
                properties.put("事件编号", "119");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "购车-立即支付", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.mall_pay_wechatlayout) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "车商城");
                properties.put("触发页面", "支付方式");
                properties.put("触发位置", "购车-微信支付 ");
                properties.put("事件编号", "122");
                // The WeChat event name and position end with a trailing space, so that exact
                // string is what analytics receives.
                Analysis.getInstance().track(getApplicationContext(), "购车-微信支付 ", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.mall_pay_unionpaylayout) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "车商城");
                properties.put("触发页面", "支付方式");
                properties.put("触发位置", "购车-网银支付");
                properties.put("事件编号", "123");
                Analysis.getInstance().track(getApplicationContext(), "购车-网银支付", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.mall_pay_alipaylayout) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("页面分类", "车商城");
                properties.put("触发页面", "支付方式");
                properties.put("触发位置", "购车-支付宝支付");
                properties.put("事件编号", "121");
                // The event name here has a trailing space while the trigger position does not, so
                // the two strings differ.
                Analysis.getInstance().track(getApplicationContext(), "购车-支付宝支付 ", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
