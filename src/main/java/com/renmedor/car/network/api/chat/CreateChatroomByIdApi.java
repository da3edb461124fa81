/*
 * Creates a chat room for a chat partner given by numeric id. getParams wraps chatterId and the
 * stored phone number in the chat-module envelope naming userid_create_chatroom_app, and getCall
 * sends the params it is given.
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
 * 根据ID 建立聊天室
 */
public class CreateChatroomByIdApi extends CarBaseApi<ICarService> {

    /**
     * Primitive int, so without setChatterId the request carries chatterId 0 instead of leaving
     * the field out.
     */
    private int chatterId;

    public void setChatterId(int chatterId) {
        this.chatterId = chatterId;
    }

    public CreateChatroomByIdApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        return service.userid_create_chatroom(params);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "chat");
        params.put("service", "userid_create_chatroom_app");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        parameters.put("chatterId", chatterId);
        // The phone number is read from shared preferences under key PHONE each time getParams
        // runs, not when the object is created.
        parameters.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        params.put("parameters", parameters);
        return params;
    }
}
