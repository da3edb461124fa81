/*
 * Requests the allowance user icon with a fixed envelope: the allowance module and service, an
 * empty session and an empty parameters object. getCall passes this to the service unchanged, and
 * the request carries no per-user or paging data.
 */
package com.renmedor.me.network.api.py;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetAllowanceUserIconApi extends MeBaseApi<IMeService> {

    public GetAllowanceUserIconApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject json, IMeService service) {
        return service.get_allowance_user_icon(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject root = new JSONObject();
        root.put("module", "allowance");
        root.put("service", "get_allowance_user_icon");
        root.put("session", "");
        JSONObject parameters = new JSONObject();
        root.put("parameters",parameters);
        return root;
    }
}
