/*
 * Shows an order summary for one product from intent extras, fetches the default shipping address,
 * and sends everything on to the receiving-info screen. onInitView reads the fields that
 * onInitData fills, so the base class has to run onInitData first. The receiver fields start from
 * the default-address reply and are replaced when the address picker returns RESULT_OK; whichever
 * set arrived last is what the next-step click forwards. Both clicks log an analytics event before
 * navigating.
 */
package com.renmedor.mall.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.image.loader.ImageLoader;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.entity.addres.ShippingAddresEntity;
import com.renmedor.mall.entity.periphery.MallPeripheryEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.addres.QueryDefaultReciverApi;
import com.renmedor.mall.widget.ReceiverLayout;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确定订单
 */
@Route(path = "/mall/ConfirmOrderActivity")
public class ConfirmOrderActivity extends BaseActivity {


    /**
     * Request code for the address picker; onActivityResult reads the reply only under this code.
     */
    private static final int CLICK_ADDRES_BACK = 1;//收货人

    @BindView(R2.id.mall_order_confirm_image)
    ImageView mImage;
    @BindView(R2.id.mall_order_confirm_name)
    TextView mName;
    @BindView(R2.id.mall_order_confirm_hint)
    TextView mHint;
    @BindView(R2.id.mall_order_confirm_number)
    TextView mNumber;
    @BindView(R2.id.mall_order_confirm_originalPrice)
    TextView mOriginalPrice;
    @BindView(R2.id.mall_order_confirm_preferential)
    TextView mPreferential;
    @BindView(R2.id.mall_order_confirm_totalprice)
    TextView mTotalprice;
    @BindView(R2.id.mall_order_confirm_receiver)
    ReceiverLayout mReceiver;
    /**
     * From the "id" extra, 0 if absent, and forwarded unchanged to the next step.
     */
    private int id;//商品Id
    private String mImageUrl;
    private String name;
    private int num;//兑换数量
    private double originalPrice;//原价
    private double preferential;//优惠
    /**
     * From the "map" extra; its values are shown joined in mHint and the whole map is forwarded as
     * is.
     */
    private HashMap<String, String> mSelectMap;
    private String mReceiverName;
    private String mReceiverPhone;
    /**
     * Holds "province,city" from the default address or the picker's "addres" extra; the detail
     * text is kept separately in mReceiverAddresDetail.
     */
    private String mReceiverAddres;
    private String mReceiverAddresDetail;
    private int mReceiverProvice;
    private int mReceiverCity;
    /**
     * Passed through from the "picktype" extra, 0 if absent, to ReceivingInfoActivity.
     */
    private int picktype = 0;
    /**
     * 拿到序列化对象自动注入。
     */
    @Autowired()
    MallPeripheryEntity entity;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_confirm_order;
    }

    /**
     * 页面初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("确认订单");
        // The image loads with mall_ic_buycar_def shown as its placeholder.
        ImageLoader.with(this)
                .url(mImageUrl)
                .placeHolder(R.mipmap.mall_ic_buycar_def)
                .into(mImage);
        mName.setText(name);
        mNumber.setText("x" + num);
        // Prices are per unit and multiplied by num; originalPrice 12.5, preferential 2.5 and num
        // 2 give 25, 5 and a total of 20 before formatting.
        mOriginalPrice.setText(TextUtils.format2Decimals(originalPrice * num) + "元");
        mPreferential.setText(TextUtils.format2Decimals(preferential * num) + "元");
        mTotalprice.setText(TextUtils.format2Decimals((originalPrice * num) - (preferential * num)) + "元");
        String value = "";

        // Appends every map value followed by a space, so {color=red, size=L} shows as "red L " in
        // HashMap iteration order.
        Iterator iter = mSelectMap.values().iterator();

        while (iter.hasNext()) {
            value = value + (String) iter.next() + " ";
        }
        mHint.setText(value);
        // Runs after the summary is drawn; the receiver block keeps its initial content until the
        // reply arrives.
        getDefaultReciver();
    }

    /**
     * 数据初始化
     */
    @Override
    protected void onInitData() {
        if (getIntent() != null) {
            // Missing extras give 0, 0.0 or null; with num 0 every displayed amount is 0.
            id = getIntent().getIntExtra("id", 0);
            mImageUrl = getIntent().getStringExtra("imageurl");
            name = getIntent().getStringExtra("name");
            num = getIntent().getIntExtra("number", 0);
            originalPrice = getIntent().getDoubleExtra("originalPrice", 0);
            preferential = getIntent().getDoubleExtra("preferential", 0);
            mSelectMap = (HashMap<String, String>) getIntent().getSerializableExtra("map");
            picktype = getIntent().getIntExtra("picktype", 0);
        }
    }


    private void getDefaultReciver() {
        onShowLoading();
        QueryDefaultReciverApi api = new QueryDefaultReciverApi(this);
        api.setBaseCallBack(new MallCallBack<ShippingAddresEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(ShippingAddresEntity entity) {
                // A null reply leaves the receiver fields unset, and they are forwarded as null on
                // the next step.
                if (entity != null) {
                    mReceiverName = entity.getReceiverName();
                    mReceiverPhone = entity.getReceiverPhone();
                    // Only "province,city" is stored here; the text shown adds the detail as a
                    // third comma-separated part, the same shape onActivityResult displays.
                    mReceiverAddres = entity.getProvince() + "," + entity.getCity();
                    mReceiverAddresDetail = entity.getReceiverAddress();
                    mReceiverProvice = entity.getProvinceId();
                    mReceiverCity = entity.getCityId();
                    mReceiver.onInitData(mReceiverName, mReceiverPhone, entity.getProvince() + "," + entity.getCity() + "," + mReceiverAddresDetail);
                }
            }

        }).ToHttp();
    }


    @OnClick({R2.id.mall_order_confirm_next, R2.id.mall_order_confirm_receiver})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mall_order_confirm_next) {
            //点击订单确认下一步 添加事件
            try {
                // The event is built and sent before navigating; a JSONException only prints its
                // trace, and navigation still happens.
                JSONObject object = new JSONObject();
                object.put("页面分类", "订单确认页面");
                object.put("触发页面", "订单确认-下一步");
                object.put("触发位置", "订单确认-下一步");
                object.put("事件编号", "104");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "订单确认-下一步", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Forwards the receiver fields as they stand, whether from the default address, the
            // picker, or still null.
            ARouter.getInstance()
                    .build("/mall/ReceivingInfoActivity")
                    .withInt("id", id)
                    .withInt("number", num)
                    .withSerializable("map", mSelectMap)
                    .withString("mReceiverName", mReceiverName)
                    .withString("mReceiverPhone", mReceiverPhone)
                    .withString("mReceiverAddres", mReceiverAddres)
                    .withString("mReceiverAddresDetail", mReceiverAddresDetail)
                    .withInt("mReceiverProvice", mReceiverProvice)
                    .withInt("mReceiverCity", mReceiverCity)
                    .withInt("picktype", picktype)
                    .navigation();

        } else if (view.getId() == R.id.mall_order_confirm_receiver) {
            // When CheckLoginUtil reports no login, no event is logged and the picker does not
            // open.
            if (!CheckLoginUtil.onCheckToLogin(this)) {
                return;
            }

            //点击订单确认修改地址 添加事件
            try {
                JSONObject object = new JSONObject();
                object.put("页面分类", "订单确认页面");
                object.put("触发页面", "订单确认-修改地址");
                object.put("触发位置", "订单确认-修改地址");
                object.put("事件编号", "103");
                Analysis.getInstance().track(BaseApplication.getsInstance(), "订单确认-修改地址", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Opened for result under CLICK_ADDRES_BACK so the choice returns through
            // onActivityResult; type 1 is passed to the picker as is.
            ARouter.getInstance()
                    .build("/me/ShippingAddressActivity")
                    .withInt("type", 1)
                    .navigation(this, CLICK_ADDRES_BACK);


        }
    }

    /**
     * 选择收货地址返回后更新收货人信息
     *
     * @param requestCode 请求码
     * @param resultCode  标识码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result keeps the current receiver; data is read only when both the
        // result and the request code match.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CLICK_ADDRES_BACK) {
                mReceiverName = data.getStringExtra("name");
                mReceiverPhone = data.getStringExtra("phone");
                mReceiverAddres = data.getStringExtra("addres");
                mReceiverAddresDetail = data.getStringExtra("addresDetail");
                // Missing ids read as 0.
                mReceiverProvice = data.getIntExtra("provice", 0);
                mReceiverCity = data.getIntExtra("city", 0);
                mReceiver.onInitData(mReceiverName, mReceiverPhone, mReceiverAddres + "," + mReceiverAddresDetail);
            }
        }
    }
}
