/*
 * Requests the payment info returned by getAlipayinfo for an order: getCall passes the order id
 * and pay type, both ints defaulting to 0.
 */
package com.renmedor.mall.network.api.pay;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryAlipayInfoApi extends MallBaseApi<IMallService> {

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    private int orderId;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    private int payType;


    public QueryAlipayInfoApi(Activity activity) {
        super(activity);
    }


    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        // The call is built from the field values at the moment getCall runs, so both setters
        // should be called before it.
        return paramService.getAlipayinfo(orderId, payType);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
