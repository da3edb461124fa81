/*
 * Requests a page of trip-day data from IMeService.getTripDay using the three fields below. Unlike
 * the other paged requests here, no user id is passed.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryTripDayApi extends MeBaseApi<IMeService> {
    public QueryTripDayApi(Activity activity) {
        super(activity);
    }
    /**
     * These are boxed Integer fields. pageSize defaults to 10, while pageNum and type stay null
     * until their setters run and are passed on as null.
     */
    private Integer pageSize=10;
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
    private Integer pageNum;
    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }
    private Integer type;
    public void setType(Integer type) {
        this.type = type;
    }
    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.getTripDay(pageSize,pageNum,type);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
