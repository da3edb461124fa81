/*
 * Requests the list of exchangeable products through the mall base class; it needs no parameters
 * and its call yields a bare List of ExchangeEntity, not a FunResultEntity.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.fun.network.FunBaseMallApi;
import com.renmedor.fun.network.IFunService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryFunExchangeApi extends FunBaseMallApi<IFunService> {
    public QueryFunExchangeApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.getExchangeList();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
