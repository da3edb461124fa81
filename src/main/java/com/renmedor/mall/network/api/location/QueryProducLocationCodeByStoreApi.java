/*
 * Builds a request for a product's location codes narrowed to a province and city. The three ids
 * set by the setters go to getproducLocationCodeByStore in the order product, province, city.
 */
package com.renmedor.mall.network.api.location;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryProducLocationCodeByStoreApi extends MallBaseApi<IMallService> {

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCity(int city) {
        this.city = city;
    }

    /**
     * Each id stays 0 until its setter runs, and getCall reads them when the call is built, so the
     * setters must come first.
     */
    private int productId, provinceId, city;


    public QueryProducLocationCodeByStoreApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        return paramService.getproducLocationCodeByStore(productId, provinceId, city);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
