/*
 * Changes the user's phone number. Callers set the new phone and the code, and getCall passes
 * both, with ConfigUtil.getTdcUserId, to IMeService.onUpdatePhone.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UpdatePhoneApi extends MeBaseApi<IMeService> {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Both strings are read only when getCall runs, so setPhone and setCode must come first; an
     * unset one is passed as null.
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    public UpdatePhoneApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.onUpdatePhone(ConfigUtil.getTdcUserId(), phone, code);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
