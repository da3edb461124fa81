/*
 * Lists the current user's orders, either all of them or only those with one status, by picking
 * between two overloads of getOrderByStatus.
 */
package com.renmedor.mall.network.api.order;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryOrderDetailApi extends MallBaseApi<IMallService> {

    private int userid;
    private Integer orderStatus;


    public QueryOrderDetailApi(Activity activity) {
        super(activity);
        // The user id is read once here, so an instance keeps the id that ConfigUtil reported when
        // it was built.
        userid = ConfigUtil.getUserId();
    }

    /**
     * Must run before getCall, which compares the stored value with 0; for example, 2 selects
     * getOrderByStatus(userid, 2).
     */
    public void setOrderStatus(int orderStatus) {

        this.orderStatus = orderStatus;
    }

    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        // status 0 queries orders of every status
        if (orderStatus == 0) {
            return paramService.getOrderByStatus(userid);
        }
        return paramService.getOrderByStatus(userid, orderStatus);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
