/*
 * Fetches one post's detail: getCall sends the post id and the user id from ConfigUtil to
 * IFindService.getFindPostDetail.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryFindPostDetailApi extends FindBaseApi<IFindService> {
    private int pid;
    private int uid;

    public QueryFindPostDetailApi(int pid, Activity activity) {
        super(activity);
        uid = ConfigUtil.getUserId();
        setPid(pid);
    }

    public QueryFindPostDetailApi(Activity activity) {
        super(activity);
        // pid stays 0 here until setPid is called.
        uid = ConfigUtil.getUserId();
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        // Example: pid 12 and uid 7 request bbs/api/posts/detail/12?uid=7 under FindBaseApi's base
        // URL.
        return service.getFindPostDetail(pid, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
