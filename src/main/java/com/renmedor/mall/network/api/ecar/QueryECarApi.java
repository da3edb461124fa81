/*
 * Builds a call to getECar with no arguments. There are no fields or setters, and getParams
 * supplies no JSON object, so every instance makes the same request.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryECarApi extends MallBaseApi<IMallService> {

    public QueryECarApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getECar();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
