/*
 * Requests an SMS code for one phone number. setPhone must run before getCall, because the number
 * starts null and is passed straight to onSendSMScode.
 */
package com.renmedor.mall.network.api;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SendSMSCodeApi extends MallBaseApi<IMallService> {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public SendSMSCodeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.onSendSMScode(phone);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
