/*
 * Requests payment info through the WeChat-channel method getWechatpayInfo, passing it the stored
 * order id and pay type.
 */
package com.renmedor.mall.network.api.pay;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryWechatPayInfoApi extends MallBaseApi<IMallService> {

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    private int orderId;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Both ints stay 0 until set, and getCall reads them when the call is built, so the order id
     * and pay type must be set beforehand.
     */
    private int payType;


    public QueryWechatPayInfoApi(Activity activity) {
        super(activity);
    }


    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        return paramService.getWechatpayInfo(orderId, payType);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
