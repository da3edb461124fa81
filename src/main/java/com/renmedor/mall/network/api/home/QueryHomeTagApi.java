/*
 * Calls IMallService.getHomeTag with the fixed argument 0. It holds no state, so each instance
 * makes the identical request; getParams returns null.
 */
package com.renmedor.mall.network.api.home;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryHomeTagApi extends MallBaseApi<IMallService> {

    public QueryHomeTagApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getHomeTag(0);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
