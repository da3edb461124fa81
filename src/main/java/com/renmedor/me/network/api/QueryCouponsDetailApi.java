/*
 * Loads the details of one coupon by handing the id from setId to IMeService.findCouponsDetail.
 * Nothing is read from ConfigUtil, and no JSON body is built.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryCouponsDetailApi extends MeBaseApi<IMeService> {
    public QueryCouponsDetailApi(Activity activity) {
        super(activity);
    }
    /**
     * An int, so it is 0 when setId has not been called.
     */
    private int id;
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.findCouponsDetail(id);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
