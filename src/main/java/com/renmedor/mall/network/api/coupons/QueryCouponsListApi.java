/*
 * Fetches the coupon list for the current user, whose id is read from ConfigUtil when getCall
 * runs. Nothing else is passed, and getParams supplies no JSON object.
 */
package com.renmedor.mall.network.api.coupons;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryCouponsListApi extends MallBaseApi<IMallService> {

    public QueryCouponsListApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.findCouponsList(ConfigUtil.getUserId());
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
