/*
 * Posts an exchange of E-coins for goods through the mall base. The caller supplies the body
 * through setRequestBody before the request runs.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.fun.network.FunBaseMallApi;
import com.renmedor.fun.network.IFunService;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * E币换商品: the mall base, so the path resolves under usercenter/; the reply is a bare body.
 */
public class QueryFunExchangeGood extends FunBaseMallApi<IFunService> {
    /**
     * This body is null until setRequestBody is called, and it is passed unchanged to
     * postExchangeGoods.
     */
    private RequestBody requestBody;

    public QueryFunExchangeGood(Activity context) {
        super(context);
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.postExchangeGoods(requestBody);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
