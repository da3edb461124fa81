/*
 * Fetches one activity's details for the current user, using the activity id held in pid.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.fun.network.FunBaseApi;
import com.renmedor.fun.network.IFunService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryFunActivityDetailApi extends FunBaseApi<IFunService> {
    /**
     * Only settable through setPid, as no constructor takes it; left unset, 0 is sent as the path
     * id.
     */
    private int pid;
    private int uid = ConfigUtil.getUserId();

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public QueryFunActivityDetailApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.getFunActivityDetail(pid,uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
