/*
 * Issues the post like request, sending the post id held in pid and the user id read at
 * construction.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.fun.network.FunBaseApi;
import com.renmedor.fun.network.IFunService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GiveLikePostApi extends FunBaseApi<IFunService> {
    private int pid;
    private int uid = ConfigUtil.getUserId();

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public GiveLikePostApi(Activity context) {
        super(context);
    }

    /**
     * params is ignored; the call uses only pid and uid, so getParams has nothing to supply and
     * returns null.
     */
    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.giveLikePost(pid,uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

    public GiveLikePostApi(int pid, Activity context) {
        super(context);
        setPid(pid);
    }
}
