/*
 * Sends one chat message. The setters fill room id, sender id, sender name and text; getParams
 * nests them with the stored phone number under "parameters" in the chat-module envelope naming
 * send_chat_information_app, and getCall sends those params.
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
 * 发送聊天信息
 */
public class SendChatInformationApi extends CarBaseApi<ICarService> {

    /**
     * The ids default to 0 and the strings to null until their setters run.
     */
    private int chatroomId, chatterId;
    private String chatterName, content;

    public void setChatroomId(int chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setChatterId(int chatterId) {
        this.chatterId = chatterId;
    }

    public void setChatterName(String chatterName) {
        this.chatterName = chatterName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SendChatInformationApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        return service.send_chat_information(params);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "chat");
        params.put("service", "send_chat_information_app");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        parameters.put("chatterId", chatterId);
        parameters.put("chatroomId", chatroomId);
        // A null chatterName or content makes JSONObject.put remove the key, so the field is
        // omitted instead of being sent as null.
        parameters.put("chatterName", chatterName);
        parameters.put("content", content);
        parameters.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        params.put("parameters", parameters);
        return params;
    }
}
