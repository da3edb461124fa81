/*
 * Queries a vehicle's status by passing the VIN straight to the service as an argument; no JSON
 * body is built.
 */
package com.renmedor.car.network.api;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 查询车辆状态
 */
public class QueryCarApi extends CarBaseApi<ICarService> {
    /**
     * Stays null until setVin is called, and getCall reads whatever it holds at that moment.
     */
    private String vin;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public QueryCarApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        return service.onQueryCar(vin);
    }

    /**
     * Returns null because the request carries no JSON body; getCall also ignores its params
     * argument.
     */
    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
