/*
 * Requests the product's own location codes through getproducOwnLocationById, which takes no
 * arguments here. getCall ignores its params argument and getParams returns null, so the class
 * carries no state.
 */
package com.renmedor.mall.network.api.location;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryProducOwnLocationCodeApi extends MallBaseApi<IMallService> {

    public QueryProducOwnLocationCodeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        return paramService.getproducOwnLocationById();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
