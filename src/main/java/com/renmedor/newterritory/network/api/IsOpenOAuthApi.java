/*
 * Sends a JSON envelope naming the activity module and the is_open_wx service through
 * is_open_OAuth. getCall forwards its jsonObject argument untouched, so the request carries these
 * fields only if the getParams result is what gets passed in.
 */
package com.renmedor.newterritory.network.api;

import android.app.Activity;

import com.renmedor.baselib.widget.versionupdate.AppUtils;
import com.renmedor.newterritory.network.AppBaseApi;
import com.renmedor.newterritory.network.IAppService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class IsOpenOAuthApi extends AppBaseApi<IAppService> {
    public IsOpenOAuthApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IAppService iService) {
        return iService.is_open_OAuth(jsonObject);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        jsonObject.put("module", "activity");
        jsonObject.put("service", "is_open_wx");
        // session goes as an empty string. The nested parameters object holds only the version
        // name from AppUtils, e.g.
        // {"module":"activity","service":"is_open_wx","session":"","parameters":{"version":"<name>"}}.
        jsonObject.put("session", "");
        json.put("version", AppUtils.getVersionName(mContext));
        jsonObject.put("parameters", json);
        return jsonObject;
    }
}
