/*
 * Asks the mall base for the user's exchange records, which come back as a bare list.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.fun.network.FunBaseMallApi;
import com.renmedor.fun.network.IFunService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 兑换记录: the mall base; the reply is a bare list.
 */
public class QueryFunExchangeRecordApi extends FunBaseMallApi<IFunService> {
    /**
     * An int defaults to 0, so without a call to setUid the request asks for user 0.
     */
    private int uid;

    public QueryFunExchangeRecordApi(Activity context) {
        super(context);
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.getExchangeRecords(uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
