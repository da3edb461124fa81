/*
 * Asks the mall base for a user's E-coin balance, which comes back as a bare Integer.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.fun.network.FunBaseMallApi;
import com.renmedor.fun.network.IFunService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * E币余额: the mall base; the reply is a bare Integer.
 */
public class QueryFunEpointApi extends FunBaseMallApi<IFunService> {
    /**
     * An int defaults to 0, so without a call to setUid the request asks for user 0.
     */
    private int uid;

    public QueryFunEpointApi(Activity context) {
        super(context);
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.getEpointScore(uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
