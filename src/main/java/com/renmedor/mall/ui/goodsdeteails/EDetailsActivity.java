/*
 * Product-detail and purchase-setup screen for a car. It loads a default car, then lets the user
 * narrow it down through series, model, body, roof and interior rows, and collects registration
 * city, pickup store, payment plan, insurance plan, insurer and coupons before opening order
 * confirmation. Each choice comes from its own API request, whose success callback fills a picker
 * view. Every picker opens and closes through the single bottom sheet that showBottomSheet
 * toggles. mProductId, mCityId, mSotreId and mPayType gate the later rows, and upstream choices
 * clear the rows that depend on them. A three-tab pager shows detail, configuration and evaluation
 * fragments, which are refreshed each time a car is loaded by id.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.adapter.TabPageradapter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.BaseFragment;
import com.renmedor.baselib.base.BaseWebViewActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.entity.NoticeEntity;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.ShareUtil;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.baselib.widget.marqueeview.MarqueeTextView;
import com.renmedor.baselib.widget.marqueeview.MarqueeTextViewClickListener;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.mall.R;
import com.renmedor.mall.adapter.insurance.InsurCompanyAdapter;
import com.renmedor.mall.entity.car.CarColorEntity;
import com.renmedor.mall.entity.car.CarSVNEntity;
import com.renmedor.mall.entity.car.MallCarByIdEntity;
import com.renmedor.mall.entity.car.MallCarEntity;
import com.renmedor.mall.entity.car.ProductImageEntity;
import com.renmedor.mall.entity.car.installment.InstallmentEntity;
import com.renmedor.mall.entity.car.installment.InsurCompanyEntity;
import com.renmedor.mall.entity.coupons.CouponsEntity;
import com.renmedor.mall.entity.location.MallCityEntity;
import com.renmedor.mall.entity.location.MallProvinceEntity;
import com.renmedor.mall.entity.location.MallStoreEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.activity.QueryNoticeApi;
import com.renmedor.mall.network.api.coupons.QueryCouponsListByCarApi;
import com.renmedor.mall.network.api.ecar.CarDetailImageApi;
import com.renmedor.mall.network.api.ecar.ModelsByCarSeriesApi;
import com.renmedor.mall.network.api.ecar.QueryECarApi;
import com.renmedor.mall.network.api.ecar.QueryECarByIdApi;
import com.renmedor.mall.network.api.ecar.QueryECarIdApi;
import com.renmedor.mall.network.api.ecar.QueryECarSeriesApi;
import com.renmedor.mall.network.api.ecar.QueryListCarColorApi;
import com.renmedor.mall.network.api.ecar.QueryProductIdByLvApi;
import com.renmedor.mall.network.api.ecar.instalment.InsurCompanyApi;
import com.renmedor.mall.network.api.ecar.instalment.QueryInstalmentConditionApi;
import com.renmedor.mall.network.api.location.QueryProducLocationCodeApi;
import com.renmedor.mall.network.api.location.QueryStoreByLocationApi;
import com.renmedor.mall.widget.MallCouponsLayout;
import com.renmedor.mall.widget.MallEOrderPayTypeLayout;
import com.renmedor.mall.widget.MallGoodsAttributeSelectView;
import com.renmedor.mall.widget.MallGoodsSelectLayout;
import com.renmedor.mall.widget.PriceLayout;
import com.renmedor.mall.widget.addresspicker.AddressPickerView;
import com.renmedor.mall.widget.addresspicker.GeneralPickerView;
import com.renmedor.mall.widget.addresspicker.MallSotrePickerView;
import com.renmedor.mall.widget.addresspicker.YwpAddressBean;
import com.renmedor.mall.widget.popupwindow.CouponsClickPopupWindow;
import com.renmedor.mall.widget.popupwindow.InsuranceTipsPopupWindow;
import com.renmedor.mall.widget.popupwindow.car.InsurancePlanPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mall/EDetailsActivity")
public class EDetailsActivity extends BaseActivity {
    /**
     * Menu item id passed to addImageMenu for the share icon in the title bar.
     */
    private static final int EDETAILS_SHARE_ID = 1;
    /**
     * Request code used when starting the insurance plan screen; onActivityResult matches it to
     * read the chosen plan back.
     */
    private static final int EDETAILS_INSURANCE_PLAN = 2;
    //选择大图标
    @BindView(2131493095)
    ImageView mBuyimage;
    @BindView(2131493092)
    Banner mBanner;
    @BindView(2131493100)
    MarqueeTextView mMarquee;
    @BindView(2131493091)
    MallGoodsAttributeSelectView mAttribute;
    @BindView(2131493097)
    MallGoodsAttributeSelectView mCoupons;
    @BindView(2131493102)
    PriceLayout mPricelayout;
    @BindView(2131493098)
    MallGoodsAttributeSelectView mInsuranceCompany;
    @BindView(2131493096)
    TextView mBuyprice;
    @BindView(2131493103)
    MallGoodsAttributeSelectView mRegistration;
    @BindView(2131493106)
    MallGoodsAttributeSelectView mStores;
    @BindView(2131493093)
    TextView mBuy;
    @BindView(2131493101)
    MallGoodsAttributeSelectView mPay;
    @BindView(2131493099)
    MallGoodsAttributeSelectView mInsurancePlan;
    @BindView(2131493105)
    BottomSheetLayout mSheetlayout;
    /**
     * Model row returned by addEView. It is kept so that choosing another series can remove it
     * before a new model row is added, and it stays null until the first model list arrives.
     */
    LinearLayout mModelsLayout;
    /*标签名称*/
    @BindView(2131493107)
    MaterialTabLayout mTablayout;
    /*标签内容*/
    @BindView(2131493108)
    ViewPager mViewpager;
    //车型名称&名称
    private String mCarModels = "";
    /**
     * Series picked in the series row. Together with mCarModels it is sent to QueryECarIdApi to
     * resolve a product id, and both lead the summary text built in onUpdateText.
     */
    private String mCarSeries = "";
    //车身类型
    private String level1Type = "";
    //外饰类型
    private String level2Type = "";
    //内饰类型
    private String level3Type = "";
    //其他配置
    private String level4Type = "";
    //产品id
    private int mProductId = 0;
    private List<CarColorEntity> mCarColorLists = new ArrayList<>();
    //省份名称
    private String mProvince = "";
    //市代码
    private int mCityId = 0;
    //省代码
    private int mProvinceId = 0;
    //市名称
    private String mCity = "";
    //门店id
    private int mSotreId = 0;
    //支付方案
    private int mPayType = -1;
    //优惠券集合id
    private ArrayList<Integer> mCouponsList = new ArrayList<>();
    //标签名称数组
    private String[] titles = {"详情", "配置", "评价"};
    //数据源
    private List<BaseFragment> list;
    private TabPageradapter adapter;
    /**
     * Held as fields so onFindCarById can push configuration, content and evaluation data into the
     * tabs after each car load.
     */
    private GoodsDetailsFragment goodsDetailsFragment;
    private GoodsConfigFragment goodsConfigFragment;
    private GoodsEvaluationFragment goodsEvaluationFragment;
    //选择视图
    private MallGoodsSelectLayout mGoodSelectLayout;
    /**
     * Address picker for the registration row; getLocation fills it and the city callback below
     * writes the chosen ids back.
     */
    private AddressPickerView RegistrationLayout;
    private MallEOrderPayTypeLayout payTypeLayout;
    private MallSotrePickerView mSotrePicker;
    private GeneralPickerView InsurCompanyPicker;
    private MallCouponsLayout couponsLayout;
    private InsurancePlanPopupWindow insurancePlanPopupWindow;
    private InsuranceTipsPopupWindow popupWindow;
    /**
     * Address data built by getLocation. While it is null, a tap on the registration row fetches
     * the list; once it is set, later taps only show the picker.
     */
    private YwpAddressBean ywpAddressBea;
    /**
     * True when the loaded car has tag 1 (see setProductActivity). Such cars hide the insurance
     * plan row and skip the plan check both before insurer selection and in onBuy.
     */
    private boolean ACTIVITY = false;

    @Override
    protected int setContentLayout(Bundle bundle) {
        return R.layout.mall_activity_e_details;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("购车");
        //分享车辆
        addImageMenu(EDETAILS_SHARE_ID, R.mipmap.mall_ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share event is recorded first. A JSONException only prints its trace, so the
                // share itself still opens.
                try {
                    JSONObject objectone = new JSONObject();
                    objectone.put("页面分类", "车商城");
                    objectone.put("触发页面", "购车分享");
                    objectone.put("触发位置", "购车-购车分享");
                    objectone.put("事件编号", "113");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "购车-购车分享", objectone);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Shares the car page URL with the image and name of the product currently shown,
                // read back from the selection layout and the price layout.
                ShareUtil.onCardShare(EDetailsActivity.this, ConfigUtil.getCarUrl(), "宝骏新能源",
                        mGoodSelectLayout.getImageurl(), mPricelayout.getmName());
            }
        });
        //加载tab
        mTablayout.setTabMargin(25);
        // The adapter takes the fragment list built in onInitData, with the three titles in the
        // same order as the three fragments.
        adapter = new TabPageradapter(getSupportFragmentManager(), Arrays.asList(titles), list);
        mViewpager.setAdapter(adapter);
        // The listener extends the tab layout's own page listener. Calling super keeps the tab
        // indicator in step with the pager before the analytics and swipe-back handling run.
        mViewpager.addOnPageChangeListener(new MaterialTabLayout.TabLayoutOnPageChangeListener(mTablayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                onClickTab(position);
                // Swipe-back is enabled only on the first tab, so on later tabs a rightward swipe
                // turns the pager back a page instead of closing the screen.
                if (position == 0) {
                    SwipeBackHelper.getCurrentPage(EDetailsActivity.this).setSwipeBackEnable(true);
                } else {
                    SwipeBackHelper.getCurrentPage(EDetailsActivity.this).setSwipeBackEnable(false);
                }
            }
        });
        mViewpager.setCurrentItem(0);
        mTablayout.setupWithViewPager(mViewpager);
        //选择菜单
        mAttribute.setmName("选择：").setmHint("请车型，车系").setmMoreListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the attribute selector. If any sheet is already showing, the same call
                // closes it instead.
                showBottomSheet(mGoodSelectLayout);
            }
        });
        mRegistration.setmName("上牌地点：").setmHint("请选择省份，城市").setContentDrawableLeft(R.mipmap.mall_ic_location).setmMoreListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list is fetched per product id, so without a product the attribute
                // selector opens together with a hint.
                if (mProductId == 0) {
                    showBottomSheet(mGoodSelectLayout);
                    ToastUtils.showShort("请先选择商品属性。");
                    return;
                }
                // The address list is fetched only once; after that the cached ywpAddressBea is
                // reused and the picker is simply shown.
                if (ywpAddressBea == null) {
                    getLocation(mProductId, RegistrationLayout);
                } else {
                    showBottomSheet(RegistrationLayout);
                }
            }
        });
        //门店
        mStores.setmName("提车门店：").setmHint("请选择门店").setmMoreListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductId == 0) {
                    showBottomSheet(mGoodSelectLayout);
                    ToastUtils.showShort("请先选择商品属性");
                    return;
                }
                // Stores are queried by province and city id, so a registration city is required;
                // a city id of 0 means none has been chosen.
                if (mProductId != 0 && mCityId != 0) {
                    getSotre(mProvinceId, mCityId);
                } else {
                    ToastUtils.showShort("请选择上牌地点");
                }
            }
        });
        //保障方案
        mInsurancePlan.setmName("保障方案：").setmHint("请选择保障方案").setmMoreListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductId == 0) {
                    showBottomSheet(mGoodSelectLayout);
                    ToastUtils.showShort("请先选择商品属性");
                    return;
                }
                // The plan screen needs product, city and pay type. An empty pay row means no
                // payment option has been checked yet. The chosen plan returns through
                // onActivityResult under EDETAILS_INSURANCE_PLAN.
                if (mProductId != 0 && mCityId != 0) {
                    if (TextUtils.isEmpty(mPay.getmContent())) {
                        ToastUtils.showShort("请选择支付方案");
                    } else {
                        ARouter.getInstance()
                                .build("/mall/InsurancePlanActivity")
                                .withInt("mCityId", mCityId)
                                .withInt("mProductId", mProductId)
                                .withInt("paytype", mPayType)
                                .navigation(EDetailsActivity.this, EDETAILS_INSURANCE_PLAN);
                    }
                } else {
                    ToastUtils.showShort("请选择上牌地点");
                }
            }
        });
        //保险公司
        mInsuranceCompany.setmName("保险：").setmHint("请选择保险公司").setmMoreListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The insurer query sends the plan ids and plan price, so a plan must be chosen
                // first, except for an activity car, whose plan row is hidden.
                if ((!ACTIVITY) && TextUtils.isEmpty(mInsurancePlan.getmContent())) {
                    ToastUtils.showShort("请选择保障方案");
                } else {
                    onQueryInsurCompany();
                }
            }
        });
        //支付方式
        mPay.setmName("支付方案：").setmHint("请选择支付方案").setmMoreListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment options are queried per store in getInstalment, so the store row must
                // have content first.
                if (TextUtils.isEmpty(mStores.getmContent())) {
                    ToastUtils.showShort("请选择提车门店");
                } else {
                    getInstalment();
                }
            }
        });
        //优惠券
        mCoupons.setmName("优惠券：").setmHint("请选择优惠券").setmMoreListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coupons depend on product, city, store and pay type, which are all sent to the
                // coupon query. The checks run in that order and each missing value stops with its
                // own prompt; the login check comes last, and a false result ends the tap.
                if (mProductId == 0 || mCityId == 0) {
                    ToastUtils.showShort("请选择上牌地点");
                    return;
                }
                if (mSotreId == 0) {
                    ToastUtils.showShort("请选择提车门店");
                    return;
                }
                if (mPayType == -1) {
                    ToastUtils.showShort("请选择支付方案");
                    return;
                }
                if (!CheckLoginUtil.onCheckToLogin(EDetailsActivity.this)) {
                    return;
                }
                // The coupon query needs the item id for the current level choices, so
                // onQueryProductidbylv resolves it first and then calls onQueryCoupons.
                onQueryProductidbylv();
            }
        });
        // Each picker view is created once here and reused. The request that loads its data puts
        // it into the bottom sheet.
        mGoodSelectLayout = new MallGoodsSelectLayout(this);
        mGoodSelectLayout.setmNumberLayout(8);
        RegistrationLayout = new AddressPickerView(this);
        payTypeLayout = new MallEOrderPayTypeLayout(this);
        mSotrePicker = new MallSotrePickerView(this);
        InsurCompanyPicker = new GeneralPickerView(this);
        couponsLayout = new MallCouponsLayout(this);
        // The selector's close button calls the toggle; because the sheet is showing at that
        // moment, this dismisses it.
        mGoodSelectLayout.setmCloseListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet(mGoodSelectLayout);
            }
        });
        RegistrationLayout.setmTitle("上牌地点").
                setmTabLayout("省份", "城市").
                setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
                    @Override
                    public void onClickProvince(String tabProvinceId, String mProvince) {

                    }

                    @Override
                    public void onClickCity(String mProvince, String mProvinceId, String mCity, String mCityId) {
                        // Province and city ids arrive as strings and are parsed with
                        // Integer.valueOf before being stored.
                        mRegistration.setmContent(mProvince + "," + mCity);
                        //省id
                        EDetailsActivity.this.mProvinceId = Integer.valueOf(mProvinceId);
                        //省名
                        EDetailsActivity.this.mProvince = mProvince;
                        //市id
                        EDetailsActivity.this.mCityId = Integer.valueOf(mCityId);
                        //市名
                        EDetailsActivity.this.mCity = mCity;
                        // Store, insurer id and coupons were all chosen for the previous city
                        // (stores and insurers are queried by city), so they are cleared. Payment
                        // and plan are left as they are.
                        mStores.setmContent("");
                        mSotreId = 0;
                        mInsuranceCompany.setmContent("");
                        insurCompanyId = 0;
                        mCouponsList.clear();
                        mCoupons.setmContent("");
                        // Called with the picker that is showing, so this closes the sheet after
                        // the choice.
                        showBottomSheet(RegistrationLayout);
                    }

                    @Override
                    public void onClickDistrict(String districtId, String district, String provinceId, String province, String cityId, String city) {

                    }
                });
        mSotrePicker.setStoreListenter(new MallSotrePickerView.onClickStoreListenter() {
            @Override
            public void onClickStore(MallStoreEntity entity) {
                // A new store clears payment and coupons, because payment options are queried per
                // store and the coupon query sends both. The pay layout's check is cleared too, so
                // the old option is not shown as selected.
                mSotreId = entity.getStoreId();
                mStores.setmContent(entity.getStoreName());
                mPay.setmContent("");
                mPayType = -1;
                payTypeLayout.onClearCheck();
                mCouponsList.clear();
                mCoupons.setmContent("");
                showBottomSheet(mSotrePicker);
            }
        });
        payTypeLayout.setOnPayTypeCkeckListenter(new MallEOrderPayTypeLayout.onPayTypeCkeckListenter() {
            @Override
            public void onCheck(int id, String mPayName, boolean ischeck) {
                // A new pay type makes the plan ids, plan price, insurer and coupons stale, since
                // the plan screen, the insurer query and the coupon query all use the pay choice.
                mPayType = id;
                mPay.setmContent(mPayName);
                mInsurancePlan.setmContent("");
                indemnifySuiteId = 0;
                insurSuiteId = 0;
                price = 0.0;
                mInsuranceCompany.setmContent("");
                mCouponsList.clear();
                mCoupons.setmContent("");
                // The fields are reset on every event, but the sheet closes only when ischeck is
                // true.
                if (ischeck) {
                    showBottomSheet(payTypeLayout);
                }
            }
        });
        couponsLayout.setListenter(new MallCouponsLayout.onCouponsLayoutListenter() {
            @Override
            public void onUpdate() {
                // The hint popup is created on the first update request and reused afterwards.
                if (clickPopupWindow == null) {
                    clickPopupWindow = new CouponsClickPopupWindow(EDetailsActivity.this);
                }
                clickPopupWindow.showPopupWindow();
            }

            @Override
            public void onCommit(ArrayList<Integer> select, List<String> list) {
                // Both the id list and the name list must be non-empty. The names are joined with
                // commas and the final comma is cut off, e.g. ["A","B"] becomes "A,B," and is
                // shown as "A,B".
                if (select.size() > 0 && list.size() > 0) {
                    // Keeps the selected id list as given; onBuy passes it to order confirmation
                    // as mCouponsList.
                    mCouponsList = select;
                    StringBuilder builder = new StringBuilder();
                    for (String str : list) {
                        builder.append(str).append(",");
                    }
                    String string = builder.toString();
                    String mstr = string.substring(0, string.length() - 1);
                    mCoupons.setmContent(mstr);
                    showBottomSheet(couponsLayout);
                } else {
                    ToastUtils.showShort("请至少选择一个优惠券");
                }
            }
        });
        mPricelayout.setOnProductListenter(new PriceLayout.onProductListenter() {
            @Override
            public void onTime(boolean mProduct, String mContent) {
                mBuy.setEnabled(mProduct);
                if (mProduct) {
                    mBuy.setText("立即预定");
                    mBuy.setTextColor(getResources().getColor(R.color.mall_color_FFFFFF));
                    mBuy.setBackgroundColor(getResources().getColor(R.color.mall_main_font_28cc82));
                } else {
                    mBuy.setText(mContent);
                    mBuy.setTextColor(getResources().getColor(R.color.mall_color_F5F5F5));
                    mBuy.setBackgroundColor(getResources().getColor(R.color.mall_font_999999));
                }
            }
        });
        // The registration city starts from values saved in SPUtils under these keys, so store,
        // plan and coupon rows can proceed without opening the address picker.
        mCityId = SPUtils.getInstance().getInt("CITY_CODE");
        mCity = SPUtils.getInstance().getString("CITY_NAME");
        mProvinceId = SPUtils.getInstance().getInt("PROVINCE_CODE");
        mProvince = SPUtils.getInstance().getString("PROVINCE_NAME");
        // "province,city" is shown only when a saved province name exists; otherwise the row keeps
        // its hint.
        if (!TextUtils.isEmpty(mProvince)) {
            mRegistration.setmContent(mProvince + "," + mCity);
        }
        //初始化顶部广告
        initsliderView();
        //加载第一辆车信息
        onFindCar();
        //滚动公告
        onQueryNotice();
    }

    @Override
    protected void onInitData() {
        // Builds the three tab fragments in tab order (details, configuration, evaluation) and the
        // empty map of attribute rows.
        list = new ArrayList<>();
        goodsDetailsFragment = new GoodsDetailsFragment();
        goodsConfigFragment = new GoodsConfigFragment();
        goodsEvaluationFragment = new GoodsEvaluationFragment();
        list.add(goodsDetailsFragment);
        list.add(goodsConfigFragment);
        list.add(goodsEvaluationFragment);
        // The request callbacks for models, ids and colours read and clear this map, so it has to
        // exist before any of those responses arrive.
        mViewMap = new HashMap<>();
    }

    /**
     * Toggle: when any sheet is showing, it is dismissed and the given view is ignored; otherwise
     * the given view is shown. Callers call it again with the same view after a choice to close
     * the sheet, and a tap on another row while a sheet is open only closes the current one.
     */
    private void showBottomSheet(View view) {
        if (mSheetlayout.isSheetShowing()) {
            mSheetlayout.dismissSheet();
        } else {
            mSheetlayout.postInvalidate();
            mSheetlayout.showWithSheetView(view);
        }
    }

    //客服、去购车、立即预定
    @OnClick({2131493104, 2131493094, 2131493093})
    public void onViewClicked(View view) {
        // Dispatches by id among the three bound buttons: customer service, cart and booking.
        int id = view.getId();
        // Customer service logs event 114, then opens the service page in a web view.
        if (id == R.id.mall_edetails_service) {//客服
            try {
                JSONObject objecttwo = new JSONObject();
                objecttwo.put("页面分类", "车商城");
                objecttwo.put("触发页面", "客服");
                objecttwo.put("触发位置", "购车-客服");
                objecttwo.put("事件编号", "114");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "购车-客服", objecttwo);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            BaseWebViewActivity.onStartWebView(this, "智能客服", ConfigUtil.getAiService());
        } else if (id == R.id.mall_edetails_buycar) {//购物车
            // The cart is opened only when onCheckToLogin returns true.
            if (CheckLoginUtil.onCheckToLogin(this)) {
                ARouter.getInstance().build("/mall/ShopCartActivity").navigation();
            }
        } else if (id == R.id.mall_edetails_buy) {//立即预定
            try {
                JSONObject objectfive = new JSONObject();
                objectfive.put("页面分类", "车商城");
                objectfive.put("触发页面", "立即预定");
                objectfive.put("触发位置", "购车-立即预定");
                objectfive.put("事件编号", "115");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "购车-立即预定", objectfive);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            onBuy();
        }
    }

    private void onBuy() {
        // Validation runs in this order: product, registration city, store, insurer, payment, and
        // then plan unless it is an activity car. Each failure shows a prompt and stops. A
        // complete selection is handed to the order confirmation screen.
        if (mProductId == 0) {
            showBottomSheet(mGoodSelectLayout);
            ToastUtils.showShort("请先选择商品属性。");
            return;
        }
        if (mProductId != 0 && mCityId != 0) {
            if (mSotreId == 0) {
                ToastUtils.showShort("请选择提车门店");
                return;
            }
            // The insurer is checked before payment. Since a pay change clears the insurer, a user
            // who changed payment is stopped here first.
            if (TextUtils.isEmpty(mInsuranceCompany.getmContent())) {
                ToastUtils.showShort("请选择保险公司");
                return;
            }
            if (TextUtils.isEmpty(mPay.getmContent())) {
                ToastUtils.showShort("请选择支付方式");
                return;
            }
            if (!ACTIVITY && TextUtils.isEmpty(mInsurancePlan.getmContent())) {
                ToastUtils.showShort("请选择保障方案");
                return;
            }
            // Every value the order needs travels as an ARouter extra. mSelectMap goes as a
            // Serializable HashMap, instalmentId is read from the pay layout's current choice, and
            // the store name comes from the row text.
            ARouter.getInstance().build("/mall/EConfirmOrderActivity")
                    .withInt("mProductId", mProductId)
                    .withString("mProductImage", mGoodSelectLayout.getImageurl())
                    .withString("mProductName", mPricelayout.getmName())
                    /*
                     * 选择
                     * */
                    .withString("level1Type", level1Type)
                    .withString("level2Type", level2Type)
                    .withString("level3Type", level3Type)
                    .withString("level4Type", level4Type)
                    /*
                     * 上牌地点
                     * */
                    .withString("mProvince", mProvince)
                    .withInt("mProvinceId", mProvinceId)
                    .withString("mCity", mCity)
                    .withInt("mCityId", mCityId)
                    /*
                     *提车门店
                     * */
                    .withString("mSotre", mStores.getmContent())
                    .withInt("mSotreId", mSotreId)
                    /*
                     * 售价
                     * */
                    .withDouble("originalPrice", mPricelayout.getOriginalPrice())
                    /*
                     * 支付方案
                     * */
                    .withInt("mPayType", mPayType)
                    .withInt("insurSuiteId", insurSuiteId)
                    .withInt("indemnifySuiteId", indemnifySuiteId)
                    .withInt("instalmentId", payTypeLayout.getPaytypeid())
                    //保险公司名称
                    .withString("Companyname", mInsuranceCompany.getmContent())
                    //定金
                    .withDouble("mDeposit", mDeposit)
                    //当前车所有参数
                    .withSerializable("map", mSelectMap)
                    //优惠券
                    .withIntegerArrayList("mCouponsList", mCouponsList)
                    //保险公司id
                    .withInt("insurCompanyId", insurCompanyId)
                    //活动车型
                    .withBoolean("isActivity", ACTIVITY)
                    .navigation();
        } else {
            // Reached when a product is set but mCityId is still 0.
            ToastUtils.showShort("请选择上牌地点");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to UMShareAPI so the share started from the title menu can
        // finish its callbacks.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled plan screen leaves the previous plan and its
        // ids untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDETAILS_INSURANCE_PLAN:
                    // Reads the plan name, type, id and price, with the ids defaulting to 0. The
                    // insurer is cleared because onQueryInsurCompany sends exactly these values
                    // and the old insurer may not fit the new plan.
                    mInsurancePlan.setmContent(data.getStringExtra("insur"));
                    indemnifySuiteId = data.getIntExtra("type", 0);
                    insurSuiteId = data.getIntExtra("id", 0);
                    price = data.getDoubleExtra("price", 0);
                    mInsuranceCompany.setmContent("");
                    break;
                default:
                    break;
            }
        }
    }

    /*接口请求部分 start*/
    private double mDeposit;

    /**
     * Loads the car list and takes only the first entry as the default product: id, name, price,
     * image and deposit. It then uses its two subtype values as preselected model and series and
     * starts the series request. An empty list leaves mProductId at 0, so the gated rows keep
     * asking for a product.
     */
    private void onFindCar() {
        onShowLoading();
        QueryECarApi api = new QueryECarApi(this);
        api.setBaseCallBack(new MallCallBack<List<MallCarEntity>>() {
            @Override
            protected void onSuccess(List<MallCarEntity> data) {
                if (data.size() > 0) {
                    MallCarEntity product = data.get(0);
                    mProductId = product.getProductId();
                    mPricelayout.setmName(product.getProductName())
                            .setPreferential(false, 0.0, product.getDefaultPrice());
                    mGoodSelectLayout.setmImage(product.getImageUrl())
                            .setmName(product.getProductName())
                            .setmPirce(product.getDefaultPrice());
                    ImageLoader.with(EDetailsActivity.this)
                            .url(product.getImageUrl())
                            .placeHolder(R.mipmap.mall_ic_buycar_def)
                            .into(mBuyimage);
                    // The price is shown with a "¥" prefix and formatted by format2Decimals.
                    mBuyprice.setText("¥" + com.renmedor.baselib.utils.TextUtils.format2Decimals(product.getDefaultPrice()));
                    mDeposit = product.getDeposit();
                    //首次加载车辆细节弹出框
                    mCarModels = product.getSubtype();
                    // subtype fills the model and subtype2 the series. Both are passed as the
                    // preselected value when their rows are built.
                    mCarSeries = product.getSubtype2();
                    // Only the series row is built here; the model row appears after a series is
                    // checked, through goodsCheckListenter.
                    onFindCarSeries();
                }
            }
        });
        api.ToHttp();

    }

    /**
     * Configures the top banner to advance every 3000 ms. Its images load through the app's
     * ImageLoader with a default car icon on error.
     */
    private void initsliderView() {
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        mBanner.setDelayTime(3000);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Paths are cast to String, matching the string lists that the interior handler
                // passes to mBanner.update.
                ImageLoader.with(context).url(Verifier.existence((String) path)).error(R.mipmap.mall_ic_buycar_def).into(imageView);
            }
        });
        mBanner.start();
    }

    /**
     * Fetches the series names and adds a series row with mCarSeries preselected and
     * goodsCheckListenter attached.
     */
    private void onFindCarSeries() {
        QueryECarSeriesApi api = new QueryECarSeriesApi(this);
        api.setBaseCallBack(new MallCallBack<List<String>>() {
            @Override
            protected void onSuccess(List<String> list) {
                mSeriesArrays = list;
                mGoodSelectLayout.addEView("车系", list, mCarSeries, goodsCheckListenter);
            }
        });
        api.ToHttp();

    }

    private List<String> mModelsArrays = new ArrayList<>();
    private List<String> mSeriesArrays = new ArrayList<>();

    /**
     * Fetches the models of one series. Each response replaces the model row with a new one,
     * preselecting mCarModels.
     */
    private void onFindCarModelsByCarSeries(String carSeries) {
        ModelsByCarSeriesApi api = new ModelsByCarSeriesApi(this);
        api.setmCarSeries(carSeries);
        api.setBaseCallBack(new MallCallBack<List<String>>() {
            @Override
            protected void onSuccess(List<String> list) {
                mModelsArrays = list;
                // On the first call mModelsLayout is null and nothing is removed. Later calls
                // remove the old model row and every attribute row, because they belong to the
                // previous series, and clear mViewMap so those rows are rebuilt rather than
                // refilled.
                if (mModelsLayout != null) {
                    mGoodSelectLayout.getmContent().removeView(mModelsLayout);
                    for (LinearLayout layout : mViewMap.values()) {
                        mGoodSelectLayout.getmContent().removeView(layout);
                    }
                    mViewMap.clear();
                }
                mModelsLayout = mGoodSelectLayout.addEView("车型", list, mCarModels, mCarModelsListenter);
            }
        });
        api.ToHttp();
    }

    /**
     * Resolves a product id from model and series and loads that car. The loading indicator is
     * shown before the empty-argument check returns.
     */
    public void onFindCarId(String mModels, String mSeries) {
        onShowLoading();
        if (TextUtils.isEmpty(mModels) || TextUtils.isEmpty(mSeries)) {
            return;
        }
        QueryECarIdApi api = new QueryECarIdApi(this);
        api.setCarModels(mModels);
        api.setCarSeries(mSeries);
        api.setBaseCallBack(new MallCallBack<List<Integer>>() {
            @Override
            protected void onSuccess(List<Integer> list) {
                // Only the first id is used. When the list is empty or its first id is null, the
                // body, roof and interior rows are removed and mViewMap is cleared, while
                // mProductId keeps its old value.
                if (list.size() > 0 && list.get(0) != null) {
                    onFindCarById(list.get(0));
                    // The new id becomes mProductId, which later reads of the field use: colour
                    // queries, location, stores, payment, coupons and booking.
                    mProductId = list.get(0);
                } else {
                    for (LinearLayout layout : mViewMap.values()) {
                        mGoodSelectLayout.getmContent().removeView(layout);
                    }
                    mViewMap.clear();
                }
            }
        });
        api.ToHttp();
    }

    /**
     * Loads one car by id and refreshes price, images, tabs and the activity flag. It clears
     * payment, plan and insurer, which depended on the previous car, sets the buy button from
     * allowBuy, and then starts the body-colour query.
     */
    public void onFindCarById(int mProductId) {
        onShowLoading();
        QueryECarByIdApi api = new QueryECarByIdApi(this);
        api.setProductId(mProductId);
        api.setBaseCallBack(new MallCallBack<MallCarByIdEntity>() {
            @Override
            protected void onSuccess(MallCarByIdEntity entity) {
                MallCarEntity product = entity.getProduct();
                if (product != null) {
                    mPricelayout.setmName(product.getProductName())
                            .setPreferential(false, 0.0, product.getDefaultPrice());
                    mBuyprice.setText("¥" + com.renmedor.baselib.utils.TextUtils.format2Decimals(product.getDefaultPrice()));
                    mBuy.setEnabled(true);
                    mBuy.setText("立即预定");
                    mBuy.setTextColor(getResources().getColor(R.color.mall_color_FFFFFF));
                    mBuy.setBackgroundColor(getResources().getColor(R.color.mall_main_font_28cc82));
                    //设置活动、非活动车
                    setProductActivity(entity.getProduct().getTag() == 1);
                    mDeposit = product.getDeposit();
                    mGoodSelectLayout.setmImage(product.getImageUrl())
                            .setmName(product.getProductName())
                            .setmPirce(product.getDefaultPrice());
                    ImageLoader.with(EDetailsActivity.this)
                            .url(product.getImageUrl())
                            .placeHolder(R.mipmap.mall_ic_buycar_def)
                            .into(mBuyimage);
                    // Each tab fragment receives its part of the product: configuration, rich
                    // content, and the id for evaluations.
                    goodsConfigFragment.onRefresh(entity.getProduct().getConfigure());
                    goodsDetailsFragment.onRefresh(entity.getProduct().getContent());
                    goodsEvaluationFragment.onRefresh(entity.getProduct().getProductId(), 2);
                }
                // These resets run even when the response has no product.
                mPay.setmContent("");
                if (payTypeLayout != null) {
                    payTypeLayout.onClearCheck();
                }
                mInsurancePlan.setmContent("");
                indemnifySuiteId = 0;
                insurSuiteId = 0;
                price = 0.0;
                mInsuranceCompany.setmContent("");
                // An allowBuy of 0 disables and greys out the button, overriding the enabled state
                // set above; the button text set above stays.
                if (product != null && product.getAllowBuy() == 0) {
                    mBuy.setEnabled(false);
                    mBuy.setTextColor(getResources().getColor(R.color.mall_color_F5F5F5));
                    mBuy.setBackgroundColor(getResources().getColor(R.color.mall_font_999999));
                } else if (product != null) {
                    mBuy.setEnabled(true);
                    mBuy.setTextColor(getResources().getColor(R.color.mall_color_FFFFFF));
                    mBuy.setBackgroundColor(getResources().getColor(R.color.mall_main_font_28cc82));
                }
                // The body query runs in every case and reads the mProductId field, not this
                // method's parameter.
                onQueryCarBody();
            }
        });
        api.ToHttp();
    }

    /**
     * 车身
     */
    private void onQueryCarBody() {
        // Fetches the colour groups for mProductId and builds only the body row from them.
        onShowLoading();
        QueryListCarColorApi api = new QueryListCarColorApi(this);
        api.setmProductId(mProductId);
        api.setBaseCallBack(new MallCallBack<ProductImageEntity>() {
            @Override
            protected void onSuccess(ProductImageEntity entity) {
                mCarColorLists = entity.getCarColorList();
                // Only entries titled 车身 become a row. If mViewMap already holds a row for that
                // title, the addEView overload taking the layout refills it in place; otherwise a
                // new row is added and stored under its title, so repeated loads never stack
                // duplicate rows.
                for (CarColorEntity mCar : entity.getCarColorList()) {
                    if (Verifier.existence(mCar.getTitle()).equals("车身")) {
                        if (mViewMap.get(Verifier.existence(mCar.getTitle())) != null) {
                            mGoodSelectLayout.addEView(mViewMap.get(mCar.getTitle()), mCar.getTitle(), mCar.getSelect(), null, mCarBodySelectListenter);
                        } else {
                            LinearLayout layout = mGoodSelectLayout.addEView(mCar.getTitle(), mCar.getSelect(), null, mCarBodySelectListenter);
                            mViewMap.put(Verifier.existence(mCar.getTitle()), layout);
                        }
                    }
                }
            }
        });
        api.ToHttp();
    }

    /**
     * 详情图片
     */
    private void onGetDetailImage() {
        onShowLoading();
        CarDetailImageApi api = new CarDetailImageApi(this);
        api.setProductId(mProductId);
        api.setItemStr(mSelectMap);
        api.setType(0);
        api.setBaseCallBack(new MallCallBack<ProductImageEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(ProductImageEntity entity) {
                mGoodSelectLayout.setmImage(entity.getImageUrl());
            }
        });
        api.ToHttp();
    }

    /*
     * 已选属性
     * */
    private HashMap<String, String> mSelectMap = new HashMap<>();

    /**
     * A body choice restarts the chain. The selection map keeps only the body, roof and interior
     * levels are emptied, and the query sends the body alone to build the roof row.
     */
    RadioGroup.OnCheckedChangeListener mCarBodySelectListenter = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton rd_item = (RadioButton) group.findViewById(checkedId);
            // Clearing first keeps roof and interior values picked for another body out of the
            // query and out of the order map.
            mSelectMap.clear();
            //车身
            mSelectMap.put((String) group.getTag(), Verifier.existence(rd_item.getText().toString()));
            level1Type = rd_item.getText().toString();
            level2Type = "";
            level3Type = "";
            onShowLoading();
            QueryListCarColorApi api = new QueryListCarColorApi(EDetailsActivity.this);
            api.setmProductId(mProductId);
            api.setmItemStr(mSelectMap);
            api.setBaseCallBack(new MallCallBack<ProductImageEntity>() {
                @Override
                protected void onSuccess(ProductImageEntity entity) {
                    // Only the first entry titled 车顶 is used; the loop breaks after handling it.
                    for (final CarColorEntity mCar : entity.getCarColorList()) {
                        if (Verifier.existence(mCar.getTitle()).equals("车顶")) {
                            if (mViewMap.get(Verifier.existence(mCar.getTitle())) != null) {
                                mGoodSelectLayout.addEView(mViewMap.get(mCar.getTitle()), mCar.getTitle(), mCar.getSelect(), null, mCarRoofSelectListenter);
                            } else {
                                LinearLayout layout = mGoodSelectLayout.addEView(mCar.getTitle(), mCar.getSelect(), null, mCarRoofSelectListenter);
                                mViewMap.put(Verifier.existence(mCar.getTitle()), layout);
                            }
                            break;
                        }
                    }
                }
            });
            api.ToHttp();
            // Runs right after the request is sent, so the summary shows the new levels at once.
            // It also empties the coupon row text.
            onUpdateText();
        }
    };
    /**
     * 车顶监听
     */
    RadioGroup.OnCheckedChangeListener mCarRoofSelectListenter = new RadioGroup.OnCheckedChangeListener() {
        // A roof choice keeps the body, drops any interior value and empties level3Type. The query
        // then builds the interior row from every entry titled 内饰.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            //车顶
            RadioButton rd_color = (RadioButton) group.findViewById(checkedId);
            // Removing the interior key keeps an interior picked for the old roof out of this
            // query and out of the map sent to the order screen.
            mSelectMap.remove("内饰");
            mSelectMap.put((String) group.getTag(), Verifier.existence(rd_color.getText().toString()));
            level2Type = rd_color.getText().toString();
            level3Type = "";
            onShowLoading();
            QueryListCarColorApi api = new QueryListCarColorApi(EDetailsActivity.this);
            api.setmProductId(mProductId);
            api.setmItemStr(mSelectMap);
            api.setBaseCallBack(new MallCallBack<ProductImageEntity>() {
                @Override
                protected void onSuccess(ProductImageEntity entity) {
                    for (final CarColorEntity mCar : entity.getCarColorList()) {
                        if (Verifier.existence(mCar.getTitle()).equals("内饰")) {
                            if (mViewMap.get(Verifier.existence(mCar.getTitle())) != null) {
                                mGoodSelectLayout.addEView(mViewMap.get(mCar.getTitle()), mCar.getTitle(), mCar.getSelect(), null, mCarInteriorSelectListenter);
                            } else {
                                LinearLayout layout = mGoodSelectLayout.addEView(mCar.getTitle(), mCar.getSelect(), null, mCarInteriorSelectListenter);
                                mViewMap.put(Verifier.existence(mCar.getTitle()), layout);
                            }
                        }
                    }
                }
            });
            api.ToHttp();
            onUpdateText();
        }
    };
    /**
     * 车内饰
     */
    RadioGroup.OnCheckedChangeListener mCarInteriorSelectListenter = new RadioGroup.OnCheckedChangeListener() {
        // An interior choice completes the map. This query returns images, not another row, and
        // its onComplete dismisses the loading indicator.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            //内饰
            RadioButton rd_item = (RadioButton) group.findViewById(checkedId);
            mSelectMap.put((String) group.getTag(), Verifier.existence(rd_item.getText().toString()));
            level3Type = rd_item.getText().toString();
            onShowLoading();
            QueryListCarColorApi api = new QueryListCarColorApi(EDetailsActivity.this);
            api.setmProductId(mProductId);
            api.setmItemStr(mSelectMap);
            api.setBaseCallBack(new MallCallBack<ProductImageEntity>() {
                @Override
                protected void onComplete() {
                    super.onComplete();
                    onDismissLoading();
                }

                @Override
                protected void onSuccess(ProductImageEntity entity) {
                    // A non-empty image list fills the banner; otherwise the banner shows a
                    // one-item list holding the main image URL. That URL also updates the buy
                    // thumbnail and the selector image.
                    if (entity.getImgList() != null && entity.getImgList().size() > 0) {
                        mBanner.update(entity.getImgList());
                    } else {
                        mBanner.update(Arrays.asList(entity.getImageUrl()));
                    }
                    ImageLoader.with(EDetailsActivity.this).url(entity.getImageUrl()).placeHolder(R.mipmap.mall_ic_buycar_def).error(R.mipmap.mall_ic_buycar_def).into(mBuyimage);
                    mGoodSelectLayout.setmImage(entity.getImageUrl());
                }
            });
            api.ToHttp();
            onUpdateText();
        }
    };
    /*
     * 车系
     * */
    RadioGroup.OnCheckedChangeListener goodsCheckListenter = new RadioGroup.OnCheckedChangeListener() {
        // Records the checked series text and fetches its models, which rebuilds the rows below.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton rd_series = (RadioButton) group.findViewById(checkedId);
            mCarSeries = rd_series.getText().toString();
            onFindCarModelsByCarSeries(mCarSeries);
        }
    };
    /*
     * 车型
     * */
    RadioGroup.OnCheckedChangeListener mCarModelsListenter = new RadioGroup.OnCheckedChangeListener() {
        // Records the checked model text and resolves the product id together with the current
        // series.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton rd_models = (RadioButton) group.findViewById(checkedId);
            mCarModels = rd_models.getText().toString();
            onFindCarId(mCarModels, mCarSeries);
        }
    };
    /**
     * Body, roof and interior rows keyed by their title, so a repeated query refills the same row.
     * It is cleared when the series changes or a model resolves to no id.
     */
    private HashMap<String, LinearLayout> mViewMap;

    /**
     * 更新已选属性文字
     */
    public void onUpdateText() {
        // Rebuilds the attribute summary and cuts off its last character.
        mAttribute.setmContent("");
        // For example, series "A", model "B", body "X" and the other levels empty give "A,B,X,,,".
        // Cutting one character leaves "A,B,X,,". Since level4Type stays empty in this class, the
        // character cut is always the final comma.
        String mResult = mCarSeries + "," + mCarModels + ",";
        mResult = mResult + level1Type + "," + level2Type + "," + level3Type + "," + level4Type;
        mAttribute.setmContent(mResult.substring(0, mResult.length() - 1));
        // The coupon text is cleared because coupons are queried for the chosen levels.
        mCoupons.setmContent("");
    }

    /**
     * 地址数据
     */
    public void getLocation(int mProductId, final AddressPickerView addressPickerView) {
        // Fetches the provinces and cities available for a product, converts them into the
        // picker's bean and shows the picker. Loading is dismissed in onComplete.
        onShowLoading();
        QueryProducLocationCodeApi api = new QueryProducLocationCodeApi(this);
        api.setProductId(mProductId);
        api.setBaseCallBack(new MallCallBack<List<MallProvinceEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(List<MallProvinceEntity> mList) {
                // The bean is created once; each load replaces its province and city lists.
                if (ywpAddressBea == null) {
                    ywpAddressBea = new YwpAddressBean();
                }
                List<YwpAddressBean.AddressItemBean> province = new ArrayList<>();
                List<YwpAddressBean.AddressItemBean> city = new ArrayList<>();
                // Cities of every province go into one flat list. Each city entry is given its own
                // province id, while each province entry is given its province id twice.
                for (MallProvinceEntity mPro : mList) {
                    YwpAddressBean.AddressItemBean pitem = new YwpAddressBean.AddressItemBean();
                    pitem.setN(mPro.getProvinceName());
                    pitem.setI(mPro.getProvinceId() + "");
                    pitem.setP(mPro.getProvinceId() + "");
                    province.add(pitem);
                    for (MallCityEntity mCity : mPro.getCityList()) {
                        YwpAddressBean.AddressItemBean citem = new YwpAddressBean.AddressItemBean();
                        citem.setN(mCity.getCityName());
                        citem.setI(mCity.getCityId() + "");
                        citem.setP(mCity.getProvinceId() + "");
                        city.add(citem);
                    }
                }
                ywpAddressBea.setProvince(province);
                ywpAddressBea.setCity(city);
                // The picker is filled and then opened through the toggle.
                addressPickerView.initData(ywpAddressBea);
                showBottomSheet(addressPickerView);
            }
        });
        api.ToHttp();

    }

    /**
     * 门店数据
     */
    public void getSotre(int mProvinceId, int mCityId) {
        // Loads the stores for a province and city id, fills the store picker and opens it.
        // Loading is dismissed in onComplete.
        onShowLoading();
        QueryStoreByLocationApi api = new QueryStoreByLocationApi(this);
        api.setProvinceId(mProvinceId);
        api.setCity(mCityId);
        api.setBaseCallBack(new MallCallBack<List<MallStoreEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(List<MallStoreEntity> list) {
                mSotrePicker.setLists(list);
                showBottomSheet(mSotrePicker);
            }
        });
        api.ToHttp();
    }

    /**
     * 支付方式
     */
    public void getInstalment() {
        // Loads payment options for the current product and store into the pay layout and opens
        // it. No loading indicator is shown for this request.
        QueryInstalmentConditionApi api = new QueryInstalmentConditionApi(this);
        api.setProductId(mProductId);
        api.setStoreId(mSotreId);
        api.setBaseCallBack(new MallCallBack<List<InstallmentEntity>>() {
            @Override
            protected void onSuccess(List<InstallmentEntity> list) {
                payTypeLayout.setLists(list);
                showBottomSheet(payTypeLayout);
            }
        });
        api.ToHttp();

    }

    /**
     * 保险公司
     */
    //我们的adapter
    private InsurCompanyAdapter insurCompanyAdapter;
    /**
     * Plan type read from the "type" extra of the plan screen and sent as the insurer query's
     * type. It is 0 after any reset.
     */
    private int indemnifySuiteId;
    /**
     * Plan id read from the "id" extra and sent as the insurer query's id. It is 0 after any
     * reset.
     */
    private int insurSuiteId;
    //保险公司id
    private int insurCompanyId;
    /**
     * Plan price from the "price" extra. It is boxed and set to 0.0 on every reset.
     */
    private Double price;

    /**
     * Queries insurers for the plan ids, plan price, city, province and activity flag. Each
     * response builds a fresh adapter for the picker.
     */
    public void onQueryInsurCompany() {
        onShowLoading();
        InsurCompanyApi api = new InsurCompanyApi(this);
        api.setId(insurSuiteId);
        api.setType(indemnifySuiteId);
        api.setPrice(price);
        api.setCityId(mCityId);
        api.setProvinceId(mProvinceId);
        api.setmActivityCar(ACTIVITY);
        api.setBaseCallBack(new MallCallBack<List<InsurCompanyEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(List<InsurCompanyEntity> list) {
                insurCompanyAdapter = new InsurCompanyAdapter(list);
                //请选择保险公司
                InsurCompanyPicker.setTitle("请选择保险公司");
                InsurCompanyPicker.init(insurCompanyAdapter);
                showBottomSheet(InsurCompanyPicker);
                // The click listener is attached after the picker is shown. It writes the insurer
                // name into the row and stores its id for onBuy.
                insurCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        InsurCompanyEntity item = (InsurCompanyEntity) adapter.getData().get(position);
                        // A null item leaves the previous insurer in place, but the sheet closes
                        // either way.
                        if (item != null) {
                            mInsuranceCompany.setmContent(item.getName());
                            insurCompanyId = item.getId();
                        }
                        showBottomSheet(InsurCompanyPicker);
                    }
                });
            }
        });
        api.ToHttp();
    }

    /**
     * 获取ID
     */
    public void onQueryProductidbylv() {
        // Sends the product id and the four level strings to get the item id for the exact
        // configuration, then chains into the coupon query.
        onShowLoading();
        QueryProductIdByLvApi api = new QueryProductIdByLvApi(this);
        api.setProductId(mProductId);
        api.setLevel1Type(level1Type);
        api.setLevel2Type(level2Type);
        api.setLevel3Type(level3Type);
        api.setLevel4Type(level4Type);
        api.setBaseCallBack(new MallCallBack<CarSVNEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(CarSVNEntity d) {
                // The item id from the response drives the coupon list.
                onQueryCoupons(d.getProductItemId());
            }
        });
        api.ToHttp();
    }

    /**
     * Hint popup for the coupon layout, created on the first update request.
     */
    private CouponsClickPopupWindow clickPopupWindow;

    /**
     * Queries the coupons valid for the product, item, city, store and pay type, then fills the
     * coupon layout and opens it. Loading is dismissed in onComplete.
     */
    private void onQueryCoupons(int mProductItemId) {
        onShowLoading();
        QueryCouponsListByCarApi api = new QueryCouponsListByCarApi(this);
        api.setProductId(mProductId);
        api.setProductItemId(mProductItemId);
        api.setCityId(mCityId);
        api.setStoreId(mSotreId);
        api.setPayType(mPayType);
        api.setBaseCallBack(new MallCallBack<List<CouponsEntity>>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(List<CouponsEntity> list) {
                couponsLayout.setData(list);
                showBottomSheet(couponsLayout);
            }
        });
        api.ToHttp();
    }

    /**
     * Stores the activity flag and applies it to the pay layout's installment mode and to the
     * visibility of the plan row.
     */
    public void setProductActivity(boolean activity) {
        ACTIVITY = activity;
        if (payTypeLayout != null) {
            // The null check covers calls made before the pay layout has been created.
            payTypeLayout.setInstallment(activity);
        }
        if (activity) {
            mInsurancePlan.setVisibility(View.GONE);
        } else {
            mInsurancePlan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 通知
     */
    public void onQueryNotice() {
        // Loads type-2 notices into the scrolling marquee.
        QueryNoticeApi api = new QueryNoticeApi(this);
        api.setNoticeType(2);//通知2
        api.setBaseCallBack(new MallCallBack<List<NoticeEntity>>() {
            @Override
            protected void onFail(String message) {
                // When the request fails, the marquee is hidden instead of left empty.
                mMarquee.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(final List<NoticeEntity> d) {
                mMarquee.setVisibility(View.VISIBLE);
                mMarquee.initMarqueeTextView(d, new MarqueeTextViewClickListener() {
                    @Override
                    public void onClick(String url) {
                        // Tapping a notice opens its URL in a web view with an empty title;
                        // notices without a URL do nothing.
                        if (!TextUtils.isEmpty(url)) {
                            BaseWebViewActivity.onStartWebView(EDetailsActivity.this, "", url);
                        }
                    }
                });
            }
        });
        api.ToHttp();
    }


    /**
     * Logs a tab-switch event: number 92 for details, 93 for configuration and 94 for evaluations.
     * Any other position logs nothing.
     */
    private void onClickTab(int position) {
        if (position == 0) {
            try {
                JSONObject objectsix = new JSONObject();
                objectsix.put("页面分类", "商品详情页面");
                objectsix.put("触发页面", "商品详情-切换详情");
                objectsix.put("触发位置", "商品详情-切换详情");
                objectsix.put("事件编号", "92");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-切换详情", objectsix);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else if (position == 1) {
            try {
                JSONObject objectseven = new JSONObject();
                objectseven.put("页面分类", "商品详情页面");
                objectseven.put("触发页面", "商品详情-切换参数");
                objectseven.put("触发位置", "商品详情-切换参数");
                objectseven.put("事件编号", "93");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-切换参数", objectseven);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else if (position == 2) {
            try {
                JSONObject objecteight = new JSONObject();
                objecteight.put("页面分类", "商品详情页面");
                objecteight.put("触发页面", "商品详情-切换评价");
                objecteight.put("触发位置", "商品详情-切换评价");
                objecteight.put("事件编号", "94");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-切换评价", objecteight);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

    }
}
