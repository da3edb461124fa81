/*
 * Builds the call for one page of the activities a user joined. targetUid, page and size come from
 * the setters. getCall adds the signed-in user's uid, read at construction, before calling
 * IFindService.getFindActivity. getParams gives null, and getCall ignores params.
 */
package com.renmedor.find.network.api.activity;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 用户参加的活动
 */
public class QueryFindActivityApi extends FindBaseApi<IFindService> {

    private String targetUid;
    private int page;
    private int size;
    private int uid;

    public QueryFindActivityApi(Activity activity) {
        super(activity);
        uid = ConfigUtil.getUserId();
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    /**
     * page and size stay 0 until set.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getFindActivity(targetUid, page, size, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
