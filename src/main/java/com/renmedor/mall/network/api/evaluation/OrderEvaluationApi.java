/*
 * Fetches an order evaluation by id. setId stores the id and getCall passes it to
 * IMallService.getOrderEvaluation, sending 0 when no id was set. getParams returns null.
 */
package com.renmedor.mall.network.api.evaluation;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class OrderEvaluationApi extends MallBaseApi<IMallService> {
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public OrderEvaluationApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getOrderEvaluation(this.id);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
