/*
 * Requests vehicle mileage data by passing page size, page number and mobile to the service as
 * separate arguments rather than a JSON body. getParams returns null and getCall ignores json. The
 * defaults are one item on page 1, and mobile stays null until set.
 */
package com.renmedor.me.network.api.py;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetVehicleMileagDataApi extends MeBaseApi<IMeService> {

    private int pageSize = 1;
    private int pageNum = 1;
    private String mobile;

    public GetVehicleMileagDataApi(Activity context) {
        super(context);
    }

    /**
     * Passing null throws a NullPointerException when the Integer unboxes into the int field.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public Call getCall(JSONObject json, IMeService service) {
        return service.get_vehicle_mileag_data(pageSize, pageNum, mobile);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
