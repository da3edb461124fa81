/*
 * Reuses AddReceiverApi's parameter building and adds the address id, then sends the whole object
 * through IMeService.updateReceiver instead of the add call.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.me.network.IMeService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Changes a shipping address: the fields AddReceiverApi sends, plus the address's id.
 */
public class UpdateReceiverApi extends AddReceiverApi {
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public UpdateReceiverApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.updateReceiver(jsonObject);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        // Adds id to the object the parent builds; JSONObject.put returns that same object, and an
        // unset id goes out as 0.
        return super.getParams().put("id", id);
    }
}
