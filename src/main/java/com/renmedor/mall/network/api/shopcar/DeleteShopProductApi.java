/*
 * Builds a cart deletion request from a list of integer ids: setArray wraps the list in an
 * org.json JSONArray, and getCall passes that array to IMallService.onDeleteProduct. getParams
 * returns null.
 */
package com.renmedor.mall.network.api.shopcar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/*购物车删除*/
public class DeleteShopProductApi extends MallBaseApi<IMallService> {

    private JSONArray array;

    public void setArray(List<Integer> list) {
        // A new JSONArray is built on each call and replaces any earlier one. The elements are
        // copied here, so later changes to the list do not reach the request.
        array = new JSONArray(list);
    }

    public DeleteShopProductApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService request) {
        return request.onDeleteProduct(array);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
