/*
 * Looks up a car id from a model and series pair. The setters store both strings, and getCall
 * passes them to getECarId, model first.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryECarIdApi extends MallBaseApi<IMallService> {

    /**
     * Both start as empty strings rather than null, so a setter that is not called sends an empty
     * value.
     */
    String carModels = "";
    String CarSeries = "";

    public QueryECarIdApi(Activity activity) {
        super(activity);
    }

    public void setCarModels(String carModels) {
        this.carModels = carModels;
    }

    public void setCarSeries(String carSeries) {
        CarSeries = carSeries;
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getECarId(carModels, CarSeries);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
