/*
 * Password login request: the caller sets phone and pass before the call is built. getCall sends
 * the phone as the account field and the password hashed by ParseMD5.parseStrToMd5L16 rather than
 * as entered. getParams returns null.
 */
package com.renmedor.newterritory.network.api;

import android.app.Activity;

import com.renmedor.baselib.utils.ParseMD5;
import com.renmedor.newterritory.network.AppBaseApi;
import com.renmedor.newterritory.network.IAppService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PassLoginApi extends AppBaseApi<IAppService> {

    private String phone;
    private String pass;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public PassLoginApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IAppService iService) {
        // pass must be set first; a null value is handed straight to the hash helper.
        return iService.onPassLogin(phone, ParseMD5.parseStrToMd5L16(pass));
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
