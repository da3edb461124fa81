/*
 * Submits an activity sign-up whose body the caller builds and supplies through setRequestBody.
 * getParams is unused and returns null.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.fun.network.FunBaseApi;
import com.renmedor.fun.network.IFunService;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 报名活动提交 (JSON body built by the caller).
 */
public class QueryFunSignUpApi extends FunBaseApi<IFunService> {
    /**
     * This body is null until setRequestBody is called, and it is passed unchanged to
     * postSignUpMessage.
     */
    private RequestBody requestBody;

    public QueryFunSignUpApi(Activity context) {
        super(context);
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.postSignUpMessage(requestBody);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
