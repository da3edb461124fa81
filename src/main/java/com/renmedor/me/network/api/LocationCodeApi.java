/*
 * Calls IMeService.getLocationCode with no arguments at all. Nothing is set beforehand, no user id
 * is read, getParams returns null, and the jsonObject passed to getCall is ignored.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class LocationCodeApi extends MeBaseApi<IMeService> {
    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.getLocationCode();
    }
    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
    public LocationCodeApi(Activity activity) {
        super(activity);
    }
}
