/*
 * Shows one mall product: its banner, name, price, pickup tags, notice marquee and three tabbed
 * pages (details, parameters, reviews), with buy, add-to-cart, cart and customer-service actions.
 * onInitData reads the product id and builds the three fragments. onInitView wires the share menu,
 * selection sheet and price timer, starts the banner, then fires the detail and notice queries.
 * The detail response fills the price layout, the sheet's attribute rows and the fragments, sets
 * the buy button state, and only then attaches the pager. Each attribute choice is stored in
 * mSelectMap and re-queries image, price, stock and pickup type for that combination, and buy and
 * add-to-cart then send that data on.
 */
package com.renmedor.mall.ui.goodsdeteails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.ShareUtil;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.MaterialTabLayout;
import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.baselib.widget.marqueeview.MarqueeTextView;
import com.renmedor.baselib.widget.marqueeview.MarqueeTextViewClickListener;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.mall.R;
import com.renmedor.mall.entity.car.ProductImageEntity;
import com.renmedor.mall.entity.home.recommended.ProductsImage;
import com.renmedor.mall.entity.periphery.MallAttributeEntity;
import com.renmedor.mall.entity.periphery.MallPeripheryEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.AddShopCarApi;
import com.renmedor.mall.network.api.activity.QueryNoticeApi;
import com.renmedor.mall.network.api.ecar.CarDetailImageApi;
import com.renmedor.mall.network.api.periphery.QueryPeripheryDetailsApi;
import com.renmedor.mall.widget.MallGoodsAttributeSelectView;
import com.renmedor.mall.widget.MallGoodsSelectLayout;
import com.renmedor.mall.widget.MallShopNumberView;
import com.renmedor.mall.widget.PriceLayout;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach this screen through this ARouter path and pass the product as the int extra "id",
 * which onInitData reads.
 */
@Route(path = "/mall/GoodsDetailsActivity")
/**
 * 描述：商品详情
 */
public class GoodsDetailsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.mall_goodsdetails_addshopcar)
    TextView mAddShopCar;
    @BindView(R.id.mall_goodsdetails_buy)
    TextView mBuy;
    @BindView(R.id.mall_goodsdetails_banner)
    Banner mBanner;
    @BindView(R.id.mall_goodsdetails_mMarquee)
    MarqueeTextView mMarquee;
    @BindView(R.id.mall_goodsdetails_pricelayout)
    PriceLayout mPricelayout;
    @BindView(R.id.mall_goodsdetails_selectview)
    MallGoodsAttributeSelectView mSelectview;
    @BindView(R.id.mall_goodsdetails_mBottomSheetLayout)
    BottomSheetLayout mSheetlayout;
    @BindView(R.id.mall_goodsdetails_shopcar)
    ImageView mShopCar;
    @BindView(R.id.mall_goodsdetails_tablayout)
    MaterialTabLayout mTablayout;
    @BindView(R.id.mall_goodsdetails_mViewpager)
    ViewPager mViewpager;
    private TabPageradapter adapter;
    private MallGoodsSelectLayout mGoodSelectLayout;
    /**
     * Product id from the "id" extra, 0 when the extra is absent. It is sent with the detail,
     * image and add-to-cart requests and is used to build the share link.
     */
    int mProductId;
    private GoodsDetailsFragment mDetailFragment;
    private GoodsEvaluationFragment mEvaFragment;
    private GoodsConfigFragment mGoodsConfig;

    private List<MallAttributeEntity> itemlist = new ArrayList<>();
    /**
     * Fragments in tab order. They must line up index by index with titles, since both go to the
     * same adapter, and onClickTab reports positions 0 to 2 as details, parameters and reviews.
     */
    private List<BaseFragment> list;
    private String[] titles = {"详情", "参数", "评价"};
    /**
     * Last detail response. It stays null until onQueryDetail succeeds, and the share button
     * checks it before building a card.
     */
    private MallPeripheryEntity mData;
    private static final int GOODS_DETAILS_SHARE_ID = 1;
    private String mContent;
    /**
     * Quantity used only in the summary text; buy and add-to-cart read the quantity from
     * mGoodSelectLayout instead.
     */
    private int mNumber = 1;
    /**
     * Price sent as originalPrice on buy. The detail response sets it first, and each
     * per-attribute image query then overwrites it.
     */
    double price;
    /**
     * Holds 1, 2 or 3 once an image query answers with one of those pick types, and stays 0 before
     * that.
     */
    private int picktype = 0;//商品的取货类型
    /**
     * One entry per attribute row: the key is the RadioGroup's tag as a string and the value is
     * the trimmed text of the checked button, so choosing again in a row replaces its value. The
     * map goes to the image query and add-to-cart, and as "map" on buy.
     */
    private HashMap<String, String> mSelectMap = new HashMap<>();

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_goods_details;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("商品详情");
        // The analytics event is recorded before the null check, so taps made before the detail
        // loads are still counted.
        addImageMenu(GOODS_DETAILS_SHARE_ID, R.mipmap.mall_ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("页面分类", "商品详情页面");
                    jsonObject.put("触发页面", "分享");
                    jsonObject.put("触发位置", "商品详情-分享");
                    jsonObject.put("事件编号", "90");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-分享", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 详情尚未加载时无可分享内容
                if (mData == null) {
                    return;
                }
                // The link is built from the product id; the title, image and description come
                // from the loaded detail.
                ShareUtil.onCardShare(GoodsDetailsActivity.this, ConfigUtil.getProductUrl(mProductId), mData.getName(), mData.getCover(), mData.getContent());
            }
        });
        //tab
        mTablayout.setTabMargin(25);
        // One sheet instance is reused for every opening; its attribute rows are added in
        // onQueryDetail's success callback.
        mGoodSelectLayout = new MallGoodsSelectLayout(this);
        // The close button and the attribute row both go through showBottomSheet, which toggles,
        // so close dismisses the sheet because it is showing at that point.
        mGoodSelectLayout.setmCloseListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet(mGoodSelectLayout);
            }
        });
        mGoodSelectLayout.setNumberUpListenter(new MallShopNumberView.onNumberUpListenter() {
            @Override
            public void onNumberUp(int number) {
                // Kept only for the summary, which onUpdateText rebuilds as "...x<number>".
                mNumber = number;
                onUpdateText();
            }
        });
        // This placeholder stays until the first attribute choice or quantity change calls
        // onUpdateText.
        mSelectview.setmName("选择：").setmContent("请选择商品属性").setmMoreListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheet(mGoodSelectLayout);
            }
        });
        // PriceLayout reports a timed sale state. isStart enables the buy button and the time
        // string becomes its label, white on green when open and light on grey when not. This also
        // overrides the allowBuy state set by the detail response, and whichever runs later wins.
        mPricelayout.setOnProductListenter(new PriceLayout.onProductListenter() {
            @Override
            public void onTime(boolean isStart, String time) {
                mBuy.setEnabled(isStart);
                mBuy.setText(time);
                if (isStart) {
                    mBuy.setTextColor(getResources().getColor(R.color.mall_color_FFFFFF));
                    mBuy.setBackgroundColor(getResources().getColor(R.color.mall_main_font_28cc82));
                } else {
                    mBuy.setTextColor(getResources().getColor(R.color.mall_color_F5F5F5));
                    mBuy.setBackgroundColor(getResources().getColor(R.color.mall_font_999999));
                }

            }
        });
        // The banner starts with no images; its images come only from mBanner.update in
        // onGetDetailImage.
        initsliderView();
        // onQueryDetail reads mProductId and pushes data into the fragments, so it relies on
        // onInitData having run first.
        onQueryDetail();
        onQueryNotice();
    }

    /**
     * 查询公告
     */
    public void onQueryNotice() {
        QueryNoticeApi api = new QueryNoticeApi(this);
        api.setNoticeType(3);
        api.setBaseCallBack(new MallCallBack<List<NoticeEntity>>() {
            @Override
            protected void onFail(String error) {
                // A failed notice query hides the marquee instead of leaving it empty.
                mMarquee.setVisibility(View.GONE);
            }

            // The parameter mData shadows the field; here it is the notice list, and the
            // activity's detail field is left untouched.
            @Override
            protected void onSuccess(List<NoticeEntity> mData) {
                mMarquee.setVisibility(View.VISIBLE);
                mMarquee.initMarqueeTextView(mData, new MarqueeTextViewClickListener() {
                    @Override
                    public void onClick(String url) {
                        // Notices without a URL do nothing when tapped; the others open in the web
                        // view with an empty title.
                        if (!TextUtils.isEmpty(url)) {
                            BaseWebViewActivity.onStartWebView(GoodsDetailsActivity.this, "", url);
                        }
                    }
                });
            }
        }).ToHttp();

    }

    private void initsliderView() {
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        mBanner.setDelayTime(3000);
        mBanner.setBannerAnimation(Transformer.Default);
        // The loader casts every banner item to ProductsImage, so any list passed to
        // mBanner.update must hold only that type; a failed image load shows mall_ic_buycar_def.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            //重写displayImage方法实现图片加载方法
            public void displayImage(Context context, Object path, ImageView imageView) {
                ProductsImage entity = (ProductsImage) path;
                com.renmedor.baselib.image.loader.ImageLoader.with(context).url(entity.getUrl()).error(R.mipmap.mall_ic_buycar_def).into(imageView);
            }

            @Override
            public ImageView createImageView(Context context) {
                return super.createImageView(context);
            }
        });
        mBanner.start();
    }

    private void initFragment() {
        // Tab titles and fragments are paired by index, as the titles array and list are ordered.
        adapter = new TabPageradapter(getSupportFragmentManager(), Arrays.asList(titles), list);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new MaterialTabLayout.TabLayoutOnPageChangeListener(mTablayout) {
            @Override
            public void onPageSelected(int position) {
                // The super call keeps the tab layout's own page handling before tracking and the
                // swipe-back switch run.
                super.onPageSelected(position);
                onClickTab(position);
                // The swipe-back gesture is enabled only on the first page; it is turned off on
                // the parameters and reviews pages.
                if (position == 0) {
                    SwipeBackHelper.getCurrentPage(GoodsDetailsActivity.this).setSwipeBackEnable(true);
                } else {
                    SwipeBackHelper.getCurrentPage(GoodsDetailsActivity.this).setSwipeBackEnable(false);
                }
            }
        });
        mTablayout.setupWithViewPager(mViewpager);
    }

    /**
     * Maps the position to its tracking event: 0 details (event 92), 1 parameters (93), 2 reviews
     * (94). Any other position sends nothing.
     */
    private void onClickTab(int position) {
        if (position == 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("页面分类", "商品详情页面");
                jsonObject.put("触发页面", "商品详情-切换详情");
                jsonObject.put("触发位置", "商品详情-切换详情");
                jsonObject.put("事件编号", "92");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-切换详情", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (position == 1) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("页面分类", "商品详情页面");
                jsonObject.put("触发页面", "商品详情-切换参数");
                jsonObject.put("触发位置", "商品详情-切换参数");
                jsonObject.put("事件编号", "93");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-切换参数", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (position == 2) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("页面分类", "商品详情页面");
                jsonObject.put("触发页面", "商品详情-切换评价");
                jsonObject.put("触发位置", "商品详情-切换评价");
                jsonObject.put("事件编号", "94");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-切换评价", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the Umeng share API so it can finish the share flow
        // started from the share menu.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onInitData() {
        // A missing intent leaves mProductId at 0.
        if (getIntent() != null) {
            mProductId = getIntent().getIntExtra("id", 0);
        }
        // The instances are kept in fields so onQueryDetail can push data into each one; the list
        // order (details, config, evaluation) matches titles.
        mEvaFragment = new GoodsEvaluationFragment();
        mDetailFragment = new GoodsDetailsFragment();
        mGoodsConfig = new GoodsConfigFragment();
        list = new ArrayList<>();
        list.add(mDetailFragment);
        list.add(mGoodsConfig);
        list.add(mEvaFragment);
    }

    private void showBottomSheet(View view) {
        // Toggles the sheet: if it is showing it is dismissed, otherwise the given view is shown.
        if (mSheetlayout.isSheetShowing()) {
            mSheetlayout.dismissSheet();
        } else {
            mSheetlayout.invalidate();
            mSheetlayout.showWithSheetView(view);
        }
    }

    /**
     * 获取商品图片
     */
    private void onGetDetailImage() {
        onShowLoading();
        CarDetailImageApi api = new CarDetailImageApi(this);
        // The request is keyed by the product plus the current selection map, and it runs again
        // after every attribute change.
        api.setProductId(mProductId);
        api.setItemStr(mSelectMap);
        api.setType(1);
        api.setBaseCallBack(new MallCallBack<ProductImageEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            // mData here is the image response, not the field, which keeps holding the detail.
            @Override
            protected void onSuccess(ProductImageEntity mData) {
                // Replaces the detail price so that buy sends the price of the chosen combination.
                price = mData.getPrice();
                mBanner.update(mData.getCoverList());
                mPricelayout.setPreferential(false, 0, mData.getPrice());
                mGoodSelectLayout.setmImage(mData.getImageUrl()).setmPirce(mData.getPrice());
                // The stock caps the quantity picker and is the value that buy and add-to-cart
                // check for zero.
                mGoodSelectLayout.setMaxNumber(mData.getInventory());
                // The pick type is matched as a string: "1" gives the mail-only tag and picktype
                // 1, "2" gives the self-pickup-only tag and 2, "3" clears the tags and gives 3.
                // Any other value leaves both the tags and picktype as they were.
                if (Verifier.existence(mData.getPickType()).equals("1")) {
                    mPricelayout.setTags(Arrays.asList("仅限邮寄"));
                    picktype = 1;
                } else if (Verifier.existence(mData.getPickType()).equals("2")) {
                    mPricelayout.setTags(Arrays.asList("仅限自提"));
                    picktype = 2;
                } else if (Verifier.existence(mData.getPickType()).equals("3")) {
                    List<String> list = new ArrayList<>();
                    mPricelayout.setTags(list);
                    picktype = 3;
                }

            }
        }).ToHttp();
    }

    private void onQueryDetail() {
        onShowLoading();
        QueryPeripheryDetailsApi api = new QueryPeripheryDetailsApi(this);
        api.setProductId(mProductId);
        api.setBaseCallBack(new MallCallBack<MallPeripheryEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(MallPeripheryEntity mData) {
                // The explicit outer reference is needed because the parameter shadows the field;
                // this is the only place the field is set.
                GoodsDetailsActivity.this.mData = mData;
                // The price layout and the sheet both get the detail price with no preferential;
                // the image query replaces these values later.
                mPricelayout.setmName(Verifier.existence(mData.getName())).setPreferential(false, 0, mData.getPrice());
                mGoodSelectLayout.setmName(Verifier.existence(mData.getName())).setmPirce(mData.getPrice()).setmImage(mData.getCover());
                price = mData.getPrice();
                itemlist = mData.getItemList();
                // A null item list adds no rows and null entries are skipped. Each row receives
                // this activity, which is the OnCheckedChangeListener that records choices.
                if (mData.getItemList() != null) {
                    for (MallAttributeEntity entity : mData.getItemList()) {
                        if (entity != null) {
                            mGoodSelectLayout.addEView(Verifier.existence(entity.getItemName()), entity.getSelect(), "", GoodsDetailsActivity.this);
                        }
                    }
                }
                mDetailFragment.onRefresh(mData.getProductImageList());
                mEvaFragment.onRefresh(mData.getId(),1);
                mGoodsConfig.onGoodsRefresh(mData.getConfigure());
                // allowBuy 0 disables the buy button and greys it out; any other value enables it
                // and turns it green.
                if (mData.getAllowBuy() == 0) {
                    mBuy.setEnabled(false);
                    mBuy.setTextColor(getResources().getColor(R.color.mall_color_F5F5F5));
                    mBuy.setBackgroundColor(getResources().getColor(R.color.mall_font_999999));
                } else {
                    mBuy.setEnabled(true);
                    mBuy.setTextColor(getResources().getColor(R.color.mall_color_FFFFFF));
                    mBuy.setBackgroundColor(getResources().getColor(R.color.mall_main_font_28cc82));
                }
                // The pager is attached only after data has been pushed to the fragments, and this
                // runs on each successful detail response.
                initFragment();
            }
        }).ToHttp();
    }

    @OnClick({R.id.mall_goodsdetails_buy, R.id.mall_goodsdetails_addshopcar, R.id.mall_goodsdetails_shopcar, R.id.mall_goodsdetails_aiservice})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mall_goodsdetails_buy) {
            // Zero stock blocks the purchase before tracking or navigation.
            if (mGoodSelectLayout.getInventory() == 0) {
                ToastUtils.showShort("当前商品库存不足");
                return;
            }
            //埋点
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("页面分类", "商品详情页面");
                jsonObject.put("触发页面", "立即购买");
                jsonObject.put("触发位置", "商品详情-立即购买");
                jsonObject.put("事件编号", "98");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-立即购买", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sends the product id and name from the detail, the image and quantity from the
            // sheet, the latest queried price, the detail discount as preferential, the selection
            // map and picktype.
            ARouter.getInstance().build("/mall/ConfirmOrderActivity")
                    .withInt("id", mData.getId())
                    .withString("imageurl", mGoodSelectLayout.getImageurl())
                    .withString("name", mData.getName())
                    .withInt("number", mGoodSelectLayout.getNumber())
                    .withDouble("originalPrice", price)
                    .withDouble("preferential", mData.getDiscount())
                    .withSerializable("map", mSelectMap)
                    .withInt("picktype", picktype)
                    .navigation();
        } else if (id == R.id.mall_goodsdetails_addshopcar) {
            // Tracking and the request run only when onCheckToLogin returns true; the cart icon
            // below follows the same rule.
            if (CheckLoginUtil.onCheckToLogin(this)) {
                //埋点
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("页面分类", "商品详情页面");
                    jsonObject.put("触发页面", "加入购物车");
                    jsonObject.put("触发位置", "商品详情-加入购物车");
                    jsonObject.put("事件编号", "97");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-加入购物车", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The quantity comes from the sheet, not from mNumber.
                onAddShopCar(mGoodSelectLayout.getNumber());
            }
        } else if (id == R.id.mall_goodsdetails_shopcar) {
            if (CheckLoginUtil.onCheckToLogin(this)) {
                //埋点
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("页面分类", "商品详情页面");
                    jsonObject.put("触发页面", "购物车");
                    jsonObject.put("触发位置", "商品详情-购物车");
                    jsonObject.put("事件编号", "96");
                    Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-购物车", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ARouter.getInstance().build("/mall/ShopCartActivity").navigation();
            }
        } else if (id == R.id.mall_goodsdetails_aiservice) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("页面分类", "商品详情页面");
                jsonObject.put("触发页面", "客服");
                jsonObject.put("触发位置", "商品详情-客服");
                jsonObject.put("事件编号", "95");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "商品详情-客服", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Opens the web view titled 智能客服 with the service URL from ConfigUtil.
            BaseWebViewActivity.onStartWebView(this, "智能客服", ConfigUtil.getAiService());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button is looked up inside its group, and the group's tag is the key. For
        // example, tag "颜色" with button text " 红 " stores 颜色=红, replacing any earlier 颜色 value;
        // the image query and summary text then refresh.
        RadioButton radioBtn = (RadioButton) group.findViewById(checkedId);
        mSelectMap.put(String.valueOf(group.getTag()), radioBtn.getText().toString().trim());
        onGetDetailImage();
        onUpdateText();
    }

    public void onUpdateText() {
        mSelectview.setmContent("");
        String test = "";
        // Iterates in HashMap order, not row order, and puts a comma after every value. For
        // example, {颜色=红, 尺码=L} with mNumber 2 gives "红,L,x2" (or "L,红,x2"), and an empty map
        // gives "x1".
        for (String values : mSelectMap.values()) {
            test = test + values + ",";
        }
        mSelectview.setmContent(test + "x" + mNumber);
    }


    /**
     * 加入购物车
     */
    private void onAddShopCar(int number) {
        // Zero stock stops here, before the loading indicator is shown.
        if (mGoodSelectLayout.getInventory() == 0) {
            ToastUtils.showShort("当前商品库存不足");
            return;
        }
        onShowLoading();
        AddShopCarApi api = new AddShopCarApi(this);
        // Uses the id from the intent, not the id in the detail response.
        api.setProductId(mProductId);
        api.setQuantity(number);
        api.setItemStr(mSelectMap);
        api.setBaseCallBack(new MallCallBack() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object mData) {
                ToastUtils.showShort("加入购物车成功");
            }
        }).ToHttp();
    }
}
