/*
 * Calls IMallService.getHomeFun with the fixed argument 4. It has no fields or setters, ignores
 * the JSON given to getCall, and returns null from getParams.
 */
package com.renmedor.mall.network.api.home;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryHomeFunApi extends MallBaseApi<IMallService> {
    public QueryHomeFunApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getHomeFun(4);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
