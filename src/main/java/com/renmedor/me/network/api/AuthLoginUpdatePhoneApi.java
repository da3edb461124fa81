package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Binds a phone to an account that logged in by QQ/WeChat/Weibo without one: the account's user
 * id, the platform's uid and type (1 WeChat, 2 Weibo, 3 QQ) as LoginActivity hands them on.
 */
public class AuthLoginUpdatePhoneApi extends MeBaseApi<IMeService> {
    private String userId;
    private String uid;
    private int type;
    private String phone;
    private String code;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public AuthLoginUpdatePhoneApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.onAuthLoginUpdatePhone(userId, phone, code, type, uid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
