/*
 * Sends a request identified by comment, system, order and product ids. The setters store the ids,
 * and getCall passes them to onReciveCommentsId.
 */
package com.renmedor.mall.network.api.order;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ReciveCommentsIdApi extends MallBaseApi<IMallService> {

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Kept as a String, unlike the int ids, and null if setProductId is never called.
     */
    private String productId;

    public void setCommentsId(int commentsId) {
        this.commentsId = commentsId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    private int commentsId;
    private int systemId;
    private int orderId;

    public ReciveCommentsIdApi(Activity activity) {
        super(activity);
    }


    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        // Arguments go in the order commentsId, systemId, orderId, productId, which must match the
        // service method's parameter list.
        return paramService.onReciveCommentsId(commentsId, systemId, orderId, productId);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }


}
