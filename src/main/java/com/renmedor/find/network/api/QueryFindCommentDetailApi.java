/*
 * Requests one comment together with a page of its replies, chosen by commentId, page and size.
 * The signed-in user's id is taken from ConfigUtil when the object is built.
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
 * 一条评论与它的回复
 */
public class QueryFindCommentDetailApi extends FindBaseApi<IFindService> {

    private int commentId;
    private int page;
    private int size;
    private int uid;

    public QueryFindCommentDetailApi(int commentId, int page, int size, Activity activity) {
        super(activity);
        uid = ConfigUtil.getUserId();
        this.commentId = commentId;
        this.page = page;
        this.size = size;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        // The values are fixed at construction, so fetching another page of replies needs a new
        // instance.
        return service.getFindCommentDetail(commentId, page, size, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        // Everything goes as call arguments, so there are no JSON params.
        return null;
    }
}
