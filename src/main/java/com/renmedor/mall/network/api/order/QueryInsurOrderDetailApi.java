/*
 * Fetches the detail of one order identified by its order number string, passing the value from
 * setOrderNo to getInsurOrderDetail.
 */
package com.renmedor.mall.network.api.order;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryInsurOrderDetailApi extends MallBaseApi<IMallService> {

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Null until setOrderNo runs; getCall forwards whatever is stored at the moment it is called.
     */
    private String orderNo;


    public QueryInsurOrderDetailApi(Activity activity) {
        super(activity);
    }


    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        return paramService.getInsurOrderDetail(orderNo);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
