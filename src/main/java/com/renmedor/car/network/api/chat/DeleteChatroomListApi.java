/*
 * Deletes a chat room by id. getParams wraps chatroomId in the chat-module envelope naming
 * delete_chatroom_list, and getCall sends the params it is given. Unlike the create and list
 * requests, no phone number is included.
 */
package com.renmedor.car.network.api.chat;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 删除聊天室
 */
public class DeleteChatroomListApi extends CarBaseApi<ICarService> {

    /**
     * Defaults to 0 when setChatroomId is not called, and 0 is then sent as the id.
     */
    private int chatroomId;

    public void setChatroomId(int chatroomId) {
        this.chatroomId = chatroomId;
    }

    public DeleteChatroomListApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        return service.delete_chatroom_list(params);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "chat");
        params.put("service", "delete_chatroom_list");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        parameters.put("chatroomId", chatroomId);
        params.put("parameters", parameters);
        return params;
    }
}
