/*
 * Builds the "get_labels_by_type" request in the "equipment" module from a single integer category
 * set through setType. getParams reads the field at call time, so setType must run before the
 * parameters are built.
 */
package com.renmedor.car.network.api.py;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 获取子分类下的所有故障标签
 */
public class GetLabelsByTypeApi extends CarBaseApi<ICarService> {

    /**
     * A primitive int with no default of its own, so if setType is never called the request sends
     * equipment_type 0.
     */
    private int type;
    public void setType(int type){
        this.type = type;
    }

    public GetLabelsByTypeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, ICarService iCarService) {
        return iCarService.get_labels_by_type(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "equipment");
        params.put("service", "get_labels_by_type");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        // The server key is "equipment_type", not "type".
        parameters.put("equipment_type", type);
        params.put("parameters", parameters);
        return params;
    }
}
