/*
 * Request for one page of nearby equipment: the caller sets page number, page size and the
 * position as text, and getCall hands all four to QueryNearbycharge in that order.
 */
package com.renmedor.car.network.api.equipment;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 获取附近的补能设备（分页）。
 */
public class NearEquipmentApi extends CarBaseApi<ICarService> {
    private Integer pageNum;
    private Integer pageSize;
    private String lng;
    private String lat;

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public NearEquipmentApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        // Ignores params; any setter not called by now leaves null in its argument.
        return service.QueryNearbycharge(pageNum, pageSize, lng, lat);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        // Null because nothing is sent as a JSON object.
        return null;
    }
}
