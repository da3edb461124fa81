/*
 * Updates the account icon by sending the path from setPath, together with
 * ConfigUtil.getTdcAccountidId, to IMeService.onUpdateIcon. The path string itself is sent, not
 * the file contents.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UpdateIconApi extends MeBaseApi<IMeService> {
    /**
     * Null until setPath runs.
     */
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public UpdateIconApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.onUpdateIcon(ConfigUtil.getTdcAccountidId(), path);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
