/*
 * Shows the order confirmation screen for shopping-cart items. The integer list from the launching
 * intent is sent to SettlementApi, and the returned shops fill a ConfirmOrderAdapter. That
 * adapter's header is a ReceiverLayout, and its footer holds the total price and the next button.
 * The receiver starts from QueryDefaultReciverApi and can be replaced by picking another address
 * on the shipping address screen, whose result arrives through onActivityResult. The receiver
 * fields and the settled shop list are the shared state that the next button passes on to
 * ReceivingInfoActivity, together with picktype.
 */
package com.renmedor.mall.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.TextUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.adapter.order.ConfirmOrderAdapter;
import com.renmedor.mall.entity.addres.ShippingAddresEntity;
import com.renmedor.mall.entity.shopcar.ShopVOEntity;
import com.renmedor.mall.entity.shopcar.ShopVOListEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.addres.QueryDefaultReciverApi;
import com.renmedor.mall.network.api.shopcar.SettlementApi;
import com.renmedor.mall.widget.ReceiverLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
@Route(path = "/mall/ConfirmOrderListActivity")
public class ConfirmOrderListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.mall_order_confirm_recyclerview)
    RecyclerView mRecyclerview;
    private ConfirmOrderAdapter adapter;
    TextView mTotalprice;
    TextView mNext;
    ReceiverLayout mReceiver;
    /**
     * Holds the shop list last returned by settlement. It starts as the empty list handed to the
     * adapter and is replaced on success, and onClick serializes whatever it holds at the moment
     * of the tap.
     */
    private List<ShopVOEntity> List;
    /**
     * Cart entry ids read from the "list" extra and sent unchanged to SettlementApi; null if the
     * launching intent has no such extra.
     */
    List<Integer> integers;
    /**
     * Request code for the address picker; onActivityResult only reacts to results carrying this
     * code.
     */
    private static final int CLICK_ADDRES_BACK = 1;
    /**
     * Receiver fields are filled by the default-address query or by the picker result, whichever
     * arrives last, and stay null or 0 until then.
     */
    private String mReceiverName;
    private String mReceiverPhone;
    private int mReceiverProvice;
    /**
     * From the default-address query this is province and city joined by a comma, so province A
     * and city B give "A,B"; the street address is kept separately in mReceiverAddresDetail.
     */
    private String mReceiverAddres;
    private int mReceiverCity;
    private String mReceiverAddresDetail;
    /**
     * Read from the "picktype" extra with default 0 and only forwarded to the next screen.
     */
    int picktype = 0;

    @Override
    protected int setContentLayout(Bundle bundle) {
        return R.layout.mall_activity_confirm_order_list;
    }

    @Override
    protected void onInitView(Bundle bundle) {
        initTitle("确认订单");
        // Relies on onInitData having already created adapter and read integers. The header and
        // footer are attached before onSettlement starts because its success callback writes into
        // mTotalprice, which only exists once the footer is inflated.
        mReceiver = new ReceiverLayout(this);
        adapter.addHeaderView(mReceiver);
        adapter.addFooterView(getFooterView());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(ConfirmOrderListActivity.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setAdapter(adapter);
        // Settlement and the default-address query run at the same time; each shows the loading
        // indicator and dismisses it in its own onComplete.
        onSettlement(integers);
        mReceiver.setOnClickListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the login check returns true. The analytics event is
                // tracked first, and a JSONException there is only printed, so navigation still
                // happens.
                if (CheckLoginUtil.onCheckToLogin(ConfirmOrderListActivity.this)) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("页面分类", "订单确认页面");
                        jsonObject.put("触发页面", "订单确认-修改地址");
                        jsonObject.put("触发位置", "订单确认-修改地址");
                        jsonObject.put("事件编号", "103");
                        Analysis.getInstance().track(BaseApplication.getsInstance(), "订单确认-修改地址", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // type 1 goes to the shipping address screen; its answer returns to
                    // onActivityResult under CLICK_ADDRES_BACK.
                    ARouter.getInstance()
                            .build("/me/ShippingAddressActivity")
                            .withInt("type", 1)
                            .navigation(ConfirmOrderListActivity.this, CLICK_ADDRES_BACK);
                }
            }
        });
        getDefaultReciver();
    }

    @Override
    protected void onInitData() {
        integers = getIntent().getIntegerArrayListExtra("list");
        picktype = getIntent().getIntExtra("picktype", 0);
        List = new ArrayList<>();
        adapter = new ConfirmOrderAdapter(List);
    }

    public View getFooterView() {
        View view = View.inflate(this, R.layout.mall_view_confirm_orderlist_b, null);
        mTotalprice = (TextView) view.findViewById(R.id.mall_order_confirm_totalprice);
        mNext = (TextView) view.findViewById(R.id.mall_order_confirm_next);
        // The activity itself handles the next button through onClick.
        mNext.setOnClickListener(this);
        return view;
    }


    private void onSettlement(List<Integer> list) {
        onShowLoading();
        SettlementApi settlementApi = new SettlementApi(this);
        settlementApi.setLists(list);
        settlementApi.setBaseCallBack(new MallCallBack<ShopVOListEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(ShopVOListEntity detailVOEntities) {

                // The field and the adapter both take the returned list, so the shops on screen
                // are the ones onClick forwards.
                List = detailVOEntities.getShopVOList();
                adapter.setNewData(detailVOEntities.getShopVOList());
                // The sum is formatted by format2Decimals and suffixed with 元.
                mTotalprice.setText(TextUtils.format2Decimals(detailVOEntities.getBigSum()) + "元");
            }
        }).ToHttp();

    }

    private void getDefaultReciver() {
        onShowLoading();
        QueryDefaultReciverApi queryDefaultReciverApi = new QueryDefaultReciverApi(this);
        queryDefaultReciverApi.setBaseCallBack(new MallCallBack<ShippingAddresEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(ShippingAddresEntity entity) {
                // A null entity leaves the header and the receiver fields as they were.
                if (entity != null) {
                    mReceiverName = entity.getReceiverName();
                    mReceiverPhone = entity.getReceiverPhone();
                    mReceiverAddres = entity.getProvince() + "," + entity.getCity();
                    mReceiverAddresDetail = entity.getReceiverAddress();
                    mReceiverProvice = entity.getProvinceId();
                    mReceiverCity = entity.getCityId();
                    // The header shows province, city and detail joined by commas, while
                    // mReceiverAddres keeps only the first two parts.
                    mReceiver.onInitData(mReceiverName, mReceiverPhone, entity.getProvince() + "," + entity.getCity() + "," + mReceiverAddresDetail);
                }
            }
        }).ToHttp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the address request is used; a cancelled pick keeps the
        // current receiver. Missing province or city ids fall back to 0.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CLICK_ADDRES_BACK:
                    mReceiverName = data.getStringExtra("name");
                    mReceiverPhone = data.getStringExtra("phone");
                    mReceiverAddres = data.getStringExtra("addres");
                    mReceiverAddresDetail = data.getStringExtra("addresDetail");
                    mReceiverProvice = data.getIntExtra("provice", 0);
                    mReceiverCity = data.getIntExtra("city", 0);
                    mReceiver.onInitData(mReceiverName, mReceiverPhone, mReceiverAddres + "," + mReceiverAddresDetail);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("页面分类", "订单确认页面");
            jsonObject.put("触发页面", "订单确认-下一步");
            jsonObject.put("触发位置", "订单确认-下一步");
            jsonObject.put("事件编号", "104");
            Analysis.getInstance().track(BaseApplication.getsInstance(), "订单确认-下一步", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The shop list travels as a Gson JSON string; the receiver strings are null if no address
        // was loaded or picked.
        ARouter.getInstance()
                .build("/mall/ReceivingInfoActivity")
                .withString("shopVoList", new Gson().toJson(List))
                .withString("mReceiverName", mReceiverName)
                .withString("mReceiverPhone", mReceiverPhone)
                .withString("mReceiverAddres", mReceiverAddres)
                .withString("mReceiverAddresDetail", mReceiverAddresDetail)
                .withInt("mReceiverProvice", mReceiverProvice)
                .withInt("mReceiverCity", mReceiverCity)
                .withInt("picktype", picktype)
                .navigation();
    }
}
