/*
 * Shows the confirmation page for a car purchase built from choices passed in the launching
 * intent: product, four level types, registration province and city, store, insurance company,
 * payment type and deposit. After filling the static views, it asks QueryProductIdByLvApi for the
 * product item id matching the level types. It then sends that id with the other selections to
 * ProductInfoByMapApi, whose reply sets the order amount and adds one row per titled discount. The
 * next button forwards the ids and selections, including the resolved ProductItemId, to
 * ReservationActivity. A failed price query closes the page.
 */
package com.renmedor.mall.ui.order;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.entity.car.CarDiscountEntity;
import com.renmedor.mall.entity.car.CarPriceInfoEntity;
import com.renmedor.mall.entity.car.CarSVNEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.ecar.ProductInfoByMapApi;
import com.renmedor.mall.network.api.ecar.QueryProductIdByLvApi;
import com.renmedor.mall.widget.MallItemDetailView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购车确认订单
 */
@Route(path = "/mall/EConfirmOrderActivity")
public class EConfirmOrderActivity extends BaseActivity {

    @BindView(R2.id.mall_order_confirm_carimg)
    ImageView mCarImage;
    @BindView(R2.id.mall_order_confirm_carname)
    TextView maCarname;
    @BindView(R2.id.mall_order_confirm_svn)
    TextView mSvn;
    /**
     * Coupon codes from the intent, sent both to the price query and to the next screen.
     */
    ArrayList<Integer> mCouponsList;
    int mProductId;
    String mProductImage;
    String mProductName;
    String level1Type;
    String level2Type;
    String level3Type;
    String level4Type;
    String mProvince;
    int mProvinceId;
    String mCity;
    int mCityId;
    @BindView(R2.id.mall_order_confirm_registration)
    TextView mRegistration;
    @BindView(R2.id.mall_order_confirm_storename)
    TextView mStorename;
    String mSotre;
    int mSotreId;
    @BindView(R2.id.mall_order_confirm_totalprice)
    TextView mTotalprice;
    @BindView(R2.id.mall_order_confirm_Companyname)
    TextView mCompanyname;
    @BindView(R2.id.mall_order_confirm_deposit)
    TextView mDeposit;
    @BindView(R2.id.mall_order_confirm_deposit_linear)
    LinearLayout mDepositlayout;
    @BindView(R2.id.mall_order_confirm_paytype)
    TextView mPaytype;
    @BindView(R2.id.mall_econfirm_pricelayout)
    LinearLayout mPricelayout;
    @BindView(R2.id.mall_order_confirm_hint)
    TextView mHint;

    @BindView(R2.id.mall_order_confirm_next)
    TextView mNext;
    double originalPrice;
    double deposit;
    int mPayType;
    /**
     * Boxed Integer filled from getIntExtra with default 0, so it is not null after onInitData;
     * used as the price query's suite id.
     */
    Integer insurSuiteId;
    int indemnifySuiteId;
    int instalmentId;
    String Companyname;
    int insurCompanyId;
    /**
     * Product item id resolved by QueryProductIdByLvApi. It stays 0 until that call succeeds, and
     * 0 is what the next button sends if tapped earlier.
     */
    int ProductItemId;
    HashMap<String, String> mSelectMap;
    /**
     * Read from the isActivity extra; when false, a payment hint with a bold part is shown.
     */
    private boolean isActivity = false;

    @Override
    protected int setContentLayout(Bundle bundle) {
        return R.layout.mall_activity_econfirm_order;
    }

    @Override
    protected void onInitView(Bundle bundle) {
        initTitle("确认订单");
        // The views read fields set by onInitData, which must already have run; each nullable
        // string passes through Verifier.existence before display.
        ImageLoader.with(EConfirmOrderActivity.this)
                .url(mProductImage)
                .into(mCarImage);
        maCarname.setText(Verifier.existence(mProductName));
        mSvn.setText(Verifier.existence(level1Type) + " "
                + Verifier.existence(level2Type) + " "
                + Verifier.existence(level3Type) + " "
                + Verifier.existence(level4Type));
        mRegistration.setText(Verifier.existence(mProvince) + " " + Verifier.existence(mCity));
        mStorename.setText(Verifier.existence(mSotre));
        mCompanyname.setText(Verifier.existence(Companyname));
        // Shows the raw double, so a deposit of 500 appears as 500.0.
        mDeposit.setText(deposit + "");
        // Pay type 0 is full payment, 1 a deposit and the only case that shows the deposit row, 2
        // instalments. Any other value leaves the pay type text and the deposit row as the layout
        // set them.
        if (mPayType == 0) {
            mPaytype.setText("支付方式：全款支付");
            mDepositlayout.setVisibility(View.GONE);
        } else if (mPayType == 1) {
            mPaytype.setText("支付方式：定金支付");
            mDepositlayout.setVisibility(View.VISIBLE);
        } else if (mPayType == 2) {
            mPaytype.setText("支付方式：分期支付");
            mDepositlayout.setVisibility(View.GONE);
        }
        // Starts the two-step price lookup; loading is shown there and dismissed by each step's
        // onComplete.
        onQueryProductidbylv();
        if (!isActivity) {
            String text = TextUtils.ToDBC("*本次支付金额仅为车辆订单金额，您所选择的保险套餐请到个人中心保险订单查看支付。");
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            // The bold span starts at the last 个 and covers four characters, which in this literal
            // is 个人中心; the EXCLUSIVE_INCLUSIVE flag lets text inserted at the span's end join it.
            int start = text.lastIndexOf("个");
            int end = text.lastIndexOf("个") + 4;
            span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mHint.setText(span);
            mHint.setVisibility(View.VISIBLE);
        } else {
            mHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInitData() {
        // Absent extras fall back to 0, false or null; the map extra is cast unchecked to
        // HashMap<String, String>.
        if (getIntent() != null) {
            mProductId = getIntent().getIntExtra("mProductId", 0);
            mProductImage = getIntent().getStringExtra("mProductImage");
            mProductName = getIntent().getStringExtra("mProductName");
            level1Type = getIntent().getStringExtra("level1Type");
            level2Type = getIntent().getStringExtra("level2Type");
            level3Type = getIntent().getStringExtra("level3Type");
            level4Type = getIntent().getStringExtra("level4Type");
            mProvince = getIntent().getStringExtra("mProvince");
            mProvinceId = getIntent().getIntExtra("mProvinceId", 0);
            mCity = getIntent().getStringExtra("mCity");
            mCityId = getIntent().getIntExtra("mCityId", 0);
            mSotre = getIntent().getStringExtra("mSotre");
            mSotreId = getIntent().getIntExtra("mSotreId", 0);
            originalPrice = getIntent().getDoubleExtra("originalPrice", 0);
            mPayType = getIntent().getIntExtra("mPayType", 0);
            insurSuiteId = getIntent().getIntExtra("insurSuiteId", 0);
            indemnifySuiteId = getIntent().getIntExtra("indemnifySuiteId", 0);
            instalmentId = getIntent().getIntExtra("instalmentId", 0);
            Companyname = getIntent().getStringExtra("Companyname");
            deposit = getIntent().getDoubleExtra("mDeposit", 0);
            mSelectMap = (HashMap<String, String>) getIntent().getSerializableExtra("map");
            mCouponsList = getIntent().getIntegerArrayListExtra("mCouponsList");
            insurCompanyId = getIntent().getIntExtra("insurCompanyId", 0);
            isActivity = getIntent().getBooleanExtra("isActivity", false);

        }
    }

    @OnClick(R2.id.mall_order_confirm_next)
    public void onViewClicked(View view) {
        // Analytics event 116 is tracked first; a JSONException is only printed and navigation
        // still proceeds.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("页面分类", "车商城");
            jsonObject.put("触发页面", "确认订单");
            jsonObject.put("触发位置", "购车-确认订单");
            jsonObject.put("事件编号", "116");
            Analysis.getInstance().track(BaseApplication.getsInstance(), "购车-确认订单", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // insurSuiteId is unboxed for withInt; mSelectMap and mCouponsList go as Serializable and
        // are null when their extras were missing.
        ARouter.getInstance()
                .build("/mall/ReservationActivity")
                .withInt("mProductId", mProductId)
                .withInt("mProductItemId", ProductItemId)
                .withInt("mProvinceId", mProvinceId)
                .withInt("mCityId", mCityId)
                .withInt("mSotreId", mSotreId)
                .withInt("mPayType", mPayType)
                .withInt("insurSuiteId", insurSuiteId)
                .withInt("indemnifySuiteId", indemnifySuiteId)
                .withInt("instalmentId", instalmentId)
                .withSerializable("map", mSelectMap)
                .withSerializable("mCouponsList", mCouponsList)
                .withInt("insurCompanyId", insurCompanyId)
                .withBoolean("isActivity", isActivity)
                .withInt("payType", ProductItemId)
                .navigation();
    }

    /**
     * 查询产品id传参查询产品的详细信息
     */
    public void onQueryProductidbylv() {
        onShowLoading();
        QueryProductIdByLvApi queryProductIdByLvApi = new QueryProductIdByLvApi(this);
        // The product id and the four level types select one product item. On success the id is
        // stored and the price query is chained, so the two requests always run in this order.
        queryProductIdByLvApi.setProductId(mProductId);
        queryProductIdByLvApi.setLevel1Type(level1Type);
        queryProductIdByLvApi.setLevel2Type(level2Type);
        queryProductIdByLvApi.setLevel3Type(level3Type);
        queryProductIdByLvApi.setLevel4Type(level4Type);
        queryProductIdByLvApi.setBaseCallBack(new MallCallBack<CarSVNEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(CarSVNEntity detailEntity) {
                ProductItemId = detailEntity.getProductItemId();
                onProductInfoByMap();
            }
        }).ToHttp();
    }

    /**
     * 优惠显示
     */
    private void onProductInfoByMap() {
        // No loading indicator is shown here because this runs inside the first call's success;
        // its onComplete dismisses loading again.
        ProductInfoByMapApi productInfoByMapApi = new ProductInfoByMapApi(this);
        productInfoByMapApi.setCityId(mCityId);
        productInfoByMapApi.setProductId(mProductId);
        productInfoByMapApi.setProvinceId(mProvinceId);
        productInfoByMapApi.setStoreId(mSotreId);
        productInfoByMapApi.setProductItemId(ProductItemId);
        productInfoByMapApi.setPayType(mPayType);
        productInfoByMapApi.setSuiteType(indemnifySuiteId);
        productInfoByMapApi.setSuiteId(insurSuiteId);
        productInfoByMapApi.setCouponCode(mCouponsList);

        productInfoByMapApi.setBaseCallBack(new MallCallBack<CarPriceInfoEntity>() {
            @Override
            protected void onFail(String errMsg) {
                super.onFail(errMsg);
                finish();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(CarPriceInfoEntity carDiscountEntities) {
                // The order amount is shown with two decimals and no unit.
                mTotalprice.setText(TextUtils.format2Decimals(carDiscountEntities.getOrderAmount()));
                // Each discount goes to onAddView, which appends to mPricelayout, so running this
                // callback twice would duplicate the rows.
                for (CarDiscountEntity discountEntity : carDiscountEntities.getDiscountList()) {
                    onAddView(discountEntity);
                }
            }
        }).ToHttp();
    }

    /**
     * 优惠添加
     */
    private void onAddView(CarDiscountEntity carDiscountEntity) {
        // Discounts with a null or empty title are skipped; others become a MallItemDetailView
        // with the price formatted to two decimals.
        if (!android.text.TextUtils.isEmpty(carDiscountEntity.getTitle())) {
            MallItemDetailView mallItemDetailView = new MallItemDetailView(EConfirmOrderActivity.this);
            mallItemDetailView.setName(carDiscountEntity.getTitle());
            mallItemDetailView.setPrice(TextUtils.format2Decimals(carDiscountEntity.getPrice()));
            mPricelayout.addView(mallItemDetailView);
        }
    }
}
