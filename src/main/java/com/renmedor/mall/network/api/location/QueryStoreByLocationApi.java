/*
 * Looks up stores for a province and city, optionally narrowed by isTakeProduct. The setters store
 * the values, and getCall passes them to getStoreByLocation in the order province, city,
 * isTakeProduct.
 */
package com.renmedor.mall.network.api.location;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryStoreByLocationApi extends MallBaseApi<IMallService> {

    public void setIsTakeProduct(Integer isTakeProduct) {
        this.isTakeProduct = isTakeProduct;
    }

    /**
     * Boxed, so it stays null when setIsTakeProduct is never called, unlike provinceId and city,
     * which default to 0.
     */
    private Integer isTakeProduct;

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCity(int city) {
        this.city = city;
    }

    private int provinceId, city;


    public QueryStoreByLocationApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, IMallService paramService) {
        return paramService.getStoreByLocation(provinceId, city,isTakeProduct);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
