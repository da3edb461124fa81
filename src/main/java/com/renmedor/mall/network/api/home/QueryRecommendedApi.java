/*
 * Requests recommendations page by page through IMallService.getHomeRecommended. Only the page
 * number varies; the other three arguments stay fixed at 1, 1 and 1000. getParams returns null.
 */
package com.renmedor.mall.network.api.home;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryRecommendedApi extends MallBaseApi<IMallService> {
    /**
     * Starts at 1 rather than 0, so a new instance requests the first page. setPage replaces the
     * value without any bounds check.
     */
    private int page = 1;

    public QueryRecommendedApi(Activity activity) {
        super(activity);
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getHomeRecommended(1, 1, this.page, 1000);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
