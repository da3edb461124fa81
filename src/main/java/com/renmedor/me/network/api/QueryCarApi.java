/*
 * Looks up a car by passing the vin set through setVin to IMeService.onQueryCar. setVin must run
 * before getCall, otherwise null is passed.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryCarApi extends MeBaseApi<IMeService> {
    /**
     * Read only when getCall builds the request.
     */
    private String vin;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public QueryCarApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.onQueryCar(vin);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
