/*
 * Builds the detail request for one item: setProductId stores the id, and getCall passes only that
 * id to IMallService.getPeripheryDetail. getParams returns null, so nothing is sent as a JSON
 * body.
 */
package com.renmedor.mall.network.api.periphery;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/*商品详情接口*/
public class QueryPeripheryDetailsApi extends MallBaseApi<IMallService> {


    /**
     * Stays 0 if setProductId is not called before getCall runs.
     */
    private int productId;

    public void setProductId(int productId) {
        this.productId = productId;
    }


    public QueryPeripheryDetailsApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService request) {
        return request.getPeripheryDetail(productId);
    }

    @Override
    public
    JSONObject getParams() throws JSONException {
        return null;
    }
}
