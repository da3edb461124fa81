/*
 * Builds a paged request to IMallService.getOneLevelProduct from a parent id and a page number
 * stored by the setters, with a fixed 10 as the third argument. getParams returns null.
 */
package com.renmedor.mall.network.api.product;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/*一级标题*/
public class QueryOneLevelProductApi extends MallBaseApi<IMallService> {

    public QueryOneLevelProductApi(Activity context) {
        super(context);
    }

    /**
     * Has no default and stays 0 until setParentId is called.
     */
    private int parentId;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Starts at 1. A caller moves to a later page by calling setPage before the next request.
     */
    private int page = 1;

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService request) {
        return request.getOneLevelProduct(parentId, page, 10);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
