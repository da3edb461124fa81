/*
 * Requests order messages through IMeService.getOrderMsg for the user id that ConfigUtil supplies
 * at the moment getCall runs. The request has no JSON body, so getParams returns null.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OrderMsgApi extends MeBaseApi<IMeService> {
    public OrderMsgApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.getOrderMsg(ConfigUtil.getUserId());
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
