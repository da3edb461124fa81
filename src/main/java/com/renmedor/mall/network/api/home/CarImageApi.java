/*
 * Calls IMallService.getCarImage with no arguments. The class holds no state, ignores the JSON
 * passed to getCall, and returns null from getParams.
 */
package com.renmedor.mall.network.api.home;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CarImageApi extends MallBaseApi<IMallService> {
    public CarImageApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getCarImage();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
