/*
 * Deletes one receiver record by passing the id set through setId to IMeService.deleteReceiver. No
 * JSON body is involved, and getParams returns null.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DeleteReceiverApi extends MeBaseApi<IMeService> {
    /**
     * Stays 0 unless setId is called before the request is built.
     */
    private int id;
    public void setId(int id) {
        this.id = id;
    }
    public DeleteReceiverApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.deleteReceiver(id);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
