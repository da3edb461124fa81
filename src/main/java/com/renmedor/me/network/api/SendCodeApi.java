/*
 * Requests a code for the phone number given through setPhone, via IMeService.onSendCode. setPhone
 * must be called first, or null is passed.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SendCodeApi extends MeBaseApi<IMeService> {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public SendCodeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        // Only the phone field is used; the jsonObject argument is ignored.
        return service.onSendCode(phone);
    }


    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
