/*
 * Builds a price-query request. Callers set the car, province, city and store ids through the
 * setters, then getCall passes those ids plus viewType to IMallService.onQueryPrice. Any id left
 * unset is sent as 0, the int default, and getParams returns null.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryPriceApi extends MallBaseApi<IMallService> {
    private int carId;
    private int provinceId;
    private int cityId;
    private int storeId;
    /**
     * No setter exists for this field, so every request sends 0.
     */
    private int viewType = 0;

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public QueryPriceApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.onQueryPrice(this.carId, this.provinceId, this.cityId, this.storeId, this.viewType);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
