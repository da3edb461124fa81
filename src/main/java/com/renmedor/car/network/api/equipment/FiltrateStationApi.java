/*
 * Searches for stations near a position, filtered by type. Paging values, longitude, latitude and
 * a JSON string of types go to the service as separate arguments; getParams returns null and
 * getCall ignores params.
 */
package com.renmedor.car.network.api.equipment;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FiltrateStationApi extends CarBaseApi<ICarService> {

    /**
     * Defaults are page 1 with 50 items. The fields are boxed, so a setter can also store null.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 50;
    private String lng;
    private String lat;
    private String typeJson;

    public FiltrateStationApi(Activity activity) {
        super(activity);
    }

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

    /**
     * Gson serializes the list into a JSON array string, for example a list holding "a" and "b"
     * becomes ["a","b"]. The String overload stores text that is already JSON unchanged.
     */
    public void setTypeJson(List<String> typeJson) {
        this.typeJson = new Gson().toJson(typeJson);
    }

    public void setTypeJson(String typeJson) {
        this.typeJson = typeJson;
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        // lng, lat and typeJson are null unless their setters ran.
        return service.filtrateStation(pageNum, pageSize, lng, lat, typeJson);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
