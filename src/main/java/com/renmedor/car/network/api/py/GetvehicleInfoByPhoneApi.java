/*
 * Builds the "vehicle" module's "get_vehicle_info_by_phone" request, which finds vehicles by the
 * user's phone number. That number comes from the "PHONE" entry in SPUtils when getParams runs.
 * getCall passes the JSON to ICarService.get_vehicle_info_by_phone.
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
 * 查询绑定与共享车辆
 */

public class GetvehicleInfoByPhoneApi extends CarBaseApi<ICarService> {

    public GetvehicleInfoByPhoneApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, ICarService iCarService) {
        return iCarService.get_vehicle_info_by_phone(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "vehicle");
        params.put("service", "get_vehicle_info_by_phone");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        // The lookup key is "phoneNumber" in camel case. UploadFaultInfoApi sends the same stored
        // value as "phone_number".
        parameters.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        params.put("parameters", parameters);
        return params;
    }
}
