/*
 * Sends the single type value set by setType to IMallService.findCommentEnty; it is 0 if setType
 * is never called. getParams returns null, and the JSON argument of getCall is unused.
 */
package com.renmedor.mall.network.api.evaluation;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FindCommentEntyApi extends MallBaseApi<IMallService> {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public FindCommentEntyApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.findCommentEnty(this.type);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
