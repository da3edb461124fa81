/*
 * Searches equipment by charge name with paging, passing page number, page size and name to the
 * service as separate arguments; getParams returns null and getCall ignores params.
 */
package com.renmedor.car.network.api.equipment;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class LikeEquipmentApi extends CarBaseApi<ICarService> {

    /**
     * No defaults here: both paging values stay null boxed Integers until set, unlike
     * FiltrateStationApi's 1 and 50.
     */
    private Integer pageNum;

    private Integer pageSize;

    private String chargeName;

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public LikeEquipmentApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        // Passes the current field values, so any setter left uncalled sends null for its
        // argument.
        return service.QuerylikeEquipment(pageNum, pageSize, chargeName);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
