/*
 * Fetches car models by calling getCarModels with the fixed argument 1. There are no setters, so
 * every instance makes the same request, and getParams supplies no JSON object.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryECarModelsApi extends MallBaseApi<IMallService> {

    public QueryECarModelsApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getCarModels(1);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
