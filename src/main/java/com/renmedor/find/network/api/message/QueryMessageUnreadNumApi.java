/*
 * Builds the call for the unread message count of tdcUid through IFindService.getMessageUnreadNum.
 * tdcUid comes only from setTdcUid, getCall ignores params, and getParams gives null.
 */
package com.renmedor.find.network.api.message;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 未读消息数
 */
public class QueryMessageUnreadNumApi extends FindBaseApi<IFindService> {

    private String tdcUid;

    public QueryMessageUnreadNumApi(Activity activity) {
        super(activity);
    }

    /**
     * If this is never called, getCall passes null on.
     */
    public void setTdcUid(String tdcUid) {
        this.tdcUid = tdcUid;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getMessageUnreadNum(tdcUid);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
