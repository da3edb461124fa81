/*
 * Fetches a product order's detail for an order id and a type: the setters fill the two fields,
 * and getCall hands them to getProductOrderDetail.
 */
package com.renmedor.mall.network.api.order;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryProductOrderDetailApi extends MallBaseApi<IMallService> {

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int orderid, type;


    public QueryProductOrderDetailApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        // Any value left unset is sent as 0, because both fields are plain ints with no other
        // default.
        return paramService.getProductOrderDetail(orderid, type);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
