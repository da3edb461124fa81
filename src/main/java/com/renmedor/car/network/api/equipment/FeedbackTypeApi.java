/*
 * Sends a feedback request whose only input is the type string, passed to the service as an
 * argument; getParams returns null and getCall ignores params.
 */
package com.renmedor.car.network.api.equipment;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FeedbackTypeApi extends CarBaseApi<ICarService> {
    /**
     * Null until setType is called.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public FeedbackTypeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        return service.feedback(type);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
