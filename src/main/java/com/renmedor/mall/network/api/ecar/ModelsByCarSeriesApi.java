/*
 * Fetches the car models of one series. setmCarSeries stores the series string, and getCall passes
 * it as the only argument to getModelsByCarSeries; the string is null until set.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ModelsByCarSeriesApi extends MallBaseApi<IMallService> {

    private String mCarSeries;

    public void setmCarSeries(String mCarSeries) {
        this.mCarSeries = mCarSeries;
    }

    public ModelsByCarSeriesApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getModelsByCarSeries(mCarSeries);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
