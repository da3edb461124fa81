/*
 * Builds the version-update query envelope and sends it through onUpCheckVersion, whose reply
 * decodes into a VersionEntity payload. Like IsOpenOAuthApi, getCall forwards its argument
 * untouched, so the getParams result must be the object passed in.
 */
package com.renmedor.newterritory.network.api;

import android.app.Activity;

import com.renmedor.newterritory.BuildConfig;
import com.renmedor.newterritory.network.AppBaseApi;
import com.renmedor.newterritory.network.IAppService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UpCheckVersionApi extends AppBaseApi<IAppService> {

    public UpCheckVersionApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IAppService iService) {
        return iService.onUpCheckVersion(jsonObject);

    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        jsonObject.put("module", "activity");
        jsonObject.put("service", "get_version_update_info");
        jsonObject.put("session", "");
        json.put("platform", 1);
        // The channel is the build flavor, so this build sends "coolapk" and another flavor would
        // send its own name.
        json.put("channel", BuildConfig.FLAVOR);
        jsonObject.put("parameters", json);
        return jsonObject;
    }
}
