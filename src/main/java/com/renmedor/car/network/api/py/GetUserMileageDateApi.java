/*
 * Builds the "allowance" module's "get_user_mileage_date" request for the current user. Callers
 * set no values: getParams reads the phone number stored under "PHONE" in SPUtils. getCall passes
 * the JSON to ICarService.get_user_mileage_date.
 */
package com.renmedor.car.network.api.py;

import android.app.Activity;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 获取里程补贴时长等
 */
public class GetUserMileageDateApi extends CarBaseApi<ICarService> {

    public GetUserMileageDateApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, ICarService iCarService) {
        return iCarService.get_user_mileage_date(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "allowance");
        params.put("service", "get_user_mileage_date");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        // The stored phone number is read each time the parameters are built, so a number saved
        // after this object was created is still used.
        parameters.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        params.put("parameters", parameters);
        return params;
    }
}
