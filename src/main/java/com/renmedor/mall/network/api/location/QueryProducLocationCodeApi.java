/*
 * Wraps the service call that fetches location codes for one product; the caller sets the product
 * id, and getCall then passes it to getproducLocationCode.
 */
package com.renmedor.mall.network.api.location;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryProducLocationCodeApi extends MallBaseApi<IMallService> {

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Stays 0 when setProductId is never called, and that 0 is what getCall sends.
     */
    private int productId;


    public QueryProducLocationCodeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        return paramService.getproducLocationCode(productId);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
