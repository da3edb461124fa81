/*
 * Requests an SMS verification code for the phone set beforehand, sent as the mobile form field,
 * with a String payload in the reply. getParams returns null because getCall ignores its JSON
 * argument.
 */
package com.renmedor.newterritory.network.api;

import android.app.Activity;

import com.renmedor.newterritory.network.AppBaseApi;
import com.renmedor.newterritory.network.IAppService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SendCodeApi extends AppBaseApi<IAppService> {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public SendCodeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IAppService iService) {
        // Retrofit leaves out @Field values that are null, so an unset phone sends an empty form.
        return iService.onSendCode(phone);

    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
