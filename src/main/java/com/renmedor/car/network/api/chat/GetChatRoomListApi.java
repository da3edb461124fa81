/*
 * Fetches one page of the user's chat room list. getParams nests pageIndex, pageSize and the
 * stored phone number under "parameters" in the chat-module envelope naming get_chatroom_list_app,
 * and getCall sends those params.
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
 * 获取聊天室列表
 */
public class GetChatRoomListApi extends CarBaseApi<ICarService> {

    /**
     * Starts at page 1; pageSize has no setter, so it stays 10. Loading the second page means
     * setPageIndex(2) before building the request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    public GetChatRoomListApi(Activity activity) {
        super(activity);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        return service.get_chatroom_list(params);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "chat");
        params.put("service", "get_chatroom_list_app");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        parameters.put("pageIndex", pageIndex);
        parameters.put("pageSize", pageSize);
        // If nothing is stored under PHONE, what reaches the JSON depends on SPUtils' return value
        // for a missing key.
        parameters.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        params.put("parameters", parameters);
        return params;
    }
}
