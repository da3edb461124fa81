/*
 * Requests one page of activities, passing null as the first service argument, then the page, the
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
 * 活动列表, one page (no target user).
 */
public class QueryFunActivityApi extends FunBaseApi<IFunService> {
    private int page;
    private int size;
    /**
     * The user id is read once, when the object is built, so a login change afterwards does not
     * reach this instance.
     */
    private int uid = ConfigUtil.getUserId();

    public QueryFunActivityApi(int page, int size, Activity context) {
        super(context);
        this.page = page;
        this.size = size;
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        // The first argument is always null here, so the list is never narrowed to one user.
        return iFunService.getFunActivity(null, page, size, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
