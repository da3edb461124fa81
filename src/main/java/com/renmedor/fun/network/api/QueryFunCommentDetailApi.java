/*
 * Requests one page of the replies under a comment, passing the comment id, the page, the page
 * size and the current user id straight to getFunCommentDetail.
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
 * 评论详情: one page of the replies under a comment.
 */
public class QueryFunCommentDetailApi extends FunBaseApi<IFunService> {
    private int commentId;
    private int page;
    private int size;
    /**
     * Because this is captured at construction, the request uses the user who was logged in when
     * the object was built.
     */
    private int uid = ConfigUtil.getUserId();

    public QueryFunCommentDetailApi(int commentId, int page, int size, Activity context) {
        super(context);
        this.commentId = commentId;
        this.page = page;
        this.size = size;
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.getFunCommentDetail(commentId, page, size, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
