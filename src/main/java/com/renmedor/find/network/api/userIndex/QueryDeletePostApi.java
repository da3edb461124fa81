/*
 * Builds the delete-post call. The pid from setPid goes to IFindService.getDeletePost. getParams
 * gives null, and getCall ignores params.
 */
package com.renmedor.find.network.api.userIndex;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 删除帖子
 */
public class QueryDeletePostApi extends FindBaseApi<IFindService> {

    private int pid;

    public QueryDeletePostApi(Activity activity) {
        super(activity);
    }

    /**
     * pid is 0 until this is called, and getCall sends whatever it holds.
     */
    public void setPid(int pid) {
        this.pid = pid;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getDeletePost(pid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
