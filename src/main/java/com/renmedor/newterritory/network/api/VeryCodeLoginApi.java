/*
 * SMS-code login request: the caller sets phone and code, and getCall posts them to
 * onVeryCodeLogin. getParams returns null.
 */
package com.renmedor.newterritory.network.api;

import android.app.Activity;

import com.renmedor.newterritory.network.AppBaseApi;
import com.renmedor.newterritory.network.IAppService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class VeryCodeLoginApi extends AppBaseApi<IAppService> {

    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public VeryCodeLoginApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IAppService iService) {
        // The password is sent empty and isValidatePwd fixed at "0"; only phone and code come from
        // the caller.
        return iService.onVeryCodeLogin(phone, "", code,"0");
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
