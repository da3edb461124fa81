/*
 * Loads the cart for the user id held by ConfigUtil. The id is read once in the constructor and
 * passed to IMallService.QueryShopCarList by getCall. getParams returns null.
 */
package com.renmedor.mall.network.api.shopcar;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/*查询购物车*/
public class QueryShopCarListApi extends MallBaseApi<IMallService> {

    private int userId;

    public QueryShopCarListApi(Activity context) {
        super(context);
        // The id is read only at construction. If the value in ConfigUtil changes later, a new
        // instance is needed to pick it up.
        userId = ConfigUtil.getUserId();
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService request) {
        return request.QueryShopCarList(userId);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
