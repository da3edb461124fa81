/*
 * Sends the like request for one comment, using the comment id from the field and the current
 * user's id.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.fun.network.FunBaseApi;
import com.renmedor.fun.network.IFunService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GiveLikeCommentApi extends FunBaseApi<IFunService> {
    private int cid;
    /**
     * Read once when the object is created, so a later user change is not reflected in this
     * request.
     */
    private int uid = ConfigUtil.getUserId();

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public GiveLikeCommentApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.giveLikeComment(cid,uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

    /**
     * Sets cid at construction; with the other constructor cid stays 0 until setCid is called.
     */
    public GiveLikeCommentApi(int cid, Activity context) {
        super(context);
        setCid(cid);
    }
}
