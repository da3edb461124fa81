/*
 * Fetches an order's detail by numeric order id and a type, passing both to getOrderDetail in the
 * order orderid, type.
 */
package com.renmedor.mall.network.api.order;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryOrderDetailByTypeApi extends MallBaseApi<IMallService> {

    private int type;

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This field and type both default to 0; getCall sends whatever is stored when the call is
     * built, so set them first.
     */
    private int orderid;


    public QueryOrderDetailByTypeApi(Activity activity) {
        super(activity);

    }

    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        return paramService.getOrderDetail(orderid, type);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
