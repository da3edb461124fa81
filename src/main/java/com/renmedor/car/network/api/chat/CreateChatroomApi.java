/*
 * Asks the server to create a chat room for a vehicle VIN. getParams builds a JSON envelope naming
 * the chat module and the create_chatroom_app service, and getCall sends the params object it is
 * handed.
 */
package com.renmedor.car.network.api.chat;

import android.app.Activity;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 根据VIN号 建立聊天室
 */
public class CreateChatroomApi extends CarBaseApi<ICarService> {
    private String vin;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public CreateChatroomApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        // Sends the params argument as given; the vin field reaches the request only through the
        // object getParams builds.
        return service.create_chatroom(params);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        // Top level holds module, service and an empty session string, with request fields nested
        // under "parameters".
        JSONObject params = new JSONObject();
        params.put("module", "chat");
        params.put("service", "create_chatroom_app");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        // If setVin was never called, vin is null and JSONObject.put removes the key, so "vin" is
        // absent rather than null.
        parameters.put("vin",vin);
        parameters.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        params.put("parameters", parameters);
        return params;
    }
}
