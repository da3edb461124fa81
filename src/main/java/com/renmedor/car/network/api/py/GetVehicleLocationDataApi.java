/*
 * Builds the "vehicle" module's location request for the configured vehicle. getParams takes the
 * VIN from ConfigUtil at build time, so no setters are needed. getCall sends it through
 * ICarService.get_vehicle_location_data.
 */
package com.renmedor.car.network.api.py;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 查询车辆定位数据
 */

public class GetVehicleLocationDataApi extends CarBaseApi<ICarService> {

    public GetVehicleLocationDataApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, ICarService iCarService) {
        return iCarService.get_vehicle_location_data(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "vehicle");
        // The service string carries an "_app" suffix that the ICarService method name does not
        // have.
        params.put("service", "get_vehicle_location_data_app");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        parameters.put("vin", ConfigUtil.getVin());
        params.put("parameters", parameters);
        return params;
    }
}
