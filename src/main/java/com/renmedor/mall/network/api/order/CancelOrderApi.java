/*
 * Cancels an order. The caller sets the order number, type and order id, and getCall forwards them
 * to onCancelOrder as orderNo, type, orderId, which differs from the order in which the setters
 * are declared.
 */
package com.renmedor.mall.network.api.order;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CancelOrderApi extends MallBaseApi<IMallService> {

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderid(int orderid) {
        this.orderId = orderid;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String orderNo;
    private int type;
    private int orderId;


    public CancelOrderApi(Activity activity) {
        super(activity);
    }


    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        // The argument order must match onCancelOrder's parameter list; unset ints go out as 0 and
        // an unset orderNo as null.
        return paramService.onCancelOrder(orderNo, type, orderId);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
