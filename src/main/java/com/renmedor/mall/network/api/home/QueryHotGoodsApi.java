/*
 * Calls IMallService.getHomeBanner with the fixed argument 6, the value that sets it apart from
 * the other home classes that call the same method. getParams returns null.
 */
package com.renmedor.mall.network.api.home;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryHotGoodsApi extends MallBaseApi<IMallService> {

    public QueryHotGoodsApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getHomeBanner(6);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
