/*
 * Requests a page of posts. The four-argument constructor sets page, size and type, and
 * setTargetUid narrows the list to one user's posts. Both constructors read the signed-in user's
 * id from ConfigUtil.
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
 * 帖子列表: type 0 推荐, 1 分享; with targetUid, one user's posts.
 */
public class QueryFindPostApi extends FindBaseApi<IFindService> {

    private int page;
    private int size;
    private int type;
    private String targetUid;
    private int uid;

    public QueryFindPostApi(int page, int size, int type, Activity activity) {
        super(activity);
        uid = ConfigUtil.getUserId();
        this.page = page;
        this.size = size;
        this.type = type;
    }

    /**
     * Leaves page, size and type at 0 and targetUid null until setTargetUid is called; the request
     * sends them as they are.
     */
    public QueryFindPostApi(Activity activity) {
        super(activity);
        uid = ConfigUtil.getUserId();
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        // targetUid is passed through unchanged, so it is null unless setTargetUid was called.
        return service.getFindPosts(targetUid, page, size, type, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
