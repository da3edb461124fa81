/*
 * Builds the call for one page of the message list of tdcUid, passing the three setter values to
 * IFindService.getMessageList. getCall ignores its params argument, and getParams gives null.
 */
package com.renmedor.find.network.api.message;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 消息列表
 */
public class QueryMessageListApi extends FindBaseApi<IFindService> {

    private String tdcUid;
    private int page;
    private int size;

    public QueryMessageListApi(Activity activity) {
        super(activity);
    }

    /**
     * If left unset, tdcUid is null and page and size are 0 when getCall reads them.
     */
    public void setTdcUid(String tdcUid) {
        this.tdcUid = tdcUid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getMessageList(tdcUid, page, size);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
