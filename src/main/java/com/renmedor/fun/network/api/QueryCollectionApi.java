/*
 * Sends a PUT to the collect endpoint of post pid for the current user; the response is decoded as
 * CollectionResultEntity.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.fun.network.FunBaseApi;
import com.renmedor.fun.network.IFunService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryCollectionApi extends FunBaseApi<IFunService> {
    private int pid;
    /**
     * Captured from ConfigUtil when the object is built; pid defaults to 0 unless set by the
     * two-argument constructor or setPid.
     */
    private int uid = ConfigUtil.getUserId();

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public QueryCollectionApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.putCollection(pid, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

    public QueryCollectionApi(int pid, Activity context) {
        super(context);
        setPid(pid);
    }
}
