package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.utils.ParseMD5;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Sets a new password by phone and SMS code ("forgot password"). The passwords are sent hashed as
 * the password login and UpdatePwdApi send them, so the new one logs in.
 */
public class FindBackPwdApi extends MeBaseApi<IMeService> {
    private String code;
    private String phone;
    private String pwd;
    private String repwd;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRepwd(String repwd) {
        this.repwd = repwd;
    }

    public FindBackPwdApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.findBackPwd(code, phone, ParseMD5.parseStrToMd5L16(pwd), ParseMD5.parseStrToMd5L16(repwd));
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
