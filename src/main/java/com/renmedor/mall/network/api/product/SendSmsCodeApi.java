/*
 * Builds the verification-code request for a phone number: setPhone stores the number, and getCall
 * passes it to IMallService.onSendSMScode. getParams returns null.
 */
package com.renmedor.mall.network.api.product;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

//获取手机验证码
public class SendSmsCodeApi extends MallBaseApi<IMallService> {

    /**
     * No format check is made here. The string reaches the service exactly as set.
     */
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public SendSmsCodeApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService request) {
        return request.onSendSMScode(phone);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
