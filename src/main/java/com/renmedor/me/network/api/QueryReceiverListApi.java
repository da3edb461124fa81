/*
 * Requests the receiver list from IMeService.QueryReceiverList for the user id that
 * ConfigUtil.getUserId returns when getCall runs. It needs no setup, and getParams returns null
 * because no JSON body is sent.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryReceiverListApi extends MeBaseApi<IMeService> {
    public QueryReceiverListApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.QueryReceiverList(ConfigUtil.getUserId());
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
