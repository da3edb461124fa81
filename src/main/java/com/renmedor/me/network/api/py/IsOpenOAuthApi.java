/*
 * Asks the server whether the OAuth option is open for this app build. getParams sends the app's
 * version name, read from the inherited mContext, under parameters with the activity module and
 * the is_open_wx service. getCall passes that JSON to the service's is_open_OAuth call.
 */
package com.renmedor.me.network.api.py;

import android.app.Activity;

import com.renmedor.baselib.widget.versionupdate.AppUtils;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class IsOpenOAuthApi extends MeBaseApi<IMeService> {

    public IsOpenOAuthApi(Activity context) {
        super(context);
    }


    @Override
    public Call getCall(JSONObject json, IMeService service) {
        return service.is_open_OAuth(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "activity");
        params.put("service", "is_open_wx");
        params.put("session", "");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("version", AppUtils.getVersionName(mContext));
        params.put("parameters", jsonObject);
        return params;
    }
}
