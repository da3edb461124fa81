/*
 * Fetches one page of the current user's coupons from IMeService.findCouponsList, keyed by the
 * user id from ConfigUtil.getUserId; getParams returns null.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryCouponsListApi extends MeBaseApi<IMeService> {
    public QueryCouponsListApi(Activity activity) {
        super(activity);
    }
    /**
     * Starts at 1, and callers move it with setPage, while the page size stays fixed at 10 in
     * getCall.
     */
    private int page=1;
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.findCouponsList(ConfigUtil.getUserId(),page,10);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
