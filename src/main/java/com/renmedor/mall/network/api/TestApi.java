/*
 * Builds a call to getAdvertising with no arguments. There are no fields or setters, and getParams
 * supplies no JSON object.
 */
package com.renmedor.mall.network.api;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TestApi extends MallBaseApi<IMallService> {

    public TestApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getAdvertising();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
