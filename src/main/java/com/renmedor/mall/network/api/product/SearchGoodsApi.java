/*
 * Builds a keyword search request: setS stores the keyword, and getCall passes it unchanged to
 * IMallService.searchGoods. getParams returns null.
 */
package com.renmedor.mall.network.api.product;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/*搜索*/
public class SearchGoodsApi extends MallBaseApi<IMallService> {

    /**
     * Null until setS is called. getCall sends whatever value it holds when the Call is built.
     */
    private String keyword;

    public void setS(String keyword) {
        this.keyword = keyword;
    }


    public SearchGoodsApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService request) {
        return request.searchGoods(keyword);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
