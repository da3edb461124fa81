/*
 * Requests price info for a car configuration. Setters fill the product, region, store, item,
 * payment, suite and coupons, and getCall passes all nine values to getProductInfoByMap. The ids
 * are boxed Integers, so any value never set is passed as null rather than 0.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.entity.MallResultEntity;
import com.renmedor.mall.entity.car.CarPriceInfoEntity;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ProductInfoByMapApi extends MallBaseApi<IMallService> {

    /**
     * These fields are package-private, so code in the same package can also assign them directly,
     * bypassing the setters.
     */
    Integer productId;
    Integer provinceId;
    Integer cityId;
    Integer storeId;
    Integer productItemId;
    Integer payType;
    Integer suiteType;
    Integer suiteId;
    private String couponCode;
    private Call<MallResultEntity<CarPriceInfoEntity>> productInfoByMap;

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getProductInfoByMap(productId, provinceId, cityId, storeId, productItemId, payType, suiteType, suiteId, couponCode);
    }

    public void setCouponCode(ArrayList<Integer> couponCode) {
        // A coupon list holding 3 and 7 is stored as the JSON text "[3,7]". The field stays null
        // if this is never called.
        this.couponCode = new Gson().toJson(couponCode);
    }

    public void setProductItemId(Integer productItemId) {
        this.productItemId = productItemId;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setSuiteType(Integer suiteType) {
        this.suiteType = suiteType;
    }

    public void setSuiteId(Integer suiteId) {
        // Zero is ignored, which leaves null, or an earlier nonzero id, in place. For example,
        // setSuiteId(4) followed by setSuiteId(0) still sends 4.
        if (suiteId != 0) {
            this.suiteId = suiteId;
        }
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public ProductInfoByMapApi(Activity activity) {
        super(activity);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

}
