/*
 * Builds the request that asks the "equipment" module's "get_equipment_by_lb" service for
 * equipment near a position. Callers set latitude and longitude first, because getParams reads
 * both fields only when it runs. getParams wraps them in the same
 * module/service/session/parameters envelope the other request classes use. getCall hands a JSON
 * object to ICarService.get_equipment_by_lb.
 */
package com.renmedor.car.network.api.py;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetEquipmentByLbApi extends CarBaseApi<ICarService> {

    /**
     * Coordinates are kept as strings and copied into the request unchanged; a coordinate that was
     * never set stays null, and org.json's put drops a key whose value is null.
     */
    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public GetEquipmentByLbApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, ICarService iCarService) {
        return iCarService.get_equipment_by_lb(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        // The empty session string is always sent; the service-specific values go in the nested
        // "parameters" object.
        JSONObject params = new JSONObject();
        params.put("module", "equipment");
        params.put("service", "get_equipment_by_lb");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        parameters.put("latitude", latitude);
        parameters.put("longitude", longitude);
        params.put("parameters", parameters);
        return params;
    }
}
