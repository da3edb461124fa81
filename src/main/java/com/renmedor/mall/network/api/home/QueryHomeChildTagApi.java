/*
 * Looks up child tags under a parent. setParentId and setIsRecommond store the two ints, and
 * getCall passes them to IMallService.getHomeChildTag in that order.
 */
package com.renmedor.mall.network.api.home;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryHomeChildTagApi extends MallBaseApi<IMallService> {
    private int parentId;
    /**
     * If left unset, this is sent as 0, as is parentId; neither value is checked before it is
     * passed on.
     */
    private int isRecommond;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setIsRecommond(int isRecommond) {
        this.isRecommond = isRecommond;
    }

    public QueryHomeChildTagApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getHomeChildTag(this.parentId, this.isRecommond);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

}
