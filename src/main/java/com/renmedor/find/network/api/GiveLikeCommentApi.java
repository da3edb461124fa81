/*
 * Builds the request that likes one comment. It holds the comment id and the user id read from
 * ConfigUtil, and getCall passes both to IFindService.giveLikeComment.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GiveLikeCommentApi extends FindBaseApi<IFindService> {
    private int cid;
    /**
     * Read once in the constructor, so a later change of user is not seen; the int widens to the
     * long the endpoint takes.
     */
    private int uid;

    public GiveLikeCommentApi(int cid, Activity activity) {
        super(activity);
        uid = ConfigUtil.getUserId();
        setCid(cid);
    }

    /**
     * cid stays 0 until setCid runs, and that 0 would be sent.
     */
    public GiveLikeCommentApi(Activity activity) {
        super(activity);
        uid = ConfigUtil.getUserId();
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.giveLikeComment(cid, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
