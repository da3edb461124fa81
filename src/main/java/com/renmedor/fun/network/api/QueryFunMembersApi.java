/*
 * Requests one page of an activity's signed-up members, passing the activity id, the page, the
 * page size and the current user id.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;

import com.renmedor.fun.network.FunBaseApi;
import com.renmedor.fun.network.IFunService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 活动成员, one page.
 */
public class QueryFunMembersApi extends FunBaseApi<IFunService> {
    private int pid;
    private int page;
    private int size;
    /**
     * The user id is read once, at construction.
     */
    private int uid = ConfigUtil.getUserId();

    public QueryFunMembersApi(int pid, int page, int size, Activity context) {
        super(context);
        this.pid = pid;
        this.page = page;
        this.size = size;
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.getFunActivityMembers(pid, page, size, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
