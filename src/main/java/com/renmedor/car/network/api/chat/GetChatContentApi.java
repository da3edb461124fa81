/*
 * Fetches one page of messages for a chat room. getParams nests chatroomId, chatterId, paging
 * values and the stored phone number under "parameters" in the chat-module envelope naming
 * get_chat_content_app, and getCall sends the params it receives.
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
 * 获取聊天内容
 */
public class GetChatContentApi extends CarBaseApi<ICarService> {

    /**
     * Page numbering starts at 1. pageSize has no setter, so each request asks for 10 items;
     * setPageIndex(3) sends pageIndex 3 with pageSize 10.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Both ids default to 0 when their setters are not called, and both are always sent.
     */
    private int chatterId;
    private int chatroomId;

    public GetChatContentApi(Activity activity) {
        super(activity);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setChatterId(int chatterId) {
        this.chatterId = chatterId;
    }

    public void setChatroomId(int chatroomId) {
        this.chatroomId = chatroomId;
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        return service.get_chat_content(params);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "chat");
        params.put("service", "get_chat_content_app");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        parameters.put("chatroomId", chatroomId);
        parameters.put("chatterId", chatterId);
        parameters.put("pageIndex", pageIndex);
        parameters.put("pageSize", pageSize);
        // Read from shared preferences under PHONE at build time, so a changed stored number is
        // picked up by the next request.
        parameters.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        params.put("parameters", parameters);
        return params;
    }
}
