/*
 * Builds the call for a user's home page information. targetUid from setTargetUid goes to
 * IFindService.getUserIndexInfo; getParams gives null, and params are ignored.
 */
package com.renmedor.find.network.api.userIndex;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 用户主页信息
 */
public class QueryUserIndexInfoApi extends FindBaseApi<IFindService> {

    private String targetUid;

    public QueryUserIndexInfoApi(Activity activity) {
        super(activity);
    }

    /**
     * If unset, targetUid is null when getCall passes it.
     */
    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getUserIndexInfo(targetUid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
