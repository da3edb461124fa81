/*
 * Builds the call that marks the messages of tdcUid as read through IFindService.putMessageRead.
 * The value comes only from setTdcUid, and getParams gives null.
 */
package com.renmedor.find.network.api.message;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 消息已读
 */
public class QueryMessageSetReadApi extends FindBaseApi<IFindService> {

    private String tdcUid;

    public QueryMessageSetReadApi(Activity activity) {
        super(activity);
    }

    /**
     * Set this before getCall, which reads tdcUid at that moment.
     */
    public void setTdcUid(String tdcUid) {
        this.tdcUid = tdcUid;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.putMessageRead(tdcUid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
