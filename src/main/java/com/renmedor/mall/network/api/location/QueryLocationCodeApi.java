/*
 * Builds the request that fetches location codes: getCall asks the service for getLocationCode
 * with no arguments, and getParams returns null, so no JSON parameters are supplied.
 */
package com.renmedor.mall.network.api.location;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryLocationCodeApi extends MallBaseApi<IMallService> {

    public QueryLocationCodeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        return paramService.getLocationCode();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
