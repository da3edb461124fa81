/*
 * Asks IMeService.getCouponLast for the user id taken from ConfigUtil when getCall runs. The
 * request carries no JSON body, so getParams returns null and the jsonObject argument goes unused.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CouponLastApi extends MeBaseApi<IMeService> {
    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.getCouponLast(ConfigUtil.getUserId());
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

    public CouponLastApi(Activity activity) {
        super(activity);
    }
}
