/*
 * Requests a sign-up SMS verification code for a mobile number through the bbs base, which returns
 * a bare body.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.fun.network.FunBaseBBSApi;
import com.renmedor.fun.network.IFunService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 报名短信验证码: the bbs base; the reply is a bare body.
 */
public class QueryFunSignUpBBSApi extends FunBaseBBSApi<IFunService> {
    /**
     * This is null until setMobile is called, and it goes to postSignUpSmsMessage without any
     * checks.
     */
    private String mobile;

    public QueryFunSignUpBBSApi(Activity context) {
        super(context);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.postSignUpSmsMessage(mobile);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
