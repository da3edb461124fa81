/*
 * Requests one page of a post's comments. The post id, page, size, status and current user id are
 * passed through unchanged in that order.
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
 * 帖子的评论列表, one page.
 */
public class QueryFunPostCommentApi extends FunBaseApi<IFunService> {
    private int pid;
    private int page;
    private int size;
    private int status;
    /**
     * The user id is captured at construction, so a later login change does not reach this
     * instance.
     */
    private int uid = ConfigUtil.getUserId();

    public QueryFunPostCommentApi(int pid, int page, int size, int status, Activity context) {
        super(context);
        this.pid = pid;
        this.page = page;
        this.size = size;
        this.status = status;
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.getFunPostComment(pid, page, size, status, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
