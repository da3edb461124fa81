/*
 * Builds the keyword search request for the "equipment" module. setKeyword stores the text, and
 * getParams puts it under "parameters.keyword" with service "get_equipment_by_keyword". getCall
 * sends it through ICarService.get_equipment, whose name differs from the service string.
 */
package com.renmedor.car.network.api.py;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 获取设备点位信息
 */
public class SearchEquipmentApi extends CarBaseApi<ICarService> {

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchEquipmentApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, ICarService iCarService) {
        return iCarService.get_equipment(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "equipment");
        params.put("service", "get_equipment_by_keyword");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        // If setKeyword was never called, keyword is null and org.json's put leaves the "keyword"
        // key out altogether.
        parameters.put("keyword", keyword);
        params.put("parameters", parameters);
        return params;
    }
}
