/*
 * Builds the call for one page of a post's comments. The fields hold the query values, and getCall
 * passes them, with the current user's uid, to IFindService.getFindPostComment. Set the fields
 * first, through the five-argument constructor or the setters. getCall ignores its params
 * argument, and getParams gives null.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 帖子的评论列表
 */
public class QueryFindPostCommentApi extends FindBaseApi<IFindService> {

    private int pid;
    private int page;
    private int size;
    private int status;
    private int uid;

    public QueryFindPostCommentApi(int pid, int page, int size, int status, Activity activity) {
        super(activity);
        uid = ConfigUtil.getUserId();
        this.pid = pid;
        this.page = page;
        this.size = size;
        this.status = status;
    }

    /**
     * uid is read once, here. page has no setter, so with this constructor it stays 0.
     */
    public QueryFindPostCommentApi(Activity activity) {
        super(activity);
        uid = ConfigUtil.getUserId();
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getFindPostComment(pid, page, size, status, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
