/*
 * Builds a paged request to IMallService.getHotGoods from a type and a page number, each starting
 * at 1, with a fixed 10 as the last argument. getParams returns null.
 */
package com.renmedor.mall.network.api.product;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/*产品样式分类下面的内容*/
public class QueryHotGoodsApi extends MallBaseApi<IMallService> {


    public QueryHotGoodsApi(Activity context) {
        super(context);
    }

    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    private int page = 1;

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService request) {
        // The type and page are read at this moment, so a setter called after the Call is built
        // does not change it.
        return request.getHotGoods(type, page, 10);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
