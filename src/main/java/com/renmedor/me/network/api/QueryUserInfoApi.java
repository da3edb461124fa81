/*
 * Loads user info through IMeService.onQueryUserInfo, keyed by ConfigUtil.getTdcAccountidId rather
 * than a user id. It has no setters, and getParams returns null because no JSON body is sent.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryUserInfoApi extends MeBaseApi<IMeService> {
    public QueryUserInfoApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.onQueryUserInfo(ConfigUtil.getTdcAccountidId());
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
