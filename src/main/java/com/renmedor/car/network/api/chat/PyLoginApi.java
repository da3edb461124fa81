/*
 * Logs in through the user module's login_with_verify_code service. The class has no fields or
 * setters, so the body is the same on each call apart from the phone number read from shared
 * preferences under PHONE. getCall sends the params it receives.
 */
package com.renmedor.car.network.api.chat;

import android.app.Activity;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PyLoginApi extends CarBaseApi<ICarService> {

    public PyLoginApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        return service.pyLogin(params);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "user");
        params.put("service", "login_with_verify_code");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        // The platform number and the verification code are fixed literals rather than values
        // supplied by the caller.
        parameters.put("platform", 1);
        parameters.put("mobile", SPUtils.getInstance().getString("PHONE"));
        parameters.put("code", "8888");
        params.put("parameters", parameters);
        return params;
    }
}
