/*
 * Fetches the coupons usable for one car purchase. Setters fill the product, item, city, store and
 * pay type, and getCall passes them with the current user id to findCouponsListByCar.
 */
package com.renmedor.mall.network.api.coupons;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryCouponsListByCarApi extends MallBaseApi<IMallService> {

    /**
     * Each id is a primitive int, so any setter that is not called leaves 0 in the request.
     */
    private int cityId;
    private int storeId;
    private int payType;
    private int productId;
    private int productItemId;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductItemId(int productItemId) {
        this.productItemId = productItemId;
    }

    public QueryCouponsListByCarApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        // The argument order differs from the field order: user id, product, product item, city,
        // store, then pay type. Keep it matched to the service signature.
        return service.findCouponsListByCar(ConfigUtil.getUserId(), productId,productItemId,cityId,storeId,payType);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
