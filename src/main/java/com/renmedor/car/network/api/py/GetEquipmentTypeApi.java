/*
 * Builds the request for the "equipment" module's parent-category service, which takes no input.
 * The service string sent is "get_equipment_fatherType", while getCall goes through
 * ICarService.get_equipment_type.
 */
package com.renmedor.car.network.api.py;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 获取设备父分类
 */
public class GetEquipmentTypeApi extends CarBaseApi<ICarService> {

    public GetEquipmentTypeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, ICarService iCarService) {
        return iCarService.get_equipment_type(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "equipment");
        params.put("service", "get_equipment_fatherType");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        // An empty "parameters" object is still attached, so the envelope has the same shape as
        // requests that do carry values.
        params.put("parameters", parameters);
        return params;
    }
}
