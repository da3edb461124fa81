/*
 * Holds a sign-up form (mobile, SMS code, nickname, password) set through the setters and turns it
 * into the IAppService.onUserRegister call. getParams returns null and getCall ignores its
 * JSONObject, so the fields are the request's only input.
 */
package com.renmedor.newterritory.network.api;

import android.app.Activity;

import com.renmedor.baselib.utils.ParseMD5;
import com.renmedor.newterritory.network.AppBaseApi;
import com.renmedor.newterritory.network.IAppService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UserRegisterApi extends AppBaseApi<IAppService> {

    private String mobile;
    private String code;
    private String nickname;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public UserRegisterApi(Activity activity) {
        super(activity);
    }

    /**
     * Arguments follow the service method's order (nickname, password, mobile, code), not the
     * field order; unset strings are passed as null.
     */
    @Override
    public Call getCall(JSONObject jsonObject, IAppService iService) {
        // The password is sent hashed as PassLoginApi sends it, so the new account can log in.
        return iService.onUserRegister(nickname, ParseMD5.parseStrToMd5L16(password), mobile, code);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
